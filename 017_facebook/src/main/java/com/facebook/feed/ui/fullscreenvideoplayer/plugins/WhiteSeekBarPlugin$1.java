/*
 * Click listener for the overflow menu button that passes the clicked view to the plugin's static
 * accessor, which shows the menu anchored to that view.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.view.View;

class WhiteSeekBarPlugin$1 implements View.OnClickListener {
    final WhiteSeekBarPlugin plugin;

    WhiteSeekBarPlugin$1(WhiteSeekBarPlugin whiteSeekBarPlugin) {
        this.plugin = whiteSeekBarPlugin;
    }

    @Override
    public void onClick(View view) {
        WhiteSeekBarPlugin.callShowOverflowMenu(this.plugin, view);
    }
}
