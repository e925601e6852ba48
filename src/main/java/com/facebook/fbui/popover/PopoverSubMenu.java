/*
 * Holds the items shown under one item of a parent popover menu, and answers the SubMenu calls by
 * passing header title and icon changes on to that item, so the item in the parent menu shows
 * them. The parent menu and the item are fixed at construction. Setting a header view and clearing
 * the header change nothing.
 */
package com.facebook.fbui.popover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * The menu under an item of a {@link PopoverMenu}.
 */
public class PopoverSubMenu extends PopoverMenu implements SubMenu {

  private final PopoverMenu parentMenu;
  private final PopoverMenuItem item;

  public PopoverSubMenu(Context context, PopoverMenu parentMenu, PopoverMenuItem item) {
    super(context);
    this.parentMenu = parentMenu;
    this.item = item;
  }

  public PopoverMenu getParentMenu() {
    return parentMenu;
  }

  @Override
  public SubMenu setHeaderTitle(int titleRes) {
    item.setTitle(titleRes);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(CharSequence title) {
    item.setTitle(title);
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(int iconRes) {
    item.setIcon(iconRes);
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(Drawable icon) {
    item.setIcon(icon);
    return this;
  }

  /**
   * The view is dropped; only the item's title and icon stand for the header.
   */
  @Override
  public SubMenu setHeaderView(View view) {
    return this;
  }

  @Override
  public void clearHeader() {
  }

  @Override
  public SubMenu setIcon(int iconRes) {
    item.setIcon(iconRes);
    return this;
  }

  @Override
  public SubMenu setIcon(Drawable icon) {
    item.setIcon(icon);
    return this;
  }

  @Override
  public MenuItem getItem() {
    return item;
  }
}
