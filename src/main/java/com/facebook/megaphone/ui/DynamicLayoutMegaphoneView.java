package com.facebook.megaphone.ui;

import android.content.Context;

import com.facebook.fbui.widget.megaphone.Megaphone;

/**
 * A megaphone row of the feed (FeedBaseRowTypes); its content is set through Megaphone's setters.
 */
public class DynamicLayoutMegaphoneView extends Megaphone {

  public DynamicLayoutMegaphoneView(Context context) {
    super(context);
  }
}
