/*
 * Holds fifteen values of the comment engagement experiment, fixed at construction: hover timing,
 * inline comment and composer switches, and the group mall switches. Four private fields are read
 * through getters; the other eleven are public final fields read directly.
 */
package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made. Delays are in milliseconds.
 */
@Immutable
public class CommentEngagementExperiment$Config {
  /**
   * Read through isEnabled, not under a getter of its own name.
   */
  private final boolean hoverEnabled;
  private final boolean inlineCommentsEnabled;
  public final boolean inlineCommentsSeeMoreEnabled;
  public final boolean inlineCommentsFlyoutClickthroughEnabled;
  public final boolean inlineCommentsViewAllLinkEnabled;
  public final boolean inlineCommentsPositionEnabled;
  public final boolean inlineComposerEnabled;
  /**
   * Read through getHoverDelay. Paired with minRequiredIdleStateMs, which is read through
   * getMinHoverDelay.
   */
  private final int hoverTimeMs;
  private final int minRequiredIdleStateMs;
  public final int inlineCommentsFontSizePt;
  public final int inlineCommentsTruncatedMaxLines;
  public final int inlineCommentsTruncatedMaxLength;
  public final boolean groupMallInlineComments;
  public final boolean groupMallInlineComposer;
  public final boolean hideCommentPositionForThreadedComments;

  /**
   * Package-private, so only code in this package builds a config. The order is seven booleans,
   * five ints, then three booleans. Neighbouring parameters share types, so two swapped arguments
   * still compile and land in the wrong fields; callers must keep this exact order.
   */
  CommentEngagementExperiment$Config(
      boolean hoverEnabled,
      boolean inlineCommentsEnabled,
      boolean inlineCommentsSeeMoreEnabled,
      boolean inlineCommentsFlyoutClickthroughEnabled,
      boolean inlineCommentsViewAllLinkEnabled,
      boolean inlineCommentsPositionEnabled,
      boolean inlineComposerEnabled,
      int hoverTimeMs,
      int minRequiredIdleStateMs,
      int inlineCommentsFontSizePt,
      int inlineCommentsTruncatedMaxLines,
      int inlineCommentsTruncatedMaxLength,
      boolean groupMallInlineComments,
      boolean groupMallInlineComposer,
      boolean hideCommentPositionForThreadedComments) {
    this.hoverEnabled = hoverEnabled;
    this.inlineCommentsEnabled = inlineCommentsEnabled;
    this.inlineCommentsSeeMoreEnabled = inlineCommentsSeeMoreEnabled;
    this.inlineCommentsFlyoutClickthroughEnabled = inlineCommentsFlyoutClickthroughEnabled;
    this.inlineCommentsViewAllLinkEnabled = inlineCommentsViewAllLinkEnabled;
    this.inlineCommentsPositionEnabled = inlineCommentsPositionEnabled;
    this.inlineComposerEnabled = inlineComposerEnabled;
    this.hoverTimeMs = hoverTimeMs;
    this.minRequiredIdleStateMs = minRequiredIdleStateMs;
    this.inlineCommentsFontSizePt = inlineCommentsFontSizePt;
    this.inlineCommentsTruncatedMaxLines = inlineCommentsTruncatedMaxLines;
    this.inlineCommentsTruncatedMaxLength = inlineCommentsTruncatedMaxLength;
    this.groupMallInlineComments = groupMallInlineComments;
    this.groupMallInlineComposer = groupMallInlineComposer;
    this.hideCommentPositionForThreadedComments = hideCommentPositionForThreadedComments;
  }

  /**
   * Whether the hovered story is shown after scrolling pauses.
   */
  public final boolean isEnabled() {
    // Reports the hover switch only. The inline comments switch is separate and is read through
    // isInlineCommentsEnabled.
    return hoverEnabled;
  }

  public final int getHoverDelay() {
    return hoverTimeMs;
  }

  public final int getMinHoverDelay() {
    return minRequiredIdleStateMs;
  }

  /**
   * Returns only this private switch. The public inline comment options are separate fields and
   * are not checked against it here.
   */
  public final boolean isInlineCommentsEnabled() {
    return inlineCommentsEnabled;
  }
}
