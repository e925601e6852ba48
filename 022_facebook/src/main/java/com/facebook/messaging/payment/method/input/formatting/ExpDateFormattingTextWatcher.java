package com.facebook.messaging.payment.method.input.formatting;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.input.PaymentMethodInputFormattingUtils;

import javax.inject.Inject;

/**
 * Handles formatting of the expiration date as it is being typed in.
 */
public class ExpDateFormattingTextWatcher implements TextWatcher {
  private PaymentMethodInputFormattingUtils formattingUtils;
  private boolean isFormatting;

  /**
   * Set by beforeTextChanged and read in the following afterTextChanged.
   */
  private boolean deletingSlash;
  private int slashPosition;

  private static ExpDateFormattingTextWatcher createInstance(InjectorLike injector) {
    return new ExpDateFormattingTextWatcher(PaymentMethodInputFormattingUtils.getInstance(injector));
  }

  public static ExpDateFormattingTextWatcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ExpDateFormattingTextWatcher(PaymentMethodInputFormattingUtils formattingUtils) {
    this.formattingUtils = formattingUtils;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public synchronized void afterTextChanged(Editable s) {
    // isFormatting flag avoids recursive calls to this method caused by editing s here.
    if (isFormatting) {
      return;
    }

    isFormatting = true;

    // The slash is already removed, so the digit before it goes too. A leading '0' of the month
    // goes along with it: "01/2" becomes "012" and then "2", while "12/5" becomes "125" and then
    // "15".
    if (deletingSlash && slashPosition > 0 && slashPosition - 1 < s.length()) {
      if (slashPosition - 2 >= 0
          && slashPosition - 2 < s.length()
          && s.charAt(slashPosition - 2) == '0') {
        s.delete(slashPosition - 2, slashPosition);
      } else {
        s.delete(slashPosition - 1, slashPosition);
      }
    }

    // Reformats after the optional deletion; isFormatting keeps these edits from re-entering.
    formattingUtils.formatExpDate(s);

    isFormatting = false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (isFormatting) {
      return;
    }

    // If user is deleting a slash, we want to delete digit before it.
    int start_sel = Selection.getSelectionStart(s);
    int end_sel = Selection.getSelectionEnd(s);
    // Only a single character removed at a collapsed cursor counts, and only when that character
    // is a slash.
    if (s.length() > 1 // > so we don't delete the only digit left
        && count == 1 // highlighted 1 character
        && after == 0 // removing a character
        && s.charAt(start) == '/' // deleted character is slash
        && start_sel == end_sel // cursor selection (as opposed to highlighting)
        ) {
      deletingSlash = true;
      slashPosition = start;
    } else {
      deletingSlash = false;
    }
  }
}
