package com.peldevio.entity.search;

import json.FieldName;

/**
 * 搜索词
 */
public class SearchWord {
    /**
     * 名称
     */
    @FieldName(name = "name")
    public String name;
}
