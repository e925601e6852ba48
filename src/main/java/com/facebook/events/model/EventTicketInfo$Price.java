package com.facebook.events.model;

import java.math.BigDecimal;
import java.util.Currency;

import javax.annotation.Nullable;

/**
 * A ticket price as the server sends it: an integer amount with the count of decimal places it
 * carries (1250 with offset 2 is 12.50), and the currency code.
 */
public class EventTicketInfo$Price {
  public final int amountWithOffset;
  public final int offset;
  @Nullable public final String currency;

  public EventTicketInfo$Price(int amountWithOffset, int offset, @Nullable String currency) {
    this.amountWithOffset = amountWithOffset;
    this.offset = offset;
    this.currency = currency;
  }

  public final BigDecimal getAmount() {
    return BigDecimal.valueOf(amountWithOffset, offset);
  }

  /** The amount with the currency's symbol, or with its code when the code is unknown. */
  public final String getFormattedAmount() {
    String amount = getAmount().toPlainString();
    if (currency == null) {
      return amount;
    }
    try {
      return Currency.getInstance(currency).getSymbol() + amount;
    } catch (IllegalArgumentException e) {
      return amount + " " + currency;
    }
  }
}
