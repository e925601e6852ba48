package com.facebook.reaction.attachment;

import android.content.Intent;

import com.facebook.reaction.analytics.ReactionAnalytics;

/**
 * The screen a tap in a reaction unit opens, and what kind of tap it was (for logging).
 */
public class ReactionAttachmentIntent {

  public final Intent intent;
  public final ReactionAnalytics.UnitInteractionType interactionType;

  public ReactionAttachmentIntent(
      Intent intent, ReactionAnalytics.UnitInteractionType interactionType) {
    this.intent = intent;
    this.interactionType = interactionType;
  }
}
