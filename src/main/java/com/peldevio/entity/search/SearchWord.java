package com.peldevio.entity.search;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索词
 */
public class SearchWord {
    /**
     * 名称
     */
    @JSONField(name = "name")
    public String name;
}
