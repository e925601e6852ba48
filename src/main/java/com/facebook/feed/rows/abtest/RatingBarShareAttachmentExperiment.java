package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a shared link whose target has a rating shows the rating bar attachment.
 */
@Singleton
public class RatingBarShareAttachmentExperiment
    implements QuickExperiment<RatingBarShareAttachmentExperiment.Config> {

  /**
   * The experiment's value, read once when the config is made.
   */
  @Immutable
  public static class Config {
    private final boolean enabled;

    Config(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return enabled;
    }
  }

  private static RatingBarShareAttachmentExperiment sInstance;

  @Inject
  public RatingBarShareAttachmentExperiment() {
  }

  public static RatingBarShareAttachmentExperiment getInstance(InjectorLike injector) {
    synchronized (RatingBarShareAttachmentExperiment.class) {
      if (sInstance == null) {
        sInstance = new RatingBarShareAttachmentExperiment();
      }
      return sInstance;
    }
  }

  public final String getExperimentName() {
    return "rating_bar_share_attachment";
  }

  /**
   * Off while the parameters say nothing.
   */
  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new Config(parameters.getBoolean("enabled", false));
  }
}
