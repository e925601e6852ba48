package com.facebook.composer.minutiae.widget;

/**
 * The screens of the widget's main flipper; index is the flipper child that shows each.
 */
public enum RidgeWidgetController$WidgetView {
  PROMPT(0),
  RESULT(1);

  public final int index;

  RidgeWidgetController$WidgetView(int index) {
    this.index = index;
  }
}
