package com.facebook.orca.compose;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told what the user does with the actions of an {@link ExtensibleComposerActionContainer}: a
 * click on a button or on its popup item, a touch on a button (a hold, as for voice clips), and
 * an upward fling from a button.
 */
public interface ExtensibleComposerActionContainer$ComposerActionListener {
  void onActionClicked(ComposerActionItem item);

  /** Returns true if the listener consumed the touch. */
  boolean onActionTouched(ComposerActionItem item, View view, MotionEvent event);

  void onActionFlungUp(ComposerActionItem item);
}
