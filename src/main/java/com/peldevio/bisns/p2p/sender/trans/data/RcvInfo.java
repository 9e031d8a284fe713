/*
 * Serializable message holding one string, extend, which the receiver fills with the current time
 * in milliseconds and sends before it reads the summary.
 */
package com.peldevio.bisns.p2p.sender.trans.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RcvInfo implements Serializable {
    private static final long serialVersionUID = 5001L;
    public String extend;

    @Override
    public String toString() {
        return "RcvInfo{" +
                "dpid='" + extend + '\'' +
                '}';
    }
}
