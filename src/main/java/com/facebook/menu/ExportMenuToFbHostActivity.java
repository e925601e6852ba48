package com.facebook.menu;

import android.content.Intent;

import javax.annotation.Nullable;

/**
 * An activity that hosts a screen whose menu items it shows in its own menu: it is told when one
 * of them is picked.
 */
public interface ExportMenuToFbHostActivity {

  /**
   * The item with this id was picked in the host's menu.
   */
  void onCustomMenuItemSelected(int itemId);

  /**
   * A menu item a screen offers to its host: id, title and icon resources, and whether it shows.
   */
  class CustomFbHostMenuItem {
    public final int itemId;
    public final int title;
    public final int icon;
    public final boolean visible;
    /** Started when the item is picked, if set. */
    @Nullable public final Intent intent;

    public CustomFbHostMenuItem(
        int itemId, int title, int icon, boolean visible, @Nullable Intent intent) {
      this.itemId = itemId;
      this.title = title;
      this.icon = icon;
      this.visible = visible;
      this.intent = intent;
    }
  }
}
