/*
 * Callbacks a hosting activity implements; CustomMenu reports item clicks through it.
 */
package com.facebook.ui.custommenu;

public interface CustomMenuActivity {
    void onMenuClosed();

    void onMenuItemClicked(CustomMenuItem customMenuItem);
}
