package com.facebook.timeline.widget.actionbar;

import android.view.MenuItem;

import com.facebook.R;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar$InlineActionBarTextAppearanceHandler;

class PersonTextAppearanceHandler implements InlineActionBar$InlineActionBarTextAppearanceHandler {
  @Override
  public int getTextAppearance(MenuItem item) {
    // Relies on ids being ordinals as set by PersonActionBar.setItems; any other id throws.
    PersonActionBarItems targetItem = PersonActionBarItems.values()[item.getItemId()];

    // Highlight text for FRIENDS, CANCEL_REQUEST and FOLLOWED; all other items use normal or
    // disabled text appearance depending on whether they are enabled.
    switch (targetItem) {
      // Highlighted items keep the highlighted style even when disabled.
      case FRIENDS:
      case CANCEL_REQUEST:
        return R.style.plutonium_action_bar_text_highlighted;
      case FOLLOWED:
        return R.style.plutonium_action_bar_text_highlighted;
      default:
        return item.isEnabled()
            ? R.style.plutonium_action_bar_text_normal
            : R.style.plutonium_action_bar_text_disabled;
    }
  }
}
