// Stand-in for Umeng remote config (com.umeng.umsdk:abtest): told when a fetch or an activation finishes.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}
