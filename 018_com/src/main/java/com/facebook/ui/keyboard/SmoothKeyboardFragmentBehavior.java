/*
 * Ties the window's soft input mode to the fragment's view lifetime. onViewCreated saves the
 * current mode and switches to adjust-pan, and onDestroyView writes the saved mode back. The two
 * calls must alternate on each listener, one view creation followed by one view destruction.
 */
package com.facebook.ui.keyboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.base.fragment.AbstractFbFragmentListener;
import com.facebook.base.fragment.FbFragment;
import com.google.common.base.Preconditions;

/**
 * Switches the hosting window to adjust-pan soft input mode once the fragment's
 * view is created and restores the previous mode afterwards.
 */
public class SmoothKeyboardFragmentBehavior extends AbstractFbFragmentListener {
  /**
   * Holds the mode saved at view creation, and -1 means nothing is saved. This value lets the
   * checks catch a second apply, or a restore with no apply before it.
   */
  private int savedSoftInputMode = -1;

  @Override
  public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
    // The cast throws ClassCastException if this listener is attached to a fragment that is not an
    // FbFragment.
    applySoftInputMode((FbFragment) fragment);
  }

  @Override
  public void onDestroyView(Fragment fragment) {
    restoreSoftInputMode((FbFragment) fragment);
  }

  private void applySoftInputMode(FbFragment fragment) {
    // Guava's checkArgument throws IllegalArgumentException here if the previous apply was never
    // restored.
    Preconditions.checkArgument(
        savedSoftInputMode == -1, "Previous soft input mode was never reset!");
    final Window window = fragment.getHostingActivity().getWindow();
    savedSoftInputMode = window.getAttributes().softInputMode;
    // Only the bits under 0xF0 are replaced and the other bits of the saved mode survive. For
    // example, 0x15 becomes 0x05 before the adjust-pan flag is ORed in.
    window.setSoftInputMode((savedSoftInputMode & ~0xF0) | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  private void restoreSoftInputMode(FbFragment fragment) {
    Preconditions.checkArgument(
        savedSoftInputMode != -1, "Previous soft input mode was never recorded!");
    final Window window = fragment.getHostingActivity().getWindow();
    window.setSoftInputMode(savedSoftInputMode);
    // Resetting to -1 lets the next onViewCreated pass its check.
    savedSoftInputMode = -1;
  }
}
