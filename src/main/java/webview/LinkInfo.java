package webview;

import android.text.TextUtils;

/**
 * Holder for a link to open. A bare new LinkInfo has clearHistory false, while LinkInfoBuilder
 * defaults it to true.
 */
public class LinkInfo {
    public String title;
    public String url;
    public boolean newWindow;
    public boolean clearHistory;

    public static void setClearHistory(LinkInfo linkInfo, boolean clearHistory) {
        linkInfo.clearHistory = clearHistory;
    }

    public static void setNewWindow(LinkInfo linkInfo, boolean newWindow) {
        linkInfo.newWindow = newWindow;
    }

    public static void setTitle(LinkInfo linkInfo, String title) {
        linkInfo.title = title;
    }

    public static void setUrl(LinkInfo linkInfo, String url) {
        linkInfo.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClearHistory() {
        return clearHistory;
    }

    /**
     * True for both a null and a zero-length url.
     */
    public boolean isUrlEmpty() {
        return TextUtils.isEmpty(url);
    }

    public boolean isNewWindow() {
        return newWindow;
    }

    /**
     * Defaults are clearHistory true, newWindow false, and null title and url. Each setter returns
     * this, so calls chain and the last value set wins.
     */
    public static final class LinkInfoBuilder {
        public String title;
        public String url;
        public boolean newWindow;
        public boolean clearHistory;

        public LinkInfoBuilder() {
            clearHistory = true;
        }

        public static LinkInfoBuilder create() {
            return new LinkInfoBuilder();
        }

        /**
         * Each call creates a new LinkInfo, so later builder changes do not reach one already
         * built.
         */
        public LinkInfo build() {
            LinkInfo linkInfo = new LinkInfo();
            LinkInfo.setTitle(linkInfo, this.title);
            LinkInfo.setNewWindow(linkInfo, this.newWindow);
            LinkInfo.setUrl(linkInfo, this.url);
            LinkInfo.setClearHistory(linkInfo, this.clearHistory);
            return linkInfo;
        }

        public LinkInfoBuilder clearHistory(boolean clearHistory) {
            this.clearHistory = clearHistory;
            return this;
        }

        public LinkInfoBuilder newWindow(boolean newWindow) {
            this.newWindow = newWindow;
            return this;
        }

        public LinkInfoBuilder title(String title) {
            this.title = title;
            return this;
        }

        public LinkInfoBuilder url(String url) {
            this.url = url;
            return this;
        }
    }

}
