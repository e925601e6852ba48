package com.facebook.orca.compose;

import android.view.View;

/**
 * Told when the user flings upward from a {@link ComposerButton}.
 */
public interface ComposerButton$OnFlingUpListener {
  void onFlingUp(View view);
}
