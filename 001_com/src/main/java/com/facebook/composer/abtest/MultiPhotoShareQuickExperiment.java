/*
 * Maps the multi_photo_share string parameter onto the single enabled flag of
 * MultiPhotoShareQuickExperiment$Config.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MultiPhotoShareQuickExperiment implements QuickExperiment<MultiPhotoShareQuickExperiment$Config> {
    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public MultiPhotoShareQuickExperiment() {
    }

    public MultiPhotoShareQuickExperiment$Config createConfig(QuickExperimentParameters parameters) {
        // Calling equals on the literal handles a missing, null value: only the exact string
        // "enabled" gives true, while "Enabled" or "1" give false.
        return new MultiPhotoShareQuickExperiment$Config("enabled".equals(parameters.getString("multi_photo_share", null)));
    }
}
