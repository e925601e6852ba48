package com.facebook.messaging.payment.value.input;

/**
 * The colour of the dollar icon beside an amount: blue for a live amount, gray otherwise.
 */
public enum DollarIconEditText$DollarIconState {
  DOLLAR_ICON_BLUE,
  DOLLAR_ICON_GRAY
}
