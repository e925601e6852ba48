/*
 * Puts a PopoverMenu in a PopoverWindow: setMenu wires the menu so closing it dismisses the window
 * and unhandled presses reach this window's listener. show binds a new list to the menu; dismiss
 * tells the menu it went away.
 */
package com.facebook.fbui.popover;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;

import javax.annotation.Nullable;

/**
 * A popover that shows a {@link PopoverMenu} as a list; pressing an item closes it.
 */
public class PopoverMenuWindow extends PopoverWindow {

  /**
   * Hears presses of the menu's items that have no listener of their own.
   */
  public interface OnMenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
  }

  private PopoverMenu menu;
  @Nullable private OnMenuItemClickListener onMenuItemClickListener;

  public PopoverMenuWindow(Context context) {
    super(context);
    // Every window starts with an empty menu, so getMenu never returns null.
    setMenu(new PopoverMenu(context));
  }

  public PopoverMenu getMenu() {
    return menu;
  }

  public PopoverMenu getPopoverMenu() {
    return menu;
  }

  public void setMenu(PopoverMenu menu) {
    this.menu = menu;
    menu.setMenuPresenter(new PopoverMenu.MenuPresenter() {
      @Override
      public void onCloseMenu(PopoverMenu popoverMenu, boolean closeAll) {
      }

      @Override
      public void close() {
        dismiss();
      }
    });
    menu.setCallback(new PopoverMenu.Callback() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // The listener is read at press time, so one set after setMenu still gets the presses.
        return onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(item);
      }
    });
  }

  public void inflateMenu(int menuRes) {
    // MenuInflater adds each item through the menu's add methods, so inflated items are sorted
    // like those added in code.
    new MenuInflater(getContext()).inflate(menuRes, menu);
  }

  public void setOnMenuItemClickListener(@Nullable OnMenuItemClickListener listener) {
    this.onMenuItemClickListener = listener;
  }

  /**
   * The list the menu shows in; subclasses may limit it.
   */
  protected PopoverListView createListView() {
    PopoverListView listView = new PopoverListView(getContext());
    listView.setAdapter(menu);
    listView.setOnItemClickListener(menu);
    return listView;
  }

  @Override
  public void show() {
    setContentView(createListView());
    super.show();
  }

  @Override
  public void dismiss() {
    // Read before super.dismiss, so the menu hears of a dismissal only when the window was
    // showing.
    boolean wasShowing = isShowing();
    super.dismiss();
    if (wasShowing) {
      menu.onDismiss(null);
    }
  }
}
