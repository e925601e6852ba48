package com.facebook.photos.tagging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;

/**
 * The line over the photo in tagging mode that tells the user to tap the photo to tag. show and
 * hide fade it in and out.
 */
public class TaggingInstructions extends TextView {
  private static final long FADE_DURATION_MS = 200L;

  public TaggingInstructions(Context context) {
    this(context, null);
  }

  public TaggingInstructions(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    if (getText().length() == 0) {
      setText(R.string.tagging_instructions_text);
    }
  }

  public void show() {
    animate().cancel();
    setAlpha(0f);
    setVisibility(View.VISIBLE);
    animate().alpha(1f).setDuration(FADE_DURATION_MS).start();
  }

  public void hide() {
    animate().cancel();
    setVisibility(View.GONE);
  }
}
