/*
 * Holds one Gson instance with default settings in a public static field that callers share.
 */
package com.pelnelix.ventures.tools;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class GsonUtil {

    public static Gson gson = new Gson();
}
