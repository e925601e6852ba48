/*
 * Shows a person's actions as menu items and reports taps on them as enum values to a listener.
 * setItems uses each enum constant's ordinal as the menu item id, and the click handler maps the
 * id back through values()[id], so the ids only resolve correctly while the enum order is
 * unchanged. Every constructor calls initialize, which allows at most four visible buttons and
 * installs both handlers.
 */
package com.facebook.timeline.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.facebook.fbui.plutonium.PlutoniumActionBar;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar$InlineActionBarMenuHandler;
import com.google.common.collect.ImmutableList;

public class PersonActionBar extends PlutoniumActionBar {
  /**
   * One static instance is shared by every bar, because the handler keeps no state.
   */
  private static final PersonTextAppearanceHandler textAppearanceHandler =
      new PersonTextAppearanceHandler();
  /**
   * Null until setListener is called; clicks made before then are not handled here.
   */
  PersonActionBar$Listener listener;

  private final InlineActionBar$InlineActionBarMenuHandler menuHandler =
      new InlineActionBar$InlineActionBarMenuHandler() {
        @Override
        public boolean onMenuItemClicked(MenuItem item) {
          // Clicks on disabled items are consumed without notifying the listener.
          if (!item.isEnabled()) {
            return true;
          }

          if (listener == null) {
            // Returning false reports the click as unhandled when no listener is set.
            return false;
          }

          // For example, id 2 selects the third enum constant, the one whose ordinal setItems
          // wrote as that item's id.
          PersonActionBarItems targetItem = PersonActionBarItems.values()[item.getItemId()];
          listener.onItemClicked(targetItem);
          return true;
        }
      };

  public PersonActionBar(Context context) {
    super(context);
    initialize();
  }

  public PersonActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public PersonActionBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    setMaxNumOfVisibleButtons(4);
    setButtonOrientation(1);
    setInlineActionBarTextAppearanceHandler(textAppearanceHandler);
    setInlineActionBarMenuHandler(menuHandler);
  }

  public void setListener(PersonActionBar$Listener listener) {
    this.listener = listener;
  }

  public void setItems(ImmutableList<PersonActionBarItems> items) {
    beginMenuUpdate();
    clear();

    // The enum ordinal serves as the menu item id.
    for (PersonActionBarItems item : items) {
      addMenuItem(0, item.ordinal(), 0, item.labelResId)
        .setShowAsActionFlags(item.showAsAction)
        .setIcon(item.iconMediumResId)
        .setEnabled(item.enabled);
    }

    endMenuUpdate();
  }
}
