/*
 * Carries a banner slot id, set through ConfigBuilder, and derives the banner's pixel size from
 * the screen width, the platform flag and whether the slot counts as main home.
 */
package app.banner;

import app.ads2.AdSessionState;
import app.adsdk.AdManager;
import com.peldevio.MainApp;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;

public class BannerConfig {

    public String slotId; // 广告位ID

    public static class ConfigBuilder {

        public String slotId; // 广告位ID

        public static String getSlotId(ConfigBuilder builder) {
            return builder.slotId;
        }

        public BannerConfig build() {
            return new BannerConfig(this);
        }

        public ConfigBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }
    }

    public BannerConfig(ConfigBuilder builder) {
        this.slotId = ConfigBuilder.getSlotId(builder);
    }

    // 获取广告条宽度
    public int getWidth() {
        int width = DeviceUtils.getScreenWidth();
        // Only the new platform's main-home slot is narrowed by 44dp; every other case uses the
        // full screen width.
        if (AdManager.getInstance().isNewPlatform()) {
            if (AdSessionState.isMainHome(slotId)) {
                width -= DensityUtils.dp2px(MainApp.getInstance(), 44.0f);
            }
        }
        return width;
    }

    // 获取广告条高度
    public int getHeight() {
        float ratio = 4;
        if (AdManager.getInstance().isNewPlatform()) {
            if (AdSessionState.isMainHome(slotId)) {
                ratio = 5;
            } else {
                ratio = 6.4f;
            }
        }
        // Height is width over the ratio, rounded: a 1080px width gives 270 at ratio 4 and 169 at
        // 6.4, and if 44dp converts to 132px, the main-home case is (1080 - 132) / 5 = 189.6, so
        // 190.
        return Math.round(getWidth() / ratio);
    }
}
