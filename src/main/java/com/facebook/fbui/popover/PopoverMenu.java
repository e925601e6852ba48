/*
 * Keeps the popover's entries in one list sorted by each item's order and serves them two ways: as
 * a Menu over all items, found by id or group, and as a list adapter that shows only visible
 * items. A press goes to the item's own listener, then the menu-wide listener, then the Callback,
 * after which the MenuPresenter is told to close. Items report changes through onItemsChanged so
 * the list redraws, and onDismiss passes a closing on to the OnDismissListener.
 */
package com.facebook.fbui.popover;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The menu of a popover: a {@link Menu} of {@link PopoverMenuItem}s that is also the adapter
 * (and item click listener) of the list that shows it.
 */
public class PopoverMenu extends BaseAdapter implements Menu, AdapterView.OnItemClickListener {

  /**
   * Hears presses of the items that have no listener of their own.
   */
  public interface Callback {
    boolean onMenuItemClick(MenuItem item);
  }

  /**
   * What shows the menu; it is asked to close it after a press.
   */
  public interface MenuPresenter {
    void onCloseMenu(PopoverMenu menu, boolean closeAll);

    void close();
  }

  /**
   * Hears the menu being closed.
   */
  public interface OnDismissListener {
    void onDismiss(PopoverMenu menu, Object reason);
  }

  /**
   * Orders items ascending by getOrder; Collections.sort is stable, so items with equal order keep
   * the order they were added in.
   */
  private static final Comparator<PopoverMenuItem> BY_ORDER = new Comparator<PopoverMenuItem>() {
    @Override
    public int compare(PopoverMenuItem a, PopoverMenuItem b) {
      return a.getOrder() < b.getOrder() ? -1 : (a.getOrder() == b.getOrder() ? 0 : 1);
    }
  };

  private final Context context;
  /**
   * Re-sorted after every add; hidden items stay here and are filtered out only by the adapter
   * methods.
   */
  private final List<PopoverMenuItem> items = new ArrayList<PopoverMenuItem>();
  @Nullable private Callback callback;
  @Nullable private MenuPresenter menuPresenter;
  @Nullable private OnDismissListener onDismissListener;
  @Nullable private MenuItem.OnMenuItemClickListener onMenuItemClickListener;

  public PopoverMenu(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public void setCallback(@Nullable Callback callback) {
    this.callback = callback;
  }

  public void setMenuPresenter(@Nullable MenuPresenter menuPresenter) {
    this.menuPresenter = menuPresenter;
  }

  public void setOnDismissListener(@Nullable OnDismissListener listener) {
    this.onDismissListener = listener;
  }

  /**
   * Hears presses of every item without a listener of its own.
   */
  public void setOnMenuItemClickListener(@Nullable MenuItem.OnMenuItemClickListener listener) {
    this.onMenuItemClickListener = listener;
  }

  /**
   * Called when the view showing the menu goes away.
   */
  public void onDismiss(@Nullable Object reason) {
    if (onDismissListener != null) {
      onDismissListener.onDismiss(this, reason);
    }
  }

  /**
   * Package-private hook for PopoverMenuItem setters, so a change to a title, icon, check mark or
   * visibility redraws the list.
   */
  void onItemsChanged() {
    notifyDataSetChanged();
  }

  public MenuItem addItem(int titleRes) {
    return add(titleRes);
  }

  public MenuItem addItem(CharSequence title) {
    return add(title);
  }

  public MenuItem addTitledItem(CharSequence title) {
    return add(title);
  }

  public MenuItem addItem(MenuItem item) {
    // The cast needs a PopoverMenuItem; any other MenuItem throws ClassCastException.
    items.add((PopoverMenuItem) item);
    sortItems();
    return item;
  }

  public PopoverMenuItem addItemFromResource(int groupId, int itemId, int titleRes) {
    // Order items.size() puts the item after the current ones, e.g. with three items it gets order
    // 3 and sorts last unless another item has a higher order.
    return (PopoverMenuItem) add(groupId, itemId, items.size(), titleRes);
  }

  private void sortItems() {
    Collections.sort(items, BY_ORDER);
    notifyDataSetChanged();
  }

  private List<PopoverMenuItem> visibleItems() {
    List<PopoverMenuItem> visible = new ArrayList<PopoverMenuItem>();
    for (PopoverMenuItem item : items) {
      if (item.isVisible()) {
        visible.add(item);
      }
    }
    return visible;
  }

  // Menu

  @Override
  public MenuItem add(CharSequence title) {
    // Group and id 0; the order equals the current count, so the new item sorts after earlier
    // default-ordered ones.
    return add(0, 0, items.size(), title);
  }

  @Override
  public MenuItem add(int titleRes) {
    return add(0, 0, items.size(), titleRes);
  }

  @Override
  public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
    // The item gets this menu as owner, then the list is re-sorted and the adapter notified.
    PopoverMenuItem item = new PopoverMenuItem(this, groupId, itemId, order, title);
    items.add(item);
    sortItems();
    return item;
  }

  @Override
  public MenuItem add(int groupId, int itemId, int order, int titleRes) {
    return add(groupId, itemId, order, context.getText(titleRes));
  }

  @Override
  public SubMenu addSubMenu(CharSequence title) {
    return addSubMenu(0, 0, items.size(), title);
  }

  @Override
  public SubMenu addSubMenu(int titleRes) {
    return addSubMenu(0, 0, items.size(), titleRes);
  }

