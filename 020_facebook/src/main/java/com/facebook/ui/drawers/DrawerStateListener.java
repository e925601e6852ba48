package com.facebook.ui.drawers;

/**
 * Receives drawer scroll progress and offset, plus drawer state changes.
 */
public interface DrawerStateListener {
    void onDrawerScrolled(DrawerState drawerState, float progress, int offset);

    void onDrawerStateChanged(DrawerState drawerState);
}
