/*
 * Bottom-anchored popup menu that lays CustomMenuItems out in a table grid above a full-screen
 * overlay, and a touch on that overlay dismisses the menu. show first asks the CustomMenuManager
 * to prepare, then inflates a grid sized by orientation; when the menu is collapsed and there are
 * too many items, the last cell becomes a More item. dismiss tears down the popup and the overlay.
 * Item clicks go to the subclass, to the manager and, when the context implements them, to the
 * host activity interfaces. Subclasses supply the analytics tag used to log navigation entry and
 * exit.
 */
package com.facebook.ui.custommenu;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.facebook.pages.app.menu.PagesManagerCustomMenuController;

import java.util.ArrayList;

public abstract class CustomMenu {
    protected final InteractionLogger interactionLogger;
    protected final CustomMenuManager menuManager;
    private View menuView;
    private View overlayView;
    Context context = null;
    private LayoutInflater layoutInflater = null;
    private PopupWindow popupWindow = null;
    /**
     * show sets this even when no popup gets built, and only dismiss clears it; setItems refuses
     * changes while it is true.
     */
    private boolean open = false;
    private boolean expanded = false;
    /**
     * The number of rows needed to fit every item at the current column count, recomputed on each
     * show that builds a popup.
     */
    private int rowCount = 0;
    private ArrayList<CustomMenuItem> items = new ArrayList();

    class OverlayTouchListener implements View.OnTouchListener {
        OverlayTouchListener() {
        }

        public boolean onTouch(View v, MotionEvent event) {
            CustomMenu.this.dismiss();
            return true;
        }
    }

    class ItemClickListener implements View.OnClickListener {
        final CustomMenuItem item;

        ItemClickListener(CustomMenuItem customMenuItem) {
            this.item = customMenuItem;
        }

        /**
         * The notifications go in order: subclass, menu manager, then the context if it is a
         * CustomMenuActivity and again if it is an ExportMenuToFbHostActivity. Both casts can
         * apply to one context.
         */
        public void onClick(View v) {
            CustomMenu.this.onItemSelected(this.item);
            CustomMenu.this.menuManager.onMenuItemSelected(this.item);
            if (CustomMenu.this.context instanceof CustomMenuActivity) {
                ((CustomMenuActivity) CustomMenu.this.context).onMenuItemClicked(this.item);
            }
            if (CustomMenu.this.context instanceof ExportMenuToFbHostActivity) {
                ((ExportMenuToFbHostActivity) CustomMenu.this.context).onMenuItemSelected(this.item.getId());
            }
            // 1006 is the id show gives the More cell, so choosing More leaves the menu open while
            // every other item closes it.
            if (this.item.getId() != 1006) {
                CustomMenu.this.dismiss();
            }
        }
    }

    protected abstract AnalyticsTag getAnalyticsTag();

    protected abstract void onItemSelected(CustomMenuItem customMenuItem);

