package com.facebook.messaging.payment.value.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps a payment amount field a valid amount as the user types: digits with at most one decimal
 * point, at most two digits after it, no leading zeros, and no more than the largest amount a
 * payment may carry. An edit that breaks a rule is taken back, and the callback told why; an edit
 * that stands is told as a character added or removed.
 */
public class PaymentValueFormattingTextWatcher implements TextWatcher {

  /**
   * Told what happened to the amount.
   */
  public interface Callback {
    void onValueChanged();

    /** A character was typed; cursor is where it went. */
    void onCharacterAdded(int cursor);

    void onCharacterRemoved();

    /** The edit was taken back because the amount would pass the largest one. */
    void onValueTooLarge();

    /** The edit was taken back because it was no amount. */
    void onInvalidInput();
  }

  /** The largest amount a payment may carry, in whole units. */
  static final long MAX_VALUE = 9999;
  static final int MAX_DECIMALS = 2;

  @Nullable private Callback callback;
  private String previousText = "";
  private boolean reverting;

  @Inject
  public PaymentValueFormattingTextWatcher() {
  }

  /**
   * A new watcher on every call: each amount field keeps its own previous text.
   */
  public static PaymentValueFormattingTextWatcher getInstance(InjectorLike injector) {
    return new PaymentValueFormattingTextWatcher();
  }

  public void setCallback(@Nullable Callback callback) {
    this.callback = callback;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    if (!reverting) {
      previousText = text.toString();
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (reverting) {
      return;
    }
    String text = editable.toString();
    if (!isWellFormed(text)) {
      revert(editable);
      if (callback != null) {
        callback.onInvalidInput();
      }
      return;
    }
    if (isTooLarge(text)) {
      revert(editable);
      if (callback != null) {
        callback.onValueTooLarge();
      }
      return;
    }
    if (callback == null) {
      return;
    }
    if (text.length() > previousText.length()) {
      callback.onCharacterAdded(firstDifference(previousText, text));
    } else if (text.length() < previousText.length()) {
      callback.onCharacterRemoved();
    }
    callback.onValueChanged();
  }

  private void revert(Editable editable) {
    reverting = true;
    try {
      editable.replace(0, editable.length(), previousText);
    } finally {
      reverting = false;
    }
  }

  /**
   * Digits with at most one point, at most two digits after it, and no leading zero before
   * another digit ("0.5" is fine, "05" is not); "" and "." are fine while typing.
   */
  static boolean isWellFormed(String text) {
    int point = text.indexOf('.');
    if (point != text.lastIndexOf('.')) {
      return false;
    }
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c != '.' && (c < '0' || c > '9')) {
        return false;
      }
    }
    String whole = point < 0 ? text : text.substring(0, point);
    if (whole.length() > 1 && whole.charAt(0) == '0') {
      return false;
    }
    return point < 0 || text.length() - point - 1 <= MAX_DECIMALS;
  }

  static boolean isTooLarge(String text) {
    int point = text.indexOf('.');
    String whole = point < 0 ? text : text.substring(0, point);
    if (whole.isEmpty()) {
      return false;
    }
    return whole.length() > Long.toString(MAX_VALUE).length()
        || Long.parseLong(whole) > MAX_VALUE;
  }

  private static int firstDifference(String before, String after) {
    int i = 0;
    while (i < before.length() && before.charAt(i) == after.charAt(i)) {
      i++;
    }
    return i;
  }
}