  @Override
  public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
    // The submenu hangs on a normal item: the item is added and sorted first, then linked to its
    // PopoverSubMenu.
    PopoverMenuItem item = (PopoverMenuItem) add(groupId, itemId, order, title);
    PopoverSubMenu subMenu = new PopoverSubMenu(context, this, item);
    item.setSubMenu(subMenu);
    return subMenu;
  }

  @Override
  public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
    return addSubMenu(groupId, itemId, order, context.getText(titleRes));
  }

  @Override
  public int addIntentOptions(
      int groupId,
      int itemId,
      int order,
      ComponentName caller,
      Intent[] specifics,
      Intent intent,
      int flags,
      MenuItem[] outSpecificItems) {
    return 0;
  }

  @Override
  public void removeItem(int id) {
    // Only the first item with the id is removed, and the adapter is notified only if something
    // was removed.
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getItemId() == id) {
        items.remove(i);
        notifyDataSetChanged();
        return;
      }
    }
  }

  @Override
  public void removeGroup(int groupId) {
    // Walks backwards so removing an item doesn't shift the indices still to be checked; notifies
    // even when nothing matched.
    for (int i = items.size() - 1; i >= 0; i--) {
      if (items.get(i).getGroupId() == groupId) {
        items.remove(i);
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  @Override
  public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    for (PopoverMenuItem item : items) {
      if (item.getGroupId() == group) {
        item.setCheckable(checkable);
      }
    }
  }

  @Override
  public void setGroupVisible(int group, boolean visible) {
    for (PopoverMenuItem item : items) {
      if (item.getGroupId() == group) {
        item.setVisible(visible);
      }
    }
  }

  @Override
  public void setGroupEnabled(int group, boolean enabled) {
    for (PopoverMenuItem item : items) {
      if (item.getGroupId() == group) {
        item.setEnabled(enabled);
      }
    }
  }

  @Override
  public boolean hasVisibleItems() {
    return !visibleItems().isEmpty();
  }

  @Override
  @Nullable
  public MenuItem findItem(int id) {
    // Checks top-level items in order and, for an item with a submenu, asks that submenu before
    // moving on; the first match wins.
    for (PopoverMenuItem item : items) {
      if (item.getItemId() == id) {
        return item;
      }
      if (item.hasSubMenu()) {
        MenuItem found = item.getSubMenu().findItem(id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Override
  public int size() {
    return items.size();
  }

  /**
   * The item at the index, counting all items (as a {@link Menu}) or, as the list's adapter, the
   * visible ones; the two agree while every item is visible.
   */
  @Override
  public MenuItem getItem(int index) {
    return items.get(index);
  }

  @Override
  public void close() {
    // Without a presenter closing does nothing; with one, it gets onCloseMenu with closeAll true,
    // then close.
    if (menuPresenter != null) {
      menuPresenter.onCloseMenu(this, true);
      menuPresenter.close();
    }
  }

  @Override
  public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
    return false;
  }

  @Override
  public boolean isShortcutKey(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean performIdentifierAction(int id, int flags) {
    MenuItem item = findItem(id);
    // False when no item, in this menu or its submenus, has the id.
    return item != null && performItemAction(item);
  }

  @Override
  public void setQwertyMode(boolean isQwerty) {
  }

  /**
   * Runs a press of the item: its own listener, else the menu's listener, else the callback.
   * The menu then closes.
   */
  public boolean performItemAction(MenuItem item) {
    // A disabled item neither runs a listener nor closes the menu.
    if (!item.isEnabled()) {
      return false;
    }
    // invoke is false when the item has no listener of its own, letting the press fall through.
    boolean handled = item instanceof PopoverMenuItem && ((PopoverMenuItem) item).invoke();
    if (!handled && onMenuItemClickListener != null) {
      handled = onMenuItemClickListener.onMenuItemClick(item);
    }
    if (!handled && callback != null) {
      handled = callback.onMenuItemClick(item);
    }
    // Closes whether or not anyone handled the press.
    close();
    return handled;
  }

  // Adapter of the popover's list

  @Override
  public int getCount() {
    // Each adapter call rebuilds the visible list, so positions follow the current visibility;
    // e.g. with items A, hidden B and C, position 1 is C.
    return visibleItems().size();
  }

  @Override
  public long getItemId(int position) {
    return visibleItems().get(position).getItemId();
  }

  @Override
  public boolean isEnabled(int position) {
    return visibleItems().get(position).isEnabled();
  }

  @Override
  public boolean areAllItemsEnabled() {
    // False so the list asks isEnabled per position and disabled rows can't be clicked.
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses a recycled row only if it is a CheckedTextView; every property is set below because a
    // recycled row still shows its last item.
    CheckedTextView row = convertView instanceof CheckedTextView
        ? (CheckedTextView) convertView
        : createRow(parent.getContext());
    PopoverMenuItem item = visibleItems().get(position);
    row.setText(item.getTitle());
    Drawable icon = item.getIcon();
    // A null icon clears any icon left on a recycled row.
    row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    if (item.isCheckable()) {
      row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
      row.setChecked(item.isChecked());
    } else {
      // Clearing the check mark keeps a recycled row from showing the box of a checkable item it
      // showed before.
      row.setCheckMarkDrawable(null);
      row.setChecked(false);
    }
    row.setEnabled(item.isEnabled());
    return row;
  }

  private static CheckedTextView createRow(Context context) {
    CheckedTextView row = new CheckedTextView(context);
    // 12dp in pixels for this display, e.g. 24px at density 2.0; used both as padding and as the
    // gap between icon and text.
    int padding = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    row.setPadding(padding, padding, padding, padding);
    row.setCompoundDrawablePadding(padding);
    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    return row;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position counts visible items, matching getView.
    performItemAction(visibleItems().get(position));
  }
}
