package com.facebook.ufiservices.flyout;

import com.facebook.R;

/**
 * Where a feedback flyout is shown, which decides how its rows look: the flyout layout, the view
 * its content fragment goes in, whether the screen behind is masked, whether the flyout may draw
 * from a cached bitmap while dragged, the icon of the more-comments row and whether row text uses
 * the custom font, the image of the empty-comments placeholder, whether that placeholder shows
 * and whether photos may be attached to comments. Saved by ordinal, so the order of the constants is kept.
 */
public enum UFIFlyoutFragment$FlyoutType {
  FLYOUT_NEWSFEED(
      R.layout.fragment_news_feed_flyout,
      R.id.feed_flyout_content_container,
      true,
      true,
      R.drawable.ufi_icon_comment,
      false,
      R.drawable.ufi_icon_comment,
      true,
      true);

  public final int layoutId;
  public final int containerId;
  public final boolean useBackgroundMask;
  public final boolean enableViewCaching;
  public final int moreCommentIconResId;
  public final boolean useHelvetica;
  public final int noCommentsResId;
  public final boolean showNoCommentsLabel;
  public final boolean enablePhotoComment;

  UFIFlyoutFragment$FlyoutType(
      int layoutId,
      int containerId,
      boolean useBackgroundMask,
      boolean enableViewCaching,
      int moreCommentIconResId,
      boolean useHelvetica,
      int noCommentsResId,
      boolean showNoCommentsLabel,
      boolean enablePhotoComment) {
    this.layoutId = layoutId;
    this.containerId = containerId;
    this.useBackgroundMask = useBackgroundMask;
    this.enableViewCaching = enableViewCaching;
    this.moreCommentIconResId = moreCommentIconResId;
    this.useHelvetica = useHelvetica;
    this.noCommentsResId = noCommentsResId;
    this.showNoCommentsLabel = showNoCommentsLabel;
    this.enablePhotoComment = enablePhotoComment;
  }
}
