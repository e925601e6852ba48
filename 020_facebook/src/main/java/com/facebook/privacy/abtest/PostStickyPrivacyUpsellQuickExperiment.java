/*
 * Quick experiment whose config holds one boolean read from the "enabled" parameter, with false
 * given as the fallback argument. getInstance builds a fresh instance through createInstance,
 * which ignores the injector.
 */
package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PostStickyPrivacyUpsellQuickExperiment implements QuickExperiment<PostStickyPrivacyUpsellQuickExperiment$Config> {

    private static PostStickyPrivacyUpsellQuickExperiment createInstance(InjectorLike injectorLike) {
        return new PostStickyPrivacyUpsellQuickExperiment();
    }

    public static PostStickyPrivacyUpsellQuickExperiment getInstance(InjectorLike injectorLike) {
        return PostStickyPrivacyUpsellQuickExperiment.createInstance(injectorLike);
    }

    @Inject
    public PostStickyPrivacyUpsellQuickExperiment() {
    }

    @Override
    public PostStickyPrivacyUpsellQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new PostStickyPrivacyUpsellQuickExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
    }
}
