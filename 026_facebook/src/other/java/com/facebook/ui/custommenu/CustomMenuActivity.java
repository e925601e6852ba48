/*
 * Declares callbacks for a custom menu closing and an item being selected.
 */
package com.facebook.ui.custommenu;

public interface CustomMenuActivity {
  void onCustomMenuClosed();
  void onMenuItemSelected(CustomMenuItem menuItem);
}
