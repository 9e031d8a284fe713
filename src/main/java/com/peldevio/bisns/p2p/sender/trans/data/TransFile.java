/*
 * Serializable entry for one file to transfer. The path, name and byte length are sent over the
 * wire, while savePath, status and 0–1000 progress are transient receiver-side state. The entry
 * counts as transferred once progress reaches 1000.
 */
package com.peldevio.bisns.p2p.sender.trans.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TransFile implements Serializable {
    private static final long serialVersionUID = 6002L;
    //文件路径
    public String filepath;
    //文件名
    public String filename;
    //文件长度
    public long fileLength;

    public transient String savePath;
    public transient int transStatus;

    /**
     * 接收进度 0-1000
     */
    public transient int progress;

    public boolean isTransferred() {
        return progress >= 1000;
    }
}
