/*
 * Shows menu items as a grid in a popup pinned to the bottom of the screen. A transparent overlay
 * is added inside the anchor view, and any touch on it dismisses the menu. setItems replaces the
 * list only while the menu is closed. show() notifies the CustomMenuManager and lays items out in
 * three columns in portrait or six in landscape. Each enabled item's click goes to the subclass,
 * the manager and the hosting activity. dismiss() closes the popup, removes the overlay and logs
 * leaving the module that show() entered. Subclasses supply the item handler and the analytics
 * tag.
 */
package com.facebook.ui.custommenu;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.util.LoggerUtils;
import com.facebook.inject.FbInjector;
import com.facebook.menu.ExportMenuToFbHostActivity;

import java.util.ArrayList;

public abstract class CustomMenu {
  /**
   * Package-private; used for inflation, resources and the display, and checked on each click for
   * the two activity callback interfaces.
   */
  Context context = null;
  private LayoutInflater inflater = null;
  private PopupWindow popupWindow = null;
  private View menuView;
  private View overlayView;
  /**
   * open and expanded are set by show() and cleared by dismiss(), while a non-null popupWindow
   * means the grid was actually drawn.
   */
  private boolean open = false;
  private boolean expanded = false;
  /**
   * Full row count from the last show(), computed even when only the collapsed rows are drawn.
   */
  private int rowCount = 0;

  protected final InteractionLogger interactionLogger;
  protected final CustomMenuManager menuManager;

  private ArrayList<CustomMenuItem> items = new ArrayList<CustomMenuItem>();

  public CustomMenu(Context context, LayoutInflater inflater) {
    this.context = context;
    this.inflater = inflater;

    FbInjector injector = FbInjector.get(context);
    this.interactionLogger = injector.getInstance(InteractionLogger.class);
    this.menuManager = injector.getInstance(CustomMenuManager.class);
  }

  public boolean isShowing() {
    return open;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Synchronized with show() and dismiss(). While the menu is open the new list is dropped, not
   * kept for later, so set items before show() or after dismiss().
   */
  public synchronized void setItems(ArrayList<CustomMenuItem> items) {
    if (open == false) {
      this.items = items;
    }
  }

  public synchronized void show(View anchor, boolean expand, boolean animate) {
    // The manager is told the menu will show, and the flags are set, even when the early return
    // below skips drawing. With no items, or a popup already showing, the menu is still marked open.
    notifyManagerReset();
    open = true;
    expanded = expand;

    int count = items.size();
    // A non-null popup means a grid is already drawn, so a second show() does not stack another
    // popup.
    if (count < 1 || popupWindow != null) {
      return;
    }

    // bounce the menu up from the bottom of screen, so we don't
    // need to worry about keyboards, etc.
    Display display = ((WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    // Orientation comes from comparing the display's sides: a 1280x800 display counts as
    // landscape.
    boolean isScreenLandscape = display.getWidth() > display.getHeight();

    // Add an overlay to prevent user input and to dismiss the menu
    if (overlayView == null) {
      overlayView = new View(context);
      overlayView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
      overlayView.setOnTouchListener(new OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
          dismiss();
          return true;
        }
      });
      ((ViewGroup) anchor).addView(overlayView, new WindowManager.LayoutParams(
          ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }
    // Raises the overlay above the anchor's other children so it catches touches outside the
    // popup.
    overlayView.bringToFront();

    menuView = inflater.inflate(R.layout.menu, null);
    // Created non-focusable, then widened to the full display width below.
    popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false);
    if (animate) {
      popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
    }
    popupWindow.setWidth(display.getWidth());
    popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

    // Worked case: portrait with 8 items gives rowCount = 8/3 + 1 = 3, but collapsed shows 2 rows
    // (6 cells). Since 8 > 6, the sixth cell becomes "more", and items 5 to 7 stay hidden.
    int columnCount = isScreenLandscape ? 6: 3;
    int rowCountOrig = isScreenLandscape ? 1: 2;
    // Ceiling division of the item count by the column count.
    rowCount = (count / columnCount) + ((count % columnCount == 0) ? 0: 1);
    int rowCountActual = expanded ? rowCount : rowCountOrig;

    TableLayout table = (TableLayout) menuView.findViewById(R.id.custom_menu_table);
    table.removeAllViews();
    // When collapsed with few items, later rows can hold no cells: portrait with 2 items still
    // adds an empty second row.
    for (int i = 0; i < rowCountActual; ++i) {
      TableRow row = new TableRow(context);
      row.setLayoutParams(new WindowManager.LayoutParams(
          ViewGroup.LayoutParams.FILL_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));

      for (int j = 0; j < columnCount
          && (i * columnCount + j) < count; ++j) {
        final CustomMenuItem item;
        // Only the bottom-right cell of a collapsed grid with overflowing items is replaced.
        if (i == rowCountActual - 1 && j == columnCount - 1
            && count > rowCountActual * columnCount && !expanded) {
          // Last cell becomes a "more" entry when not all items fit
          item = new CustomMenuItem();
          item.setLabel(context.getResources().getString(R.string.custom_menu_more));
          // Same id the click handler checks to keep the menu open.
          item.setId(1006);
          item.setIconResource(R.drawable.menu_icon_more);
        } else {
          item = items.get(i * columnCount + j);
        }

        View itemView = inflater.inflate(R.layout.menu_item, null);
        TextView itemText = (TextView) itemView.findViewById(R.id.menu_item_text);
        itemText.setText(item.getLabel());
        ImageView itemIcon = (ImageView) itemView.findViewById(R.id.menu_item_icon);
        itemIcon.setImageResource(item.getIconResource());

        if (item.isEnabled() == false) {
          // ImageView alpha runs from 0 to 255, so disabled icons draw at about 30% opacity.
          itemIcon.setAlpha(75);
          itemText.setTextColor(context.getResources().getColor(R.color.menu_item_text_disabled));

          // Disabled items get no click listener, so none of the callbacks below fire for them.
          itemView.setClickable(false);
        } else {
          itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              // Order: subclass hook, then manager, then whichever host activity interfaces the
              // context implements, then dismissal.
              onItemSelected(item);
              menuManager.onMenuItemSelected(item);

              if (context instanceof CustomMenuActivity) {
                ((CustomMenuActivity) context).onMenuItemClicked(item);
              }

              if (context instanceof ExportMenuToFbHostActivity) {
                ((ExportMenuToFbHostActivity) context).onCustomMenuItemSelected(item.getId());
              }

              // Clicking "more" leaves the menu open; every other item closes it.
              if (item.getId() != 1006) {
                dismiss();
              }
            }
          });
        }

        row.addView(itemView);
      }

      table.addView(row);
    }

    // Logged only when a grid was drawn; dismiss() logs the matching exit only while the popup
    // exists.
    LoggerUtils.getNavigationLogger(context).enterModule(getAnalyticsTag(), false);
  }

  public synchronized void dismiss() {
    // Flags are cleared even when show() returned early without drawing.
    open = false;
    expanded = false;

    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
      LoggerUtils.getNavigationLogger(context).exitModule(getAnalyticsTag());
    }

    if (overlayView != null) {
      // Removes the overlay from its parent, the anchor it was added to, so the next show()
      // creates a new one.
      ViewGroup parent = (ViewGroup) overlayView.getParent();
      parent.removeView(overlayView);
      overlayView = null;
    }
  }

  private void notifyManagerReset() {
    // Runs at the start of every show(), before the checks that may skip drawing.
    menuManager.onMenuWillShow();
  }

  protected abstract void onItemSelected(CustomMenuItem item);

  protected abstract AnalyticsTag getAnalyticsTag();
}
