package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tries a popover on the feed's share button, with "share now" and "send as message" entries;
 * off unless the experiment's group turns it on.
 */
@Singleton
public class ShareNowMenuExperiment implements QuickExperiment<ShareNowMenuExperiment.Config> {
  private static ShareNowMenuExperiment instance;

  /**
   * Whether the share popover is shown, and the wording that its send-as-message entry passes on.
   */
  @Immutable
  public static class Config {
    private final boolean enabled;
    @Nullable private final String messageOption;

    Config(boolean enabled, @Nullable String messageOption) {
      this.enabled = enabled;
      this.messageOption = messageOption;
    }

    public boolean isEnabled() {
      return enabled;
    }

    @Nullable
    public String getMessageOption() {
      return messageOption;
    }
  }

  @Inject
  public ShareNowMenuExperiment() {
  }

  public static ShareNowMenuExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ShareNowMenuExperiment.class) {
      if (instance == null) {
        instance = new ShareNowMenuExperiment();
      }
    }
    return instance;
  }

  public final String getExperimentName() {
    return "fb4a_share_now_menu";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getBoolean("enabled", false), parameters.getString("message_option", null));
  }
}
