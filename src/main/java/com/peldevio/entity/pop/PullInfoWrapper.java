package com.peldevio.entity.pop;

import java.util.List;

import n0.b_2;

/**
 * Nothing initializes messages, so it stays null when it is never set.
 */
public class PullInfoWrapper {

    @b_2(name = "messages")
    public List<AddedNovelInfo> messages;

}
