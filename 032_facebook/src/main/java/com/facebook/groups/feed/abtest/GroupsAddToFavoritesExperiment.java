/*
 * Turns quick-experiment parameters into the config for the groups add-to-favorites experiment:
 * getConfig hands the parameters to readConfig, which reads a single boolean flag. The class is an
 * injected singleton with no state.
 */
package com.facebook.groups.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupsAddToFavoritesExperiment implements QuickExperiment<GroupsAddToFavoritesExperiment$Config> {

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return readConfig(quickExperimentParameters);
    }

    @Inject
    public GroupsAddToFavoritesExperiment() {
    }

    private static GroupsAddToFavoritesExperiment$Config readConfig(QuickExperimentParameters quickExperimentParameters) {
        // An absent flag reads as false, so the feature stays off unless the experiment sets it.
        return new GroupsAddToFavoritesExperiment$Config(quickExperimentParameters.getBoolean("enable_add_to_favorites", false), (byte) 0);
    }

    public final String getExperimentName() {
        return "fb4a_groups_plutonium_add_to_favorites";
    }
}
