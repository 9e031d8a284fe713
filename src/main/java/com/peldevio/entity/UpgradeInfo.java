package com.peldevio.entity;

import n0.b_2;

/**
 * Upgrade prompt settings. The version code and name arrive as strings, not numbers.
 */
public class UpgradeInfo {

    @b_2(name = "enable")
    public boolean enable;

    @b_2(name = "duration")
    public long duration;

    @b_2(name = "gp_vc")
    public String versionCode;

    @b_2(name = "gp_vn")
    public String versionName;
}
