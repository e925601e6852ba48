package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import javax.annotation.Nullable;

/**
 * A one-line field of the suggest edits list (name, phone, website, ...): the user's current
 * value, with the field's placeholder as the hint when it is empty.
 */
public class SuggestEditsTextFieldView extends LinearLayout {

  private final EditText fieldText;

  public SuggestEditsTextFieldView(Context context) {
    this(context, null);
  }

  public SuggestEditsTextFieldView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    fieldText = new EditText(context);
    fieldText.setSingleLine(true);
    addView(fieldText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setFieldHintText(@Nullable String hintText) {
    fieldText.setHint(hintText);
  }

  public void setFieldText(@Nullable String text) {
    fieldText.setText(text);
  }
}
