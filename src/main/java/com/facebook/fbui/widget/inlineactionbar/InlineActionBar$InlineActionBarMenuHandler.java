package com.facebook.fbui.widget.inlineactionbar;

import android.view.MenuItem;

/**
 * Told when one of an inline action bar's buttons is clicked; returns whether it handled the
 * click.
 */
public interface InlineActionBar$InlineActionBarMenuHandler {
  boolean onMenuItemClicked(MenuItem item);
}
