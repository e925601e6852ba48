/*
 * Reads the group calling experiment's parameters into a config with a single show_button flag.
 * The class holds no state, so getConfig depends only on its argument, and provide returns a new
 * instance on each call.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class GroupCallingExperiment implements QuickExperiment<GroupCallingExperiment$Config> {
    public final GroupCallingExperiment$Config getConfig(QuickExperimentParameters latestParams) {
        return parseConfig(latestParams);
    }

    private static GroupCallingExperiment createInstance() {
        return new GroupCallingExperiment();
    }

    @Inject
    public GroupCallingExperiment() {
    }

    private static GroupCallingExperiment$Config parseConfig(QuickExperimentParameters params) {
        // show_button defaults to false when the parameter is missing.
        return new GroupCallingExperiment$Config(params.getBoolean("show_button", false), (byte) 0);
    }

    public static GroupCallingExperiment provide() {
        return createInstance();
    }
}
