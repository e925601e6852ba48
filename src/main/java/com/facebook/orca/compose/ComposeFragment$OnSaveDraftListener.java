package com.facebook.orca.compose;

/**
 * Told when the composer's unsent text should be kept as the thread's draft.
 */
public interface ComposeFragment$OnSaveDraftListener {
  void onSaveDraft();
}
