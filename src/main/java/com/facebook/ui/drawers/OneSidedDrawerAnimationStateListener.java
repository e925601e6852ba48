package com.facebook.ui.drawers;

/**
 * Turns the drawer controller's state changes into those of one drawer: a move that opens or
 * closes that drawer is told as started, changed and finished with the drawer's new state; moves
 * of the other drawer are not told.
 */
public abstract class OneSidedDrawerAnimationStateListener implements DrawerAnimationStateListener {

  /** Whether the one drawer is open or closed. */
  public enum SingleDrawerState {
    OPENED,
    CLOSED
  }

  private final Drawer drawer;
  /** Whether a move of this drawer has started and not yet settled. */
  private boolean moving;

  public OneSidedDrawerAnimationStateListener(Drawer drawer) {
    this.drawer = drawer;
  }

  public abstract void onAnimationStarted(SingleDrawerState state);

  public abstract void onAnimationFinished(SingleDrawerState state);

  public abstract void onStateChanged(SingleDrawerState state);

  @Override
  public void onStateStarted(DrawerState fromState, DrawerState toState) {
    if (concernsDrawer(fromState, toState)) {
      moving = true;
      onAnimationStarted(stateOf(toState));
    }
  }

  @Override
  public void onStateChanged(DrawerState fromState, DrawerState toState) {
    if (concernsDrawer(fromState, toState)) {
      onStateChanged(stateOf(toState));
    }
  }

  /** An interrupted move leaves the drawer where it was. */
  @Override
  public void onStateInterrupted(DrawerState fromState, DrawerState toState) {
    if (moving && concernsDrawer(fromState, toState)) {
      moving = false;
      onAnimationFinished(stateOf(fromState));
    }
  }

  @Override
  public void onStateSettled(DrawerState drawerState) {
    if (moving) {
      moving = false;
      onAnimationFinished(stateOf(drawerState));
    }
  }

  private boolean concernsDrawer(DrawerState fromState, DrawerState toState) {
    return fromState != toState
        && (fromState == drawer.getShowingState() || toState == drawer.getShowingState());
  }

  private SingleDrawerState stateOf(DrawerState drawerState) {
    return drawerState == drawer.getShowingState()
        ? SingleDrawerState.OPENED
        : SingleDrawerState.CLOSED;
  }
}
