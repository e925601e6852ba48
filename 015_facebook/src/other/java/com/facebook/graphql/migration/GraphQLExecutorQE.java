/*
 * Defines the GraphQL executor quick experiment. readConfig reads the boolean parameter
 * ufi_enabled with false as its default and wraps it in a GraphQLExecutorQE$Config, and getConfig
 * returns the same result typed as Object.
 */
package com.facebook.graphql.migration;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLExecutorQE implements QuickExperiment<GraphQLExecutorQE$Config> {

    @Inject
    public GraphQLExecutorQE() {
    }

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return readConfig(quickExperimentParameters);
    }

    public GraphQLExecutorQE$Config readConfig(QuickExperimentParameters quickExperimentParameters) {
        return new GraphQLExecutorQE$Config(quickExperimentParameters.getBoolean("ufi_enabled", false));
    }
}
