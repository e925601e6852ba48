/*
 * Turns quick experiment parameters into the config for the thread composer test. getConfig reads
 * two boolean flags and builds a new config from them. provide and the injectable constructor
 * create instances that hold no state, so the config depends only on the parameters passed in.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class CreateThreadActivityQuickExperiment implements QuickExperiment<CreateThreadActivityQuickExperiment$Config> {
    public final CreateThreadActivityQuickExperiment$Config getConfig(QuickExperimentParameters latestParams) {
        return parseConfig(latestParams);
    }

    private static CreateThreadActivityQuickExperiment createInstance() {
        return new CreateThreadActivityQuickExperiment();
    }

    @Inject
    public CreateThreadActivityQuickExperiment() {
    }

    private static CreateThreadActivityQuickExperiment$Config parseConfig(QuickExperimentParameters params) {
        // Both move_focus and no_keyboard default to false when the parameters do not contain
        // them.
        return new CreateThreadActivityQuickExperiment$Config(params.getBoolean("move_focus", false), params.getBoolean("no_keyboard", false), (byte) 0);
    }

    public static CreateThreadActivityQuickExperiment provide() {
        return createInstance();
    }
}
