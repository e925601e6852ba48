package com.facebook.orca.chatheads.divehead;

import android.content.Context;

import com.facebook.orca.chatheads.bubble.BubbleContent;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

/**
 * The dive head shown in the chat heads bubble; each one is made for the bubble that asks.
 */
public class DiveHeadBubbleContent extends CustomFrameLayout implements BubbleContent {
  private DiveHeadListener listener;

  @Inject
  public DiveHeadBubbleContent(Context context) {
    super(context);
  }

  public void setListener(DiveHeadListener listener) {
    this.listener = listener;
  }
}
