/*
 * Pairs a radio button with a decimal number field in one horizontal row and passes the Checkable
 * calls to the button, so a radio group checks and unchecks the pair like a plain radio button.
 */
package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import javax.annotation.Nullable;

/**
 * A radio button whose value the user types: the button and, beside it, a number field.
 */
public class EditableRadioButton extends LinearLayout implements Checkable {
  private final RadioButton radioButton;
  private final EditText editText;

  public EditableRadioButton(Context context) {
    this(context, null);
  }

  public EditableRadioButton(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    radioButton = new RadioButton(context);
    // The inner button takes no clicks, so a tap on it goes to this row's click listener instead.
    radioButton.setClickable(false);
    editText = new EditText(context);
    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    addView(radioButton);
    addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  public EditText getEditText() {
    return editText;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener listener) {
    super.setOnClickListener(listener);
    // The field consumes its own taps, so it gets the same listener; tapping in to type thus also
    // checks the option.
    editText.setOnClickListener(listener);
  }

  @Override
  public boolean isChecked() {
    return radioButton.isChecked();
  }

  @Override
  public void setChecked(boolean checked) {
    radioButton.setChecked(checked);
  }

  @Override
  public void toggle() {
    setChecked(!isChecked());
  }
}
