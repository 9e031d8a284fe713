/*
 * Mutable holder for a total file size and a file count, with public fields and no logic.
 */
package com.peldevio.entity;

public class AnalyzeInfo {

    public long totalFileSize;
    public int fileCount;

}
