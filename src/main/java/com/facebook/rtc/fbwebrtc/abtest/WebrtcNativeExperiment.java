package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * An experiment whose parameters are handed to the native call engine as they are.
 */
public interface WebrtcNativeExperiment extends QuickExperiment<WebrtcNativeExperiment$Config> {
}
