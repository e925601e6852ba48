/*
 * One entry of a PopoverMenu: id, group and order are fixed at creation, the display state can
 * change. Setters for what a row shows (title, icon, check state, visibility, enablement) call
 * back to the owning menu so its list redraws, while the other setters only store the value. The
 * menu runs the item's own click listener through invoke, and addSubMenu attaches a PopoverSubMenu
 * through setSubMenu.
 */
package com.facebook.fbui.popover;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import javax.annotation.Nullable;

/**
 * An entry of a {@link PopoverMenu}: a title, an icon, a check mark, and a listener.
 */
public class PopoverMenuItem implements MenuItem {

  /**
   * Hears presses of the item.
   */
  public interface OnMenuItemClickListener extends MenuItem.OnMenuItemClickListener {
  }

  /**
   * The owning menu, used for change notices and for its Context when loading titles and icons.
   */
  private final PopoverMenu menu;
  private final int itemId;
  private final int groupId;
  /**
   * Fixed at creation; the menu sorts by it only when items are added.
   */
  private final int order;
  private CharSequence title;
  @Nullable private CharSequence titleCondensed;
  @Nullable private Drawable icon;
  /**
   * 0 means no resource icon; a non-zero id is loaded lazily by getIcon.
   */
  private int iconResId;
  @Nullable private Intent intent;
  private char numericShortcut;
  private char alphabeticShortcut;
  private boolean checkable;
  private boolean checked;
  /**
   * New items are visible and enabled, so they show and take presses at once.
   */
  private boolean visible = true;
  private boolean enabled = true;
  @Nullable private PopoverSubMenu subMenu;
  @Nullable private MenuItem.OnMenuItemClickListener clickListener;
  @Nullable private View actionView;

  public PopoverMenuItem(PopoverMenu menu, int itemId, int order, CharSequence title) {
    // Group defaults to 0, the same group add(CharSequence) uses.
    this(menu, 0, itemId, order, title);
  }

  public PopoverMenuItem(PopoverMenu menu, int groupId, int itemId, int order, CharSequence title) {
    this.menu = menu;
    this.groupId = groupId;
    this.itemId = itemId;
    this.order = order;
    this.title = title;
  }

  void setSubMenu(PopoverSubMenu subMenu) {
    this.subMenu = subMenu;
  }

  /**
   * Runs the item's own listener, if it has one; returns whether it handled the press.
   */
  boolean invoke() {
    // Returns false both without a listener and when the listener declines the press, so the menu
    // tries its own listeners next.
    return clickListener != null && clickListener.onMenuItemClick(this);
  }

  @Override
  public int getItemId() {
    return itemId;
  }

  @Override
  public int getGroupId() {
    return groupId;
  }

  @Override
  public int getOrder() {
    return order;
  }

  @Override
  public MenuItem setTitle(CharSequence title) {
    this.title = title;
    menu.onItemsChanged();
    return this;
  }

  @Override
  public MenuItem setTitle(int titleRes) {
    // Resolved through the menu's Context, then handled like a text title, including the change
    // notice.
    return setTitle(menu.getContext().getText(titleRes));
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  @Override
  public MenuItem setTitleCondensed(CharSequence titleCondensed) {
    this.titleCondensed = titleCondensed;
    // No change notice: list rows show only the full title.
    return this;
  }

  @Override
  public CharSequence getTitleCondensed() {
    // Falls back to the full title when none is set.
    return titleCondensed != null ? titleCondensed : title;
  }

  @Override
  public MenuItem setIcon(Drawable icon) {
    this.icon = icon;
    // Clearing the resource id makes this drawable win over any earlier setIcon(int).
    this.iconResId = 0;
    menu.onItemsChanged();
    return this;
  }

  @Override
  public MenuItem setIcon(int iconRes) {
    // Drops the old drawable so the next getIcon loads this resource.
    this.icon = null;
    this.iconResId = iconRes;
    menu.onItemsChanged();
    return this;
  }

  @Override
  public Drawable getIcon() {
    if (icon == null && iconResId != 0) {
      // Loaded once and cached in icon; later calls return that same drawable until setIcon is
      // called again.
      icon = menu.getContext().getResources().getDrawable(iconResId);
    }
    return icon;
  }

  @Override
  public MenuItem setIntent(Intent intent) {
    this.intent = intent;
    return this;
  }

  @Override
  public Intent getIntent() {
    return intent;
  }

  @Override
  public MenuItem setShortcut(char numericChar, char alphaChar) {
    this.numericShortcut = numericChar;
    this.alphabeticShortcut = alphaChar;
    return this;
  }

  @Override
  public MenuItem setNumericShortcut(char numericChar) {
    this.numericShortcut = numericChar;
    return this;
  }

  @Override
  public char getNumericShortcut() {
    return numericShortcut;
  }

  @Override
  public MenuItem setAlphabeticShortcut(char alphaChar) {
    this.alphabeticShortcut = alphaChar;
    return this;
  }

  @Override
  public char getAlphabeticShortcut() {
    return alphabeticShortcut;
  }

  @Override
  public MenuItem setCheckable(boolean checkable) {
    this.checkable = checkable;
    menu.onItemsChanged();
    return this;
  }

  @Override
  public boolean isCheckable() {
    return checkable;
  }

  @Override
  public MenuItem setChecked(boolean checked) {
    this.checked = checked;
    menu.onItemsChanged();
    return this;
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public MenuItem setVisible(boolean visible) {
    this.visible = visible;
    // Changes the adapter's count, since hidden items are left out of the list.
    menu.onItemsChanged();
    return this;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public MenuItem setEnabled(boolean enabled) {
    this.enabled = enabled;
    // The row is drawn disabled, and performItemAction ignores presses while this is false.
    menu.onItemsChanged();
    return this;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean hasSubMenu() {
    return subMenu != null;
  }

  @Override
  public SubMenu getSubMenu() {
    return subMenu;
  }

  @Override
  public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
    this.clickListener = listener;
    return this;
  }

  @Override
  public ContextMenu.ContextMenuInfo getMenuInfo() {
    return null;
  }

  @Override
  public void setShowAsAction(int actionEnum) {
  }

  @Override
  public MenuItem setShowAsActionFlags(int actionEnum) {
    return this;
  }

  @Override
  public MenuItem setActionView(View view) {
    this.actionView = view;
    return this;
  }

  @Override
  public MenuItem setActionView(int resId) {
    return this;
  }

  @Override
  public View getActionView() {
    return actionView;
  }

  @Override
  public MenuItem setActionProvider(ActionProvider actionProvider) {
    return this;
  }

  @Override
  public ActionProvider getActionProvider() {
    return null;
  }

  @Override
  public boolean expandActionView() {
    return false;
  }

  @Override
  public boolean collapseActionView() {
    return false;
  }

  @Override
  public boolean isActionViewExpanded() {
    return false;
  }

  @Override
  public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
    return this;
  }
}
