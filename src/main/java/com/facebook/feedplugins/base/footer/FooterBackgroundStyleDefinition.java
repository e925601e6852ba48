package com.facebook.feedplugins.base.footer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.feed.widget.DownstateType;
import com.facebook.feedplugins.base.footer.ui.Footer.DividerStyle;
import com.facebook.graphql.enums.GraphQLStorySeenState;

/**
 * The background, paddings, pressed state and dividers of a footer at one {@link FooterLevel}.
 */
public class FooterBackgroundStyleDefinition {
  /** 0 for no background drawable. */
  public final int backgroundResource;
  public final FooterBackgroundStyler.ViewPadding padding;
  public final int footerBackgroundResource;
  public final DownstateType downstateType;
  public final DividerStyle topDividerStyle;
  public final DividerStyle bottomDividerStyle;
  /** Background of an unseen story; 0 when the level has none. */
  public final int unseenBackgroundResource;

  public FooterBackgroundStyleDefinition(
      int backgroundResource,
      FooterBackgroundStyler.ViewPadding padding,
      int footerBackgroundResource,
      DownstateType downstateType,
      DividerStyle topDividerStyle,
      DividerStyle bottomDividerStyle) {
    this(backgroundResource, padding, footerBackgroundResource, downstateType, topDividerStyle,
        bottomDividerStyle, 0);
  }

  public FooterBackgroundStyleDefinition(
      int backgroundResource,
      FooterBackgroundStyler.ViewPadding padding,
      int footerBackgroundResource,
      DownstateType downstateType,
      DividerStyle topDividerStyle,
      DividerStyle bottomDividerStyle,
      int unseenBackgroundResource) {
    this.backgroundResource = backgroundResource;
    this.padding = padding;
    this.footerBackgroundResource = footerBackgroundResource;
    this.downstateType = downstateType;
    this.topDividerStyle = topDividerStyle;
    this.bottomDividerStyle = bottomDividerStyle;
    this.unseenBackgroundResource = unseenBackgroundResource;
  }

  /**
   * The background for a story in {@code seenState}: the unseen one for an unseen story when the
   * level has it, else the plain one; null when the level has no background.
   */
  public Drawable getBackground(Resources resources, GraphQLStorySeenState seenState) {
    int resource = seenState == GraphQLStorySeenState.UNSEEN_AND_UNREAD
        && unseenBackgroundResource != 0 ? unseenBackgroundResource : backgroundResource;
    return resource == 0 ? null : resources.getDrawable(resource);
  }
}
