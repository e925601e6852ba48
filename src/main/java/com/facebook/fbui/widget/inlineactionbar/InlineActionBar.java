/*
 * Shows the visible items of its own MenuBuilder as a row of equal-width buttons. Adding or
 * clearing items and changing most button settings calls rebuildButtons, which removes every
 * button and makes new ones from the menu. Between beginMenuUpdate and endMenuUpdate rebuilds are
 * held back, and endMenuUpdate does one rebuild at the end. A button click passes its menu item to
 * the menu handler, if one is set.
 */
package com.facebook.fbui.widget.inlineactionbar;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * A row of buttons made from menu items: items are added between beginMenuUpdate and
 * endMenuUpdate, and the visible ones (at most the set number, in menu order) show as buttons
 * with their icon and title. A click goes to the menu handler.
 */
public class InlineActionBar extends LinearLayout {
  private final MenuBuilder menu;
  /**
   * Integer.MAX_VALUE lets every visible item become a button.
   */
  private int maxNumOfVisibleButtons = Integer.MAX_VALUE;
  private int buttonOrientation = LinearLayout.HORIZONTAL;
  /**
   * A theme resource; 0 falls back to getDefaultTheme.
   */
  private int buttonStyle;
  private int textAppearance;
  /**
   * True between beginMenuUpdate and endMenuUpdate; rebuildButtons returns at once while it is
   * set.
   */
  private boolean updating;
  @Nullable private InlineActionBar$InlineActionBarMenuHandler menuHandler;
  @Nullable private InlineActionBar$InlineActionBarTextAppearanceHandler textAppearanceHandler;

  public InlineActionBar(Context context) {
    this(context, null);
  }

  public InlineActionBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InlineActionBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(LinearLayout.HORIZONTAL);
    menu = new MenuBuilder(context);
  }

  /** The theme the buttons are made in; 0 for the bar's own. */
  protected int getDefaultTheme() {
    return 0;
  }

  public void setButtonBackgroundResources(int buttonStyle) {
    this.buttonStyle = buttonStyle;
    rebuildButtons();
  }

  public void setTextAppearance(int textAppearance) {
    this.textAppearance = textAppearance;
    rebuildButtons();
  }

  public void setMaxNumOfVisibleButtons(int maxNumOfVisibleButtons) {
    this.maxNumOfVisibleButtons = maxNumOfVisibleButtons;
    rebuildButtons();
  }

  /** How a button lays out its icon and title: {@link LinearLayout#HORIZONTAL} or VERTICAL. */
  public void setButtonOrientation(int buttonOrientation) {
    this.buttonOrientation = buttonOrientation;
    rebuildButtons();
  }

  public void setInlineActionBarMenuHandler(
      @Nullable InlineActionBar$InlineActionBarMenuHandler menuHandler) {
    // No rebuild is needed here: each button's click listener reads this field at the time of the
    // click.
    this.menuHandler = menuHandler;
  }

  public void setInlineActionBarTextAppearanceHandler(
      @Nullable InlineActionBar$InlineActionBarTextAppearanceHandler textAppearanceHandler) {
    this.textAppearanceHandler = textAppearanceHandler;
    rebuildButtons();
  }

  /** Holds the buttons as they are until endMenuUpdate, while items are changed. */
  public void beginMenuUpdate() {
    updating = true;
  }

  public void endMenuUpdate() {
    updating = false;
    rebuildButtons();
  }

  public void clear() {
    menu.clear();
    rebuildButtons();
  }

  public MenuItem addMenuItem(int groupId, int itemId, int order, int titleRes) {
    MenuItem item = menu.add(groupId, itemId, order, titleRes);
    rebuildButtons();
    return item;
  }

  private void rebuildButtons() {
    if (updating) {
      return;
    }
    removeAllViews();
    int shown = 0;
    // Hidden items are skipped and do not count toward the cap. With a cap of 2 and items A
    // (hidden), B, C and D, the buttons are B and C.
    for (int i = 0; i < menu.size() && shown < maxNumOfVisibleButtons; i++) {
      MenuItem item = menu.getItem(i);
      if (!item.isVisible()) {
        continue;
      }
      // Width 0 with weight 1 shares the row's width equally among the buttons.
      addView(createButton(item), new LinearLayout.LayoutParams(
          0, LayoutParams.WRAP_CONTENT, 1f));
      shown++;
    }
  }

  private View createButton(final MenuItem item) {
    Context context = getContext();
    // buttonStyle wins over the default theme; when both are 0 the bar's own context is used
    // unchanged.
    int theme = buttonStyle != 0 ? buttonStyle : getDefaultTheme();
    if (theme != 0) {
      context = new ContextThemeWrapper(context, theme);
    }
    TextView button = new InlineActionButton(context);
    button.setGravity(Gravity.CENTER);
    button.setText(item.getTitle());
    button.setEnabled(item.isEnabled());
    // When a text appearance handler is set, it picks the appearance for each item and overrides
    // the bar-wide setting. A 0 from either source leaves the button's own appearance.
    int appearance = textAppearanceHandler != null
        ? textAppearanceHandler.getTextAppearance(item)
        : textAppearance;
    if (appearance != 0) {
      button.setTextAppearance(context, appearance);
    }
    // VERTICAL puts the icon above the title; any other value puts it to the left of the title.
    if (buttonOrientation == LinearLayout.VERTICAL) {
      button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
    } else {
      button.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
    }
    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks do nothing when no handler is set.
        if (menuHandler != null) {
          menuHandler.onMenuItemClicked(item);
        }
      }
    });
    return button;
  }
}
