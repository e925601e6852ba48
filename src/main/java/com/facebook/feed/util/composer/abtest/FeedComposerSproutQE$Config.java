package com.facebook.feed.util.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * The sprout experiment's parameters for this user. Without parameters the fab sprout opens with
 * the first fab order, the default labels and the legacy camera action.
 */
@Immutable
public class FeedComposerSproutQE$Config {
  private final QuickExperimentParameters parameters;

  FeedComposerSproutQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean useListSprout() {
    return parameters.getBoolean("use_list_sprout", false);
  }

  /** The index into the sprout launcher's fab orders. */
  public final int getFabOrderIndex() {
    return parameters.getInt("fab_order_index", 0);
  }

  public final boolean isCameraIntentEnabled() {
    return parameters.getBoolean("camera_intent_enabled", false);
  }

  public final String statusLabel(String defaultLabel) {
    return parameters.getString("status_label", defaultLabel);
  }

  public final String cameraLabel(String defaultLabel) {
    return parameters.getString("camera_label", defaultLabel);
  }

  public final String galleryLabel(String defaultLabel) {
    return parameters.getString("gallery_label", defaultLabel);
  }

  public final String locationLabel(String defaultLabel) {
    return parameters.getString("location_label", defaultLabel);
  }
}
