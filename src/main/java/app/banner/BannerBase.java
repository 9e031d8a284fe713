/*
 * Abstract base for a banner: the constructor stores context, container, config and listener in
 * public fields, and subclasses supply the start, stop and clear steps.
 */
package app.banner;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BannerBase {

    public Context context; // 上下文
    public ViewGroup container; // 容器
    public BannerConfig config; // 配置
    public BannerListener listener; // 监听器

    public BannerBase(Context context, ViewGroup container, BannerConfig config, BannerListener listener) {
        this.context = context;
        this.container = container;
        this.config = config;
        this.listener = listener;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onClear();

}
