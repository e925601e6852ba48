package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.facebook.resources.ui.FbTextView;

/**
 * A small badge that shows a count, e.g. the number of tags on a photo. It can be checked, to
 * show that what it counts is being edited.
 */
public class CountBadge extends FbTextView implements Checkable {

  private boolean checked;

  public CountBadge(Context context) {
    super(context);
  }

  public CountBadge(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CountBadge(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setCount(int count) {
    setText(String.valueOf(count));
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      refreshDrawableState();
    }
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (checked) {
      mergeDrawableStates(state, new int[] {android.R.attr.state_checked});
    }
    return state;
  }
}
