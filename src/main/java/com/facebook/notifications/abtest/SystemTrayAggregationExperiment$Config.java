package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * How system tray notifications are aggregated, whether the big view is used, and whether a new
 * notification interrupts, as the experiment sets them.
 */
@Immutable
public class SystemTrayAggregationExperiment$Config {
    public final int aggregationType;
    public final boolean bigViewEnabled;
    public final boolean interrupt;

    public SystemTrayAggregationExperiment$Config(int aggregationType, boolean bigViewEnabled, boolean interrupt) {
        this.aggregationType = aggregationType;
        this.bigViewEnabled = bigViewEnabled;
        this.interrupt = interrupt;
    }
}
