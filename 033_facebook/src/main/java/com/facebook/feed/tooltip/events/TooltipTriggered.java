/*
 * Event that carries a tooltip delegate under a string key; getKey exposes that same string as its
 * KeyedEvent key, and receivers read the delegate back through getTooltipDelegate.
 */
package com.facebook.feed.tooltip.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager$TooltipDelegate;

public class TooltipTriggered implements KeyedEvent {
  private String key;
  private MenuButtonTooltipTriggerManager$TooltipDelegate tooltipDelegate;

  /**
   * key names the surface whose subscribers get the event, e.g. "surface_story_menu_button".
   */
  public TooltipTriggered(String key, MenuButtonTooltipTriggerManager$TooltipDelegate tooltipDelegate) {
    this.key = key;
    this.tooltipDelegate = tooltipDelegate;
  }

  @Override
  public Object getKey() {
    // Same value as getKeyString; a null key passed to the constructor comes back as null.
    return getKeyString();
  }

  public MenuButtonTooltipTriggerManager$TooltipDelegate getTooltipDelegate() {
    return tooltipDelegate;
  }

  public String getKeyString() {
    return key;
  }
}
