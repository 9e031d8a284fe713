/*
 * Upgrade settings parsed from the keys enable, duration, gp_vc and gp_vn. The version code and
 * version name are kept as strings.
 */
package com.peldevio.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UpgradeInfo {

    @JSONField(name = "enable")
    public boolean enable;

    @JSONField(name = "duration")
    public long duration;

    @JSONField(name = "gp_vc")
    public String versionCode;

    @JSONField(name = "gp_vn")
    public String versionName;
}
