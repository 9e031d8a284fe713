// Stand-in for Tencent GDT ads SDK (com.qq.e / GDTSDK): the multi-process switch, recorded only.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static volatile boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
