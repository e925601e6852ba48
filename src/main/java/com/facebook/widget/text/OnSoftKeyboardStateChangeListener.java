package com.facebook.widget.text;

import android.view.View;

/**
 * Told when the soft keyboard opens or closes over a view.
 */
public interface OnSoftKeyboardStateChangeListener {
  void onSoftKeyboardShown(View view);

  void onSoftKeyboardHidden(View view);
}
