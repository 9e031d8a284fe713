package com.peldevio.entity.pop;

import m0.e_2;

import n0.b_2;

public class AddedNovelInfo {
    @b_2(name = "count")
    public int count;

    @b_2(name = "link")
    public String link;

    @b_2(name = "task")
    public String task;

    @b_2(name = "track")
    public e_2 track;

    @b_2(name = "type")
    public int type;

    /**
     * Only types 1 and 2 are checked. Any other type matches neither source.
     */
    @b_2(deserialize = false, serialize = false)
    public boolean isFromExplore() {
        return type == 1;
    }

    @b_2(deserialize = false, serialize = false)
    public boolean isFromMobiDrive() {
        return type == 2;
    }
}
