/*
 * Five flags that a group's parameters fill: whether the flyout shows at all, whether it shows by
 * default, and whether each of the share, like and comment actions shows.
 */
package com.facebook.ufiservices.qe;

/**
 * What the feedback flyout shows on low-end devices in this group.
 */
public class UfiFlyoutLowEndQuickExperiment$Config {
  public final boolean showFlyout;
  public final boolean showByDefault;
  public final boolean showShareAction;
  public final boolean showLikeAction;
  public final boolean showCommentAction;

  public UfiFlyoutLowEndQuickExperiment$Config(
      boolean showFlyout,
      boolean showByDefault,
      boolean showShareAction,
      boolean showLikeAction,
      boolean showCommentAction) {
    this.showFlyout = showFlyout;
    this.showByDefault = showByDefault;
    this.showShareAction = showShareAction;
    this.showLikeAction = showLikeAction;
    this.showCommentAction = showCommentAction;
  }
}
