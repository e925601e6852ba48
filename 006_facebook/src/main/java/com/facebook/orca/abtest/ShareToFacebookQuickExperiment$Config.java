package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the treatment string; there are no other fields.
 */
@Immutable
public class ShareToFacebookQuickExperiment$Config {
    public final String treatment;

    /**
     * The byte argument is ignored; only the treatment is stored.
     */
    ShareToFacebookQuickExperiment$Config(String treatment, byte unused) {
        this(treatment);
    }

    private ShareToFacebookQuickExperiment$Config(String treatment) {
        this.treatment = treatment;
    }
}
