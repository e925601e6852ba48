package com.facebook.fbui.widget.inlineactionbar;

import android.view.MenuItem;

/**
 * Picks the text appearance (a style) of each button of an inline action bar.
 */
public interface InlineActionBar$InlineActionBarTextAppearanceHandler {
  int getTextAppearance(MenuItem item);
}
