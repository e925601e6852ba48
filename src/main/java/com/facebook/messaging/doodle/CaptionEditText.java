package com.facebook.messaging.doodle;

import android.content.Context;
import android.widget.EditText;

/**
 * The text field of the caption editor, made in code by {@link CaptionEditorView}.
 */
public class CaptionEditText extends EditText {
  public CaptionEditText(Context context) {
    super(context);
  }
}
