/*
 * Defines the page-based snowflake experiment, turning its server parameters into a Config that
 * holds the page id list as one raw, unparsed string.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SnowflakePagesExperiment implements QuickExperiment<SnowflakePagesExperiment.Config> {
  public static class Config {
    public final String pageIdList;

    public Config(String pageIdList) {
      this.pageIdList = pageIdList;
    }
  }

  public Config getConfig(QuickExperimentParameters parameters) {
    // Without a page_id_list parameter the config holds null, so anyone reading pageIdList has to
    // handle null.
    String pageIdList = parameters.getString("page_id_list", null /* default value */);
    return new Config(pageIdList);
  }

  @Inject
  public SnowflakePagesExperiment() {
  }
}
