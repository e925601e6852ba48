/*
 * Quick experiment whose config is built from the single string parameter "enabled". getInstance
 * makes a new instance on every call through createInstance, which ignores the injector it is
 * given.
 */
package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class DefaultPrivacyTransitionQuickExperiment implements QuickExperiment<DefaultPrivacyTransitionQuickExperiment$Config> {

    private static DefaultPrivacyTransitionQuickExperiment createInstance(InjectorLike injectorLike) {
        return new DefaultPrivacyTransitionQuickExperiment();
    }

    public static DefaultPrivacyTransitionQuickExperiment getInstance(InjectorLike injectorLike) {
        return DefaultPrivacyTransitionQuickExperiment.createInstance(injectorLike);
    }

    @Inject
    public DefaultPrivacyTransitionQuickExperiment() {
    }

    @Override
    public DefaultPrivacyTransitionQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        // The "enabled" value reaches the config constructor unparsed, with "" supplied as the
        // fallback argument. Nothing here maps it to a DefaultTransitionState.
        return new DefaultPrivacyTransitionQuickExperiment$Config(quickExperimentParameters.getString("enabled", ""));
    }
}
