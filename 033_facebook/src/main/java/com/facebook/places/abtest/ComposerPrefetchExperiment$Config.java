/*
 * Immutable holder that pairs the experiment which built it with the should_enable flag that
 * shouldEnable() returns.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ComposerPrefetchExperiment$Config {
    /**
     * Back-reference to the creating experiment, set by createConfig, visible only within the
     * package.
     */
    final ComposerPrefetchExperiment experiment;
    private final boolean shouldEnable;

    ComposerPrefetchExperiment$Config(ComposerPrefetchExperiment composerPrefetchExperiment, boolean shouldEnable) {
        this.experiment = composerPrefetchExperiment;
        this.shouldEnable = shouldEnable;
    }

    public boolean shouldEnable() {
        return this.shouldEnable;
    }
}
