package com.facebook.feed.ui;

import com.facebook.feed.util.event.FeedEvent;

/**
 * A story's menu dialog was shown or dismissed.
 */
public class MenuDialogEvent extends FeedEvent {
  private final boolean showing;

  public MenuDialogEvent(boolean showing) {
    this.showing = showing;
  }

  public boolean isShowing() {
    return showing;
  }
}
