package com.facebook.rtc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The banner over a video call that tells of the call's connection; the video view hides it.
 */
public class VoipConnectionBanner extends TextView {
  public VoipConnectionBanner(Context context) {
    super(context);
  }

  public VoipConnectionBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VoipConnectionBanner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void hide() {
    setVisibility(GONE);
  }
}
