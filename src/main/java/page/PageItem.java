package page;

import java.io.Serializable;

/**
 * One page of a PDF in the page lists (reader thumbnails, split, page manage, page import,
 * watermark). pageIndex is zero-based. filePath and password name the PDF the page comes from,
 * so pages of several files can be exported together.
 */
public class PageItem implements Serializable {

    public int pageIndex;
    public boolean checked;
    public String filePath;
    public String password;
    public boolean imported;

    public PageItem(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
