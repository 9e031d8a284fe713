// Stand-in for Tencent GDT ads SDK (com.qq.e / GDTSDK): the error an ad listener receives.
package com.qq.e.comm.util;

public class AdError {
    /** GDT's code for "no ad to fill this slot"; the only outcome of a load here. */
    public static final int NO_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, "No ad to show (ads are not served in this build)");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
