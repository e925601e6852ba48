package com.facebook.messaging.payment.method.input.formatting;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.input.PaymentMethodInputFormattingUtils;

import javax.inject.Inject;

/**
 * Handles formatting of the credit card text as it is being typed in.
 */
public class CardFormattingTextWatcher implements TextWatcher {
  private PaymentMethodInputFormattingUtils formattingUtils;
  /**
   * Set while this watcher edits s, so the edit events it triggers are ignored.
   */
  private boolean isFormatting;

  /**
   * Set by beforeTextChanged and read in the following afterTextChanged.
   */
  private boolean deletingDash;
  private int dashPosition;
  private boolean cursorAfterDash;

  private static CardFormattingTextWatcher createInstance(InjectorLike injector) {
    return new CardFormattingTextWatcher(PaymentMethodInputFormattingUtils.getInstance(injector));
  }

  public static CardFormattingTextWatcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public CardFormattingTextWatcher(PaymentMethodInputFormattingUtils formattingUtils) {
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

    // By now the dash is already gone, so one digit next to it is removed as well. After backspace
    // the digit before it goes, otherwise the one after. Example: "1234-5678" with backspace at 5
    // becomes "12345678", and index 3 is deleted to give "1235678".
    if (deletingDash && dashPosition > 0) {
        if (cursorAfterDash && dashPosition - 1 < s.length()) {
          s.delete(dashPosition - 1, dashPosition);
        } else if (dashPosition < s.length()) {
          s.delete(dashPosition, dashPosition + 1);
        }
    }

    // Reformats after the optional extra deletion; isFormatting keeps these edits from
    // re-entering.
    formattingUtils.formatCardNumber(s);

    isFormatting = false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (isFormatting) {
      return;
    }

    // If user is deleting dash, we want to delete digit before/after it depending on
    // where the cursor is.
    int start_sel = Selection.getSelectionStart(s);
    int end_sel = Selection.getSelectionEnd(s);
    // Only a single character removed at a collapsed cursor counts, and only when that character
    // is a dash.
    if (s.length() > 1 // > so we don't delete the only digit left
        && count == 1 // highlighted 1 character
        && after == 0 // removing a character
        && s.charAt(start) == '-' // deleted character is dash
        && start_sel == end_sel // cursor selection (as opposed to highlighting)
        ) {
      deletingDash = true;
      dashPosition = start;
      // A cursor just past the dash means backspace; otherwise it is a forward delete.
      cursorAfterDash = (start_sel == start + 1);
    } else {
      deletingDash = false;
    }
  }
}
