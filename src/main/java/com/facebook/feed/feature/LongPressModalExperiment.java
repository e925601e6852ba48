package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The long press sticker modal of feed stories; its config names the group the user is in, which
 * the modal reports with its events.
 */
public class LongPressModalExperiment implements QuickExperiment<LongPressModalExperiment.Config> {

  public static LongPressModalExperiment getInstance(InjectorLike injector) {
    return new LongPressModalExperiment();
  }

  @Inject
  public LongPressModalExperiment() {
  }

  @Override
  public Config getConfig(QuickExperimentParameters params) {
    return new Config(params.getString("group", null));
  }

  public static class Config {
    @Nullable private final String group;

    Config(@Nullable String group) {
      this.group = group;
    }

    /** The experiment group; null when the experiment gave none. */
    @Nullable
    public String getGroup() {
      return group;
    }
  }
}
