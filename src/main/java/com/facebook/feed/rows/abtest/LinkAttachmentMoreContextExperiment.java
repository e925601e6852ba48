package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether link share attachments show more context (the "with more context" layouts).
 */
@Singleton
public class LinkAttachmentMoreContextExperiment
    implements QuickExperiment<LinkAttachmentMoreContextExperiment.Config> {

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

  private static LinkAttachmentMoreContextExperiment sInstance;

  @Inject
  public LinkAttachmentMoreContextExperiment() {
  }

  /**
   * The experiment keeps no state, so one instance serves everyone.
   */
  public static LinkAttachmentMoreContextExperiment getInstance() {
    synchronized (LinkAttachmentMoreContextExperiment.class) {
      if (sInstance == null) {
        sInstance = new LinkAttachmentMoreContextExperiment();
      }
      return sInstance;
    }
  }

  public final String getExperimentName() {
    return "link_attachment_more_context";
  }

  /**
   * Off while the parameters say nothing.
   */
  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new Config(parameters.getBoolean("enabled", false));
  }
}
