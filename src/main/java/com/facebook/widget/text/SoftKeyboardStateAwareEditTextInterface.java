package com.facebook.widget.text;

import javax.annotation.Nullable;

/**
 * A text field that tells a listener when the soft keyboard opens or closes over it.
 */
public interface SoftKeyboardStateAwareEditTextInterface {
  void setOnSoftKeyboardVisibleListener(@Nullable OnSoftKeyboardStateChangeListener listener);
}
