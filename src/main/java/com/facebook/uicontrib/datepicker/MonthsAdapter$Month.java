package com.facebook.uicontrib.datepicker;

/**
 * The months in spinner order, after the "no month" entry. MonthsAdapter.parseMonth reads a
 * spinner item by constant name, so the names are the month names of R.array.months_array.
 */
public enum MonthsAdapter$Month {
  NoneChosen,
  January,
  February,
  March,
  April,
  May,
  June,
  July,
  August,
  September,
  October,
  November,
  December
}
