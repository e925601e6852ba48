/*
 * Immutable holder of one flag, set from the show_privacy_bar parameter, false when absent.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class InlinePrivacyEditQuickExperiment$Config {
    public final boolean showPrivacyBar;

    InlinePrivacyEditQuickExperiment$Config(boolean showPrivacyBar) {
        this.showPrivacyBar = showPrivacyBar;
    }
}
