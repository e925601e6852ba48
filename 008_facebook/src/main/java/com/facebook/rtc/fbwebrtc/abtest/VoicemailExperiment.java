/*
 * Describes the voicemail experiment and builds a config holding one boolean read under
 * new_voicemail, with false as the default argument. getInstance creates a fresh object per call,
 * and the framework passes its resolved parameters to getConfig.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class VoicemailExperiment implements QuickExperiment<VoicemailExperiment$Config> {
    private static VoicemailExperiment createInstance() {
        return new VoicemailExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return VoicemailExperiment.createConfig(quickExperimentParameters);
    }

    public static VoicemailExperiment getInstance() {
        return VoicemailExperiment.createInstance();
    }

    @Inject
    public VoicemailExperiment() {
    }

    private static VoicemailExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new VoicemailExperiment$Config(quickExperimentParameters.getBoolean("new_voicemail", false));
    }

    public final String getName() {
        // Equals the name paired with this class in the specification holder; keep the two in
        // step.
        return "voicemail_universe";
    }
}
