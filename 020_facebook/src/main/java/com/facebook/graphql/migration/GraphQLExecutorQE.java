/*
 * Injectable singleton quick experiment that turns its parameters into a config holding one
 * ufiEnabled flag. getConfig simply delegates to parseConfig.
 */
package com.facebook.graphql.migration;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLExecutorQE implements QuickExperiment<GraphQLExecutorQE$Config> {

  @Override
  public GraphQLExecutorQE$Config getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  @Inject
  public GraphQLExecutorQE() {
  }

  public GraphQLExecutorQE$Config parseConfig(QuickExperimentParameters params) {
    // A missing ufi_enabled parameter counts as false.
    boolean ufiEnabled = params.getBoolean("ufi_enabled", false);
    return new GraphQLExecutorQE$Config(ufiEnabled);
  }
}
