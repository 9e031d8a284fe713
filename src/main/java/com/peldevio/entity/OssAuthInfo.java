/*
 * Holds storage access data: a token, bucket, key pair, endpoint, region, directory, and an expiry
 * time that isExpired checks against the clock.
 */
package com.peldevio.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class OssAuthInfo {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "expire")
    public long expire;

    @JSONField(name = "bucket")
    public String bucket;

    @JSONField(name = "access_key")
    public String access_key;

    @JSONField(name = "access_secret")
    public String access_secret;

    @JSONField(name = "endpoint")
    public String endpoint;

    @JSONField(name = "region")
    public String region;

    @JSONField(name = "dir")
    public String dir;

    /**
     * expire is in seconds, so it is turned into milliseconds and one minute is taken off as a
     * margin. For example, expire = 1000 gives 1,000,000 - 60,000 = 940,000 ms. The info counts as
     * expired once the current time reaches 940,000.
     */
    public boolean isExpired() {
        long ONE_MINUTE = 60 * 1000;
        long expireTs = expire * 1000 - ONE_MINUTE;
        return expireTs <= System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "OssAuthInfo{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                ", bucket='" + bucket + '\'' +
                ", access_key='" + access_key + '\'' +
                ", access_secret='" + access_secret + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", region='" + region + '\'' +
                ", dir='" + dir + '\'' +
                '}';
    }

}