    public CustomMenu(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
        FbInjector injector = FbInjector.get(context);
        this.interactionLogger = (InteractionLogger) InteractionLogger.getInstance(injector);
        this.menuManager = (CustomMenuManager) PagesManagerCustomMenuController.getInstance(injector);
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public synchronized void setItems(ArrayList<CustomMenuItem> items) {
        // Calls made while the menu is open are dropped silently.
        if (!this.open) {
            this.items = items;
        }
    }

    public synchronized void show(View parent, boolean expand, boolean showAnimation) {
        prepare();
        this.open = true;
        this.expanded = expand;
        int numItems = this.items.size();
        // With no items, or with a popup already showing, nothing is built, even though open and
        // expanded were already updated above.
        if (numItems >= 1 && this.popupWindow == null) {
            WindowManager wm = (WindowManager) this.context.getSystemService("window");
            Display display = wm.getDefaultDisplay();
            // Landscape means the display is wider than it is tall; it selects 6 columns by 1 row
            // instead of 3 by 2.
            boolean isLandscape = display.getWidth() > display.getHeight();
            // The overlay is added to the parent once, and the parent must be a ViewGroup. It is
            // reused until dismiss removes it.
            if (this.overlayView == null) {
                this.overlayView = new View(this.context);
                this.overlayView.setBackgroundColor(this.context.getResources().getColor(17170445));
                this.overlayView.setOnTouchListener(new OverlayTouchListener());
                ((ViewGroup) parent).addView(this.overlayView, new WindowManager.LayoutParams(-1, -1));
            }
            this.overlayView.bringToFront();
            this.menuView = this.layoutInflater.inflate(R.layout.menu, null);
            this.popupWindow = new PopupWindow(this.menuView, -1, -2, false);
            if (showAnimation) {
                this.popupWindow.setAnimationStyle(16973910);
            }
            this.popupWindow.setWidth(display.getWidth());
            this.popupWindow.showAtLocation(parent, 80, 0, 0);
            int numColumns = isLandscape ? 6 : 3;
            int numRows = isLandscape ? 1 : 2;
            // Ceiling division: 7 items over 3 columns give 2 + 1 = 3 rows, while 6 items give
            // exactly 2.
            this.rowCount = (numItems / numColumns) + (numItems % numColumns == 0 ? 0 : 1);
            if (expand) {
                // Expanded mode shows every row, while collapsed mode keeps the fixed row count
                // for the orientation.
                numRows = this.rowCount;
            }
            TableLayout table = (TableLayout) this.menuView.findViewById(R.id.custom_menu_table);
            table.removeAllViews();
            for (int row = 0; row < numRows; row++) {
                TableRow tableRow = new TableRow(this.context);
                tableRow.setLayoutParams(new WindowManager.LayoutParams(-1, -2));
                for (int col = 0; col < numColumns; col++) {
                    if (row * numColumns + col < numItems) {
                        CustomMenuItem item;
                        // When collapsed with overflow, the final cell becomes More. In portrait
                        // with 7 items, cells hold items 0 to 4 and More sits at index 5, hiding
                        // items 5 and 6.
                        if (row != numRows - 1 || col != numColumns - 1 || numItems <= numRows * numColumns || expand) {
                            item = (CustomMenuItem) this.items.get((row * numColumns) + col);
                        } else {
                            item = new CustomMenuItem();
                            item.setLabel(this.context.getResources().getString(R.string.custom_menu_more));
                            item.setId(1006);
                            item.setIconResource(R.drawable.menu_icon_more);
                        }
                        View cell = this.layoutInflater.inflate(R.layout.menu_item, null);
                        TextView textView = (TextView) cell.findViewById(R.id.menu_item_text);
                        textView.setText(item.getLabel());
                        ImageView imageView = (ImageView) cell.findViewById(R.id.menu_item_icon);
                        imageView.setImageResource(item.getIconResource());
                        if (item.isEnabled()) {
                            cell.setOnClickListener(new ItemClickListener(item));
                        } else {
                            imageView.setAlpha(75);
                            textView.setTextColor(this.context.getResources().getColor(R.color.menu_item_text_disabled));
                            cell.setClickable(false);
                        }
                        tableRow.addView(cell);
                    }
                }
                table.addView(tableRow);
            }
            // Entry is logged only when a popup was actually built, which matches the exit logged
            // in dismiss.
            LoggerUtils.getNavigationLogger(this.context).enterModule(getAnalyticsTag(), false);
        }
    }

    public synchronized void dismiss() {
        this.open = false;
        this.expanded = false;
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
            // Exit is logged only when a popup existed, so repeated dismiss calls log it once.
            LoggerUtils.getNavigationLogger(this.context).exitModule(getAnalyticsTag());
        }
        // The overlay is detached from its parent and dropped, so the next show creates a fresh
        // one.
        if (this.overlayView != null) {
            ((ViewGroup) this.overlayView.getParent()).removeView(this.overlayView);
            this.overlayView = null;
        }
    }

    private void prepare() {
        this.menuManager.onMenuWillShow();
    }
}
