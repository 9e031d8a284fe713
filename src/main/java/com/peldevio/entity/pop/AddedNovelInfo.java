/*
 * One pulled message about added novels, with a count, link, task, track and a type code. Type 1
 * means explore and type 2 means mobi drive. Any other type matches neither helper.
 */
package com.peldevio.entity.pop;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.annotation.JSONField;

public class AddedNovelInfo {
    @JSONField(name = "count")
    public int count;

    @JSONField(name = "link")
    public String link;

    @JSONField(name = "task")
    public String task;

    @JSONField(name = "track")
    public JSONObject track;

    @JSONField(name = "type")
    public int type;

    /**
     * Both helpers are marked to skip JSON in either direction, so they don't add fields.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isFromExplore() {
        return type == 1;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean isFromMobiDrive() {
        return type == 2;
    }
}
