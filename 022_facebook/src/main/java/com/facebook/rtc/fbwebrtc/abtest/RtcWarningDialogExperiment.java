/*
 * Turns quick experiment parameters into an RtcWarningDialogExperiment$Config. Unlike the
 * singleton experiments here, getInstance builds a new object on each call and ignores the
 * injector.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class RtcWarningDialogExperiment implements QuickExperiment<RtcWarningDialogExperiment$Config> {

    @Inject
    public RtcWarningDialogExperiment() {
    }

    public static RtcWarningDialogExperiment getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    private static RtcWarningDialogExperiment createInstance(InjectorLike injector) {
        return new RtcWarningDialogExperiment();
    }

    @Override
    public RtcWarningDialogExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        // A missing show_dialog parameter yields false, so the dialog stays off unless the
        // parameter turns it on.
        return new RtcWarningDialogExperiment$Config(
            quickExperimentParameters.getBoolean("show_dialog", false));
    }
}
