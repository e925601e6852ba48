package com.facebook.ui.drawers;

/**
 * A side drawer of an activity, and the drawer state in which it shows.
 */
public enum Drawer {
  LEFT(DrawerState.SHOWING_LEFT),
  RIGHT(DrawerState.SHOWING_RIGHT);

  private final DrawerState showingState;

  Drawer(DrawerState showingState) {
    this.showingState = showingState;
  }

  /** The drawer state while this drawer is the one showing. */
  public DrawerState getShowingState() {
    return showingState;
  }
}
