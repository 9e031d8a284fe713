/*
 * The id and name of an uploader. Novel.getUploaderName reads the name and returns an empty string
 * when there is no uploader.
 */
package com.peldevio.entity.novel;

import com.alibaba.fastjson.annotation.JSONField;

public class NovelUploader {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;
}
