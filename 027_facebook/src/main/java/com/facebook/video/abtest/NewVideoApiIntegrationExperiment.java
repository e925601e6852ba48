/*
 * Defines the experiment android_video_v35. getConfig reads experiment_name (null when absent) and
 * group_id (empty when absent), and turns the api_inline and api_full_screen strings into inline
 * and full-screen settings through their of methods, passing empty strings when absent.
 * getInstance returns a new, fieldless instance on each call, as used by
 * Config_NewVideoApiIntegrationConfigMethodAutoProvider.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class NewVideoApiIntegrationExperiment implements QuickExperiment<NewVideoApiIntegrationExperiment$Config> {

    private static NewVideoApiIntegrationExperiment create() {
      return new NewVideoApiIntegrationExperiment();
    }

    public String getName() {
      return "android_video_v35";
    }

    @Override
    public NewVideoApiIntegrationExperiment$Config getConfig(QuickExperimentParameters parameters) {
      return new NewVideoApiIntegrationExperiment$Config(
          parameters.getString("experiment_name", null),
          parameters.getString("group_id", ""),
          NewVideoApiIntegrationExperiment$InlineConfig.of(parameters.getString("api_inline", "")),
          NewVideoApiIntegrationExperiment$FullScreenConfig.of(parameters.getString("api_full_screen", "")));
    }

    public static NewVideoApiIntegrationExperiment getInstance() {
      return create();
    }

    @Inject
    public NewVideoApiIntegrationExperiment() {}
}
