package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable result of createConfig. showMenuForStatus is false whenever the parameter is absent.
 */
@Immutable
public class ComposerTargetMenuQuickExperiment$Config {
    public final boolean showMenuForStatus;

    ComposerTargetMenuQuickExperiment$Config(boolean showMenuForStatus) {
        this.showMenuForStatus = showMenuForStatus;
    }
}
