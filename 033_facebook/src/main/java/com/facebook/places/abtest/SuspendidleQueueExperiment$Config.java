/*
 * Carries one immutable flag that SuspendidleQueueExperiment.getConfig fills from its "enable"
 * parameter.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SuspendidleQueueExperiment$Config {
    public final boolean enabled;

    SuspendidleQueueExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
