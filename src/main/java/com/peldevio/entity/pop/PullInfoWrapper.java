/*
 * Wraps the JSON "messages" array as a list of AddedNovelInfo. If that key is missing, the list
 * stays null.
 */
package com.peldevio.entity.pop;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class PullInfoWrapper {

    @JSONField(name = "messages")
    public List<AddedNovelInfo> messages;

}
