package com.facebook.uicontrib.seekbar;

/**
 * Told when the range of a {@link RangeSeekBar} moves, and when the user lets go of it.
 */
public interface OnRangeSeekBarChangeListener {

  void onRangeChanged(float start, float end);

  void onRangeChangeCompleted(float start, float end);
}
