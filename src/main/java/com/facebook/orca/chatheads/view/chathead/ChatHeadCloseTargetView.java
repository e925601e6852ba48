package com.facebook.orca.chatheads.view.chathead;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomFrameLayout;

/**
 * The target at the bottom of the screen: a chat head dropped on it is closed.
 */
public class ChatHeadCloseTargetView extends CustomFrameLayout {

  public ChatHeadCloseTargetView(Context context) {
    super(context);
  }

  public ChatHeadCloseTargetView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
