package com.facebook.fbui.tooltip;

/**
 * A callback to be called when a {@link Tooltip} is clicked.
 */
public interface Tooltip$OnTooltipClickListener {

  /**
   * This will be called when the tooltip is clicked, after the tooltip is dismissed.
   */
  void onTooltipClick(Tooltip tooltip);
}
