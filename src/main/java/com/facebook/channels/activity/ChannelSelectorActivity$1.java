package com.facebook.channels.activity;

import android.view.View;

/**
 * The close button of the channel selector: closes the screen.
 */
class ChannelSelectorActivity$1 implements View.OnClickListener {
  final ChannelSelectorActivity activity;

  ChannelSelectorActivity$1(ChannelSelectorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
