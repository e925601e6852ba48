package com.facebook.feed.tooltip;

/**
 * Watches for a moment to point at a story's menu button with a tooltip. The trigger manager
 * activates the eligible triggers while a feed screen is resumed, and deactivates them after.
 */
public interface MenuButtonTooltipTrigger {
  /** Whether the tooltip this trigger leads to may still be shown. */
  boolean isTooltipEligible();

  /** Starts watching. */
  void activate();

  /** Stops watching. */
  void deactivate();
}
