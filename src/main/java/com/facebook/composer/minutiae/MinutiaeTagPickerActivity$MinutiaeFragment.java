package com.facebook.composer.minutiae;

/**
 * A screen of the minutiae picker (the verbs, or the objects of one verb) as its activity sees
 * it.
 */
public interface MinutiaeTagPickerActivity$MinutiaeFragment {
  /** Loads and shows the screen's content again (after a Ridge opt-in change, say). */
  void refresh();
}
