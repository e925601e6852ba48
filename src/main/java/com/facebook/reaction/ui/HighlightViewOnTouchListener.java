package com.facebook.reaction.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import com.facebook.R;

/**
 * Press feedback for a reaction row: the row takes the pressed wash while touched and gets its
 * own background back when the touch ends. The event is not consumed, so clicks still fire. One
 * listener may serve many rows.
 */
public class HighlightViewOnTouchListener implements View.OnTouchListener {

  private final Map<View, Drawable> idleBackgrounds = new WeakHashMap<>();

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN && !idleBackgrounds.containsKey(v)) {
      idleBackgrounds.put(v, v.getBackground());
      v.setBackgroundDrawable(
          new ColorDrawable(v.getResources().getColor(R.color.fbui_wash_mobile)));
    } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        && idleBackgrounds.containsKey(v)) {
      v.setBackgroundDrawable(idleBackgrounds.remove(v));
    }
    return false;
  }
}
