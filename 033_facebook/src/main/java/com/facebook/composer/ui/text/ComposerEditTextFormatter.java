/*
 * Applies a minutiae icon to the composer edit text's content through
 * MinutiaeIconMetaTextFormatter and writes the result back, keeping the user's selection in place.
 */
package com.facebook.composer.ui.text;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.facebook.composer.metatext.MinutiaeIcon;
import com.facebook.composer.metatext.MinutiaeIconMetaTextFormatter;

public class ComposerEditTextFormatter {
  private final ComposerEditText editText;
  private final Resources resources;
  private final MinutiaeIconMetaTextFormatter metaTextFormatter;

  public ComposerEditTextFormatter(ComposerEditText editText, Resources resources) {
    this.editText = editText;
    this.resources = resources;
    this.metaTextFormatter = new MinutiaeIconMetaTextFormatter(resources);
  }

  public void applyIcon(MinutiaeIcon minutiaeIcon) {
    SpannableStringBuilder text = (SpannableStringBuilder) editText.getText();
    text = metaTextFormatter.applyIcon(text, minutiaeIcon, editText);

    // The selection is read before setText and restored after it, because replacing the text moves
    // the cursor. The cast above throws ClassCastException if getText does not return a
    // SpannableStringBuilder.
    int selectionStart = editText.getSelectionStart();
    int selectionEnd = editText.getSelectionEnd();
    editText.setText(text);
    editText.setSelection(selectionStart, selectionEnd);
  }
}
