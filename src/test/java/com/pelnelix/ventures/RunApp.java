package com.pelnelix.ventures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program: the stand-in server on a loopback port with its seed data, then the launcher activity
 * under Robolectric pointed at it; prints the texts on screen and saves target/screenshot.png.
 * Not a test (its name is outside surefire's default patterns); run it with
 * {@code mvn -B test -Dtest=RunApp} (add {@code -Dapp.style=2} for the banner home).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        StandinServer server = new StandinServer(0);
        if (System.getProperty("app.style") != null) {
            server.setConfig("app_style", System.getProperty("app.style"));
        }
        server.start();
        TMServerConfig.BASE_URL = server.getBaseUrl();
        TMToast.init(RuntimeEnvironment.getApplication());
        System.out.println("Stand-in server at " + server.getBaseUrl());
        try {
            Activity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
            View decor = activity.getWindow().getDecorView();
            // the home is loaded when the texts on screen stop changing (tabs, then the first list)
            List<String> texts = new ArrayList<>();
            for (int i = 0, still = 0; i < 300 && still < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                List<String> now = texts(decor);
                still = now.equals(texts) && activity.findViewById(R.id.ll_no_content).getVisibility() != View.VISIBLE ? still + 1 : 0;
                texts = now;
            }
            System.out.println("Texts on screen:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
