package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "fb4a_share_composer_taggers" experiment: whether people can be tagged in the share
 * composer.
 */
@Singleton
public class ShareComposerTaggingQuickExperiment implements QuickExperiment<ShareComposerTaggingQuickExperiment$Config> {

  @Inject
  public ShareComposerTaggingQuickExperiment() {
  }

  /**
   * "allow_tagging" defaults to false.
   */
  @Override
  public ShareComposerTaggingQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new ShareComposerTaggingQuickExperiment$Config(
        parameters.getBoolean("allow_tagging", false));
  }
}
