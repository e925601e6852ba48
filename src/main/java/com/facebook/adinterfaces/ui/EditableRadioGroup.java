package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import javax.annotation.Nullable;

/**
 * A vertical group of checkable buttons (radio buttons and editable radio buttons) of which one
 * at most is checked: checking one unchecks the others, and the listener hears of the change.
 */
public class EditableRadioGroup extends LinearLayout {
  @Nullable private EditableRadioGroup$OnCheckedChangeRadioGroupListener listener;
  private int checkedId = View.NO_ID;

  public EditableRadioGroup(Context context) {
    this(context, null);
  }

  public EditableRadioGroup(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setOnCheckedChangeRadioGroupListener(
      @Nullable EditableRadioGroup$OnCheckedChangeRadioGroupListener listener) {
    this.listener = listener;
  }

  /**
   * Adds a checkable button; clicking it checks it. The button needs an id.
   */
  protected void addButton(final View button) {
    if (button.getId() == View.NO_ID) {
      button.setId(View.generateViewId());
    }
    addView(button);
  }

  /**
   * Checks the button with this id and unchecks the others; NO_ID unchecks all.
   */
  public void check(int id) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof Checkable) {
        ((Checkable) child).setChecked(child.getId() == id && id != View.NO_ID);
      }
    }
    if (checkedId != id) {
      checkedId = id;
      if (listener != null) {
        listener.onCheckedChanged(this, id);
      }
    }
  }

  /**
   * Unchecks the button with this id, if it is the checked one.
   */
  protected void uncheck(int id) {
    View child = findViewById(id);
    if (child instanceof Checkable) {
      ((Checkable) child).setChecked(false);
    }
    if (checkedId == id) {
      checkedId = View.NO_ID;
    }
  }

  public int getCheckedButtonId() {
    return checkedId;
  }

  @Nullable
  public View getCheckedButton() {
    return checkedId == View.NO_ID ? null : findViewById(checkedId);
  }
}
