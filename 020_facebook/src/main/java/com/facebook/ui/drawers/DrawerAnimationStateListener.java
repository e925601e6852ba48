package com.facebook.ui.drawers;

/**
 * Callbacks for drawer animation between DrawerStates: start, change, interruption and settled
 * state.
 */
public interface DrawerAnimationStateListener {
    void onStateChanged(DrawerState fromState, DrawerState toState);

    void onStateInterrupted(DrawerState fromState, DrawerState toState);

    void onStateSettled(DrawerState drawerState);

    void onStateStarted(DrawerState fromState, DrawerState toState);
}
