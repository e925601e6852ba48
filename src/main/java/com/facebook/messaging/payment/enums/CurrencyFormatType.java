package com.facebook.messaging.payment.enums;

/**
 * How an amount of money is written: with or without the currency symbol, and with or without
 * decimals that are all zero ("$12" for "$12.00").
 */
public enum CurrencyFormatType {
  CURRENCY_SYMBOL_AND_EMPTY_DECIMALS,
  NO_CURRENCY_SYMBOL,
  NO_EMPTY_DECIMALS,
  NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS
}
