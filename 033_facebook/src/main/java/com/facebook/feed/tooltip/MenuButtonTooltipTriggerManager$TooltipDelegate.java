package com.facebook.feed.tooltip;

import com.facebook.graphql.model.FeedUnit;

import javax.annotation.Nullable;

/**
 * Decisions and callbacks take a feed unit. Text and title do not, so they are the same for every
 * unit and may be null.
 */
public interface MenuButtonTooltipTriggerManager$TooltipDelegate {
  /**
   * Indicates whether or not the associated tooltip should be shown for the
   * feed unit.
   */
  public boolean shouldShowTooltip(FeedUnit feedUnit);

  /**
   * Invoked after the tooltip is dismissed.
   */
  public void onTooltipDismissed(FeedUnit feedUnit);

  /**
   * Invoked after the tooltip is shown.
   */
  public void onTooltipShown(FeedUnit feedUnit);

  /**
   * Return the text issued for the tooltip
   */
  @Nullable
  public String getTooltipText();

  /**
   * Return the title to issue for the tooltip.
   */
  @Nullable
  public String getTooltipTitle();
}
