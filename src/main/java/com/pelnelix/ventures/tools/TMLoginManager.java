/*
 * Keeps a static list of login listeners and passes login and logout notices to them in
 * registration order.
 */
package com.pelnelix.ventures.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态变化的监听；登录页在登录、退出后调用 notifyLogin / notifyLogout
 */
public class TMLoginManager {

    /**
     * A single list is shared across the process, and nothing here synchronizes access to it.
     */
    private static final List<OnLoginListener> listeners = new ArrayList<>();

    public static void registerLoginChangeListener(OnLoginListener listener) {
        // contains compares with equals, so registering the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterLoginChangeListener(OnLoginListener listener) {
        listeners.remove(listener);
    }

    public static void notifyLogin() {
        // Looping over a copy lets a listener register or unregister inside its callback without a
        // ConcurrentModificationException.
        for (OnLoginListener listener : new ArrayList<>(listeners)) {
            listener.onLogin();
        }
    }

    public static void notifyLogout() {
        for (OnLoginListener listener : new ArrayList<>(listeners)) {
            listener.onLogout();
        }
    }

    public interface OnLoginListener {
        void onLogin();

        void onLogout();
    }
}
