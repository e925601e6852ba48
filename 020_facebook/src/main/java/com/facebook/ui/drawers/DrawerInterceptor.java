package com.facebook.ui.drawers;

/**
 * Hooks consulted on drawer open and close, told whether the move animates.
 */
public interface DrawerInterceptor {
    boolean interceptClose(boolean animate);

    boolean interceptOpen(boolean animate);
}
