package com.facebook.messaging.payment.method.input.validation;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

/**
 * Validates and manipulates user input for the expiration date.
 *
 * Validation will check if date is a valid expiration date.
 */
public class ExpDateInputValidator {
  private final Clock clock;
  /**
   * Reused across calls; isNotExpired resets it to the given time before reading it.
   */
  private final Calendar calendar;
  private InputValidatorCallback callback;

  @Inject
  public ExpDateInputValidator(Clock clock) {
    this.clock = clock;
    this.calendar = GregorianCalendar.getInstance();
  }

  private static ExpDateInputValidator createInstance(InjectorLike injector) {
    return new ExpDateInputValidator(SystemClockMethodAutoProvider.getInstance(injector));
  }

  @SuppressWarnings("unused")
  public static ExpDateInputValidator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public void setCallback(InputValidatorCallback callback) {
    this.callback = callback;
  }

  /**
   * Checks if the input is a non-expired credit card date and notifies the callback
   * with the result.
   * @return true if input date string is valid.
   */
  public boolean validateAndNotify(String expDate) {
    final boolean isValid = isValidDate(expDate);

    // User callback.
    if (callback != null) {
      if (isValid) {
        callback.onValid();
      } else {
        callback.onInvalid();
      }
    }

    return isValid;
  }

  /**
   * Checks if the credit card date string is valid.
   * Valid dates have the format MM/YY and aren't expired.
   * @return true if input is valid.
   */
  public boolean isValidDate(String expDate) {
    if (StringUtil.isEmpty(expDate)) {
      return false;
    }

    // This check guarantees two parts for the split and numeric text for parseInt below.
    if (!expDate.matches("\\d{2}\\/\\d{2}")) { // e.g. 12/14
      return false;
    }

    return isValidExpDate(expDate, clock.now());
  }

  /**
   * Checks if the expDate has not passed at the given time in millis.
   * @return true if the expDate is valid.
   */
  @VisibleForTesting
  protected boolean isValidExpDate(String expDate, long timeMillis) {
    final Iterable<String> splits = Splitter.on("/").split(expDate);
    final String strMonth = Iterables.get(splits, 0);
    final String strYear = Iterables.get(splits, 1);
    // Month and year go through parseInt, so "03/14" gives month 3 and year 14.
    return isNotExpired(Integer.parseInt(strMonth), Integer.parseInt(strYear), timeMillis);
  }

  /**
   * Returns true if the given month and year are not before the month of the given time.
   * @param month in MM format.
   * @param year in YY format.
   */
  private boolean isNotExpired(int month, int year, long timeMillis) {
     // Java calendar uses indices 0-11 for months
    final int javaMonth = month - 1;

    // Invalid dates.
    if (javaMonth < 0 || javaMonth > 11) {
      return false;
    }

    calendar.setTimeInMillis(timeMillis);

    // 4 digit year to 2 digit year, e.g. 2014 to 14.
    final int javaYear = calendar.get(Calendar.YEAR) - 2000;
    final int javaCurrentMonth = calendar.get(Calendar.MONTH);

    // A card stays valid through its expiry month. "03/14" passes in March 2014 and fails in April
    // 2014.
    return year > javaYear || (year == javaYear && javaMonth >= javaCurrentMonth);
  }
}
