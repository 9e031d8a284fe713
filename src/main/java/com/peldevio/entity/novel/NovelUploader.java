package com.peldevio.entity.novel;

import n0.b_2;

/**
 * Novel reads the name, and a missing uploader gives an empty string.
 */
public class NovelUploader {
    @b_2(name = "id")
    public String id;

    @b_2(name = "name")
    public String name;
}
