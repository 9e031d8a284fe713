/*
 * Serializable manifest read by the receiver. It holds the ordered list of TransFile entries,
 * whose bytes follow back to back on the stream, plus an extra free-form string.
 */
package com.peldevio.bisns.p2p.sender.trans.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class TransSummary implements Serializable {
    private static final long serialVersionUID = 6001L;
    //具体待传输文件
    private ArrayList<TransFile> transFiles;
    //额外信息
    public String extend;

    public ArrayList<TransFile> getFileTransfers() {
        return transFiles;
    }

    public void setFileTransfers(ArrayList<TransFile> fileTransfers) {
        this.transFiles = fileTransfers;
    }
}
