/*
 * Builds the header map that marks a request as encrypted. It carries the timestamp and random
 * number from which Encrypt derives its key. Both values are fixed when the instance is created,
 * so every map from one instance carries the same pair.
 */
package com.pelnelix.ventures.tools.encrypt;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * 加密请求头：tmencrypt、tmtimestamp（毫秒）、tmrandomnum，随实例生成一次
 */
public class TMEncryptBean {

    private final String timeStamp = String.valueOf(System.currentTimeMillis());
    /**
     * nextInt(900000) gives 0 to 899999, so the number is always six digits, from 100000 to
     * 999999.
     */
    private final String randomNum = String.valueOf(100000 + new SecureRandom().nextInt(900000));

    public Map<String, String> getEncryptHeader() {
        // Each call returns a new map, so a caller can change it without affecting later results.
        Map<String, String> header = new HashMap<>();
        header.put("tmencrypt", "1");
        header.put("tmtimestamp", timeStamp);
        header.put("tmrandomnum", randomNum);
        return header;
    }

    /**
     * 与 getEncryptHeader 同一组头，调用方在其后合并时以本组为准
     */
    public Map<String, String> getEncryptHeaderNew() {
        return getEncryptHeader();
    }
}
