/*
 * Hooks that CustomMenu calls before showing and on each item selection.
 */
package com.facebook.ui.custommenu;

public interface CustomMenuManager {
    void onMenuItemSelected(CustomMenuItem customMenuItem);

    void onMenuWillShow();
}
