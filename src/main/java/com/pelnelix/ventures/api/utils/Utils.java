/*
 * Wraps a JSON string as a request body typed application/json in UTF-8.
 */
package com.pelnelix.ventures.api.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {

    public static RequestBody createJson(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
