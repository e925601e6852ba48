/*
 * An image button that flips its checked state on each click, shows the checked or the unchecked
 * image, and adds state_checked to its drawable state while checked. Clicks, toggle and setChecked
 * all lead to setChecked, which updates the image and drawable state and then tells the listener.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import javax.annotation.Nullable;

/**
 * A {@link PhotoButton} that a click checks and unchecks; it shows one image while checked and
 * another while not.
 */
public class PhotoToggleButton extends PhotoButton implements Checkable {

  /**
   * Told when the checked state changes, by a click or by {@link #setChecked}.
   */
  public interface OnCheckedChangeListener {
    void onCheckedChanged(PhotoToggleButton button, boolean isChecked);
  }

  private boolean checked;
  private int checkedImageResId;
  private int uncheckedImageResId;
  @Nullable private OnCheckedChangeListener onCheckedChangeListener;

  public PhotoToggleButton(Context context) {
    super(context);
  }

  public PhotoToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoToggleButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
    this.onCheckedChangeListener = listener;
  }

  public void setCheckedImageResId(int resId) {
    this.checkedImageResId = resId;
    updateImage();
  }

  public void setUncheckedImageResId(int resId) {
    this.uncheckedImageResId = resId;
    updateImage();
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void setChecked(boolean checked) {
    // Setting the state it already has does nothing, so the listener hears only real changes.
    if (this.checked == checked) {
      return;
    }
    this.checked = checked;
    updateImage();
    refreshDrawableState();
    if (onCheckedChangeListener != null) {
      onCheckedChangeListener.onCheckedChanged(this, checked);
    }
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  @Override
  public boolean performClick() {
    // The state flips before the click listeners run, so they already see the new state.
    toggle();
    return super.performClick();
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (checked) {
      mergeDrawableStates(state, new int[] {android.R.attr.state_checked});
    }
    return state;
  }

  private void updateImage() {
    int resId = checked ? checkedImageResId : uncheckedImageResId;
    // A resource id of 0 means no image was set for this state, so the current image is kept.
    if (resId != 0) {
      setImageResource(resId);
    }
  }
}
