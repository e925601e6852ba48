package com.facebook.composer.minutiae.widget;

/**
 * A prompt the widget's text flipper shows: its index is the flipper child that holds the text.
 */
public class RidgeWidgetController$RidgePrompt {
  public final int index;

  public RidgeWidgetController$RidgePrompt(int index) {
    this.index = index;
  }
}
