/*
 * Immutable holder for the single indication type chosen by
 * FlashPostsQuickExperiment.createConfig: LIGHT, HEAVY or NONE.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FlashPostsQuickExperiment$Config {
    public final FlashPostsQuickExperiment$IndicationType indication;

    FlashPostsQuickExperiment$Config(FlashPostsQuickExperiment$IndicationType indication) {
        this.indication = indication;
    }
}
