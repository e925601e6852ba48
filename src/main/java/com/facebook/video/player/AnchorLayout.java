package com.facebook.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout the player's plugins are built on: children stack on top of each other, each placed
 * by its own gravity, as in a FrameLayout.
 */
public class AnchorLayout extends FrameLayout {

  public AnchorLayout(Context context) {
    this(context, null);
  }

  public AnchorLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnchorLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
