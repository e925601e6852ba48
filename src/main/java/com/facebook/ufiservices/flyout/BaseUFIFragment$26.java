package com.facebook.ufiservices.flyout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the comment box: marks that typing started and switches the send button between
 * send and stickers.
 */
class BaseUFIFragment$26 implements TextWatcher {
  final BaseUFIFragment fragment;

  BaseUFIFragment$26(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (editable.length() > 0) {
      fragment.hasStartedTyping = true;
    }
    fragment.updateSendButton();
  }
}
