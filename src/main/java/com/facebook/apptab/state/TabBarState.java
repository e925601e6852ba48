package com.facebook.apptab.state;

import javax.annotation.concurrent.Immutable;

/**
 * How the tab bar is made up for the session: whether the messages tab is left out of it (its
 * messages are then read in the Messenger app).
 */
@Immutable
public class TabBarState {
  /** All tabs shown. */
  public static final TabBarState DEFAULT = new TabBarState(false);

  public final boolean removeMessagingTab;

  public TabBarState(boolean removeMessagingTab) {
    this.removeMessagingTab = removeMessagingTab;
  }
}
