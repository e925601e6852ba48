/*
 * Holds one immutable flag, showDialog, read from the experiment parameters by
 * RtcWarningDialogExperiment.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class RtcWarningDialogExperiment$Config {
    public final boolean showDialog;

    RtcWarningDialogExperiment$Config(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
