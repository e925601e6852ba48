package com.facebook.reaction.analytics;

/**
 * Names the reaction analytics events use.
 */
public class ReactionAnalytics {

  /**
   * What the user tapped in a reaction unit.
   */
  public enum UnitInteractionType {
    PROFILE_TAP,
    STORY_TAP,
    PHOTO_TAP,
    REVIEW_TAP,
    FACEWEB_URL_TAP,
    APP_AD_TAP
  }

  /**
   * Why more attachments of a unit were loaded.
   */
  public enum AttachmentLoadAction {
    INNER_SCROLL
  }
}
