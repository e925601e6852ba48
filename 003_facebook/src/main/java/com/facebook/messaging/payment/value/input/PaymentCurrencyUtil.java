/*
 * Formats payment amounts given in minor units as currency strings, and parses user-typed amounts
 * back to numbers. The currency and a shared NumberFormat are chosen once from the default locale
 * at construction, falling back to US dollars. Formatting calls reconfigure that shared
 * NumberFormat on each call before using it. getInstance builds one application-wide instance
 * under singleton scope.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.google.common.annotations.VisibleForTesting;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Formats and parses payment amounts. Amounts are kept in minor units, so USD 25.22 is 2522.
 */
@Singleton
public class PaymentCurrencyUtil {
  private final FbErrorReporter errorReporter;
  private Locale locale;
  private Currency currency;
  private NumberFormat numberFormat;

  @Inject
  public PaymentCurrencyUtil(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;

    // The locale is captured once, so later changes to the default locale do not affect this
    // instance.
    locale = Locale.getDefault();
    try {
      // Currency.getInstance throws for locales without a currency, such as a language-only
      // locale. The catch then switches both fields to US dollars.
      currency = Currency.getInstance(locale);
      numberFormat = NumberFormat.getCurrencyInstance(locale);
    } catch (Exception e) {
      // New currencies might not be supported by the framework, default to USD
      currency = Currency.getInstance(Locale.US);
      numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
    }
  }

  public final String formatAmount(
      CurrencyFormatType currencyFormatType,
      int minorUnitsAmount) {
    // Uses the currency picked at construction.
    return formatAmountWithCurrency(currencyFormatType, minorUnitsAmount, currency);
  }

  public final String formatAmountWithCurrencyCode(
      CurrencyFormatType currencyFormatType,
      int minorUnitsAmount,
      String currencyCode) {
    // An unknown code makes Currency.getInstance throw IllegalArgumentException, and a null code
    // throws NullPointerException, before any formatting starts.
    Currency currency = Currency.getInstance(currencyCode);
    return formatAmountWithCurrency(currencyFormatType, minorUnitsAmount, currency);

  }

  public final double parseAmount(String amount) {
    double amountDouble = 0.0;
    // Empty input or a lone "." parses to 0.0.
    if (!StringUtil.isEmpty(amount) && !amount.equals(".")) {
      if (!amount.contains(currency.getSymbol())) {
        // Text without the symbol must be a plain Java number, for example "25.22". Text such as
        // "1,000" makes Double.valueOf throw NumberFormatException, which propagates to the
        // caller.
        amountDouble = Double.valueOf(amount);
      } else {
        // The shared format may have been left on another currency by
        // formatAmountWithCurrencyCode, so its currency is reset before parsing.
        numberFormat.setCurrency(currency);
        try {
          // On a ParseException the error is soft-reported and the method returns 0.0.
          amountDouble = numberFormat.parse(amount).doubleValue();
        } catch (ParseException e) {
          errorReporter.softReport("PaymentStringParsingError",
              "Error when parsing numeric payment amount to double", e);
        }
      }
    }
    return amountDouble;
  }

  public final int parseToMinorUnits(String amount) {
    double doubleAmount = parseAmount(amount);
    // Example in USD: "25.225" parses to 25.225. Scaling by 100 gives 2522.5, and Math.round
    // returns 2523.
    return (int) Math.round(getMinorUnitScale(currency) * doubleAmount);
  }

  public final int toMinorUnits(Double amount) {
    // A null amount throws NullPointerException when it is unboxed.
    return (int) Math.round(getMinorUnitScale(currency) * amount);
  }

  public final String getCurrencyCode() {
    return currency.getCurrencyCode();
  }

  @VisibleForTesting
  private String formatAmountWithCurrency(
      CurrencyFormatType currencyFormatType,
      int minorUnitsAmount,
      Currency currency) {
    // Number of minor units in one major unit of the currency
    int minorUnitScale = getMinorUnitScale(currency);
    // Example in USD: 2500 % 100 == 0, so 2500 has no fractional part, while 2522 has one.
    boolean hasNoDecimals = (minorUnitsAmount % minorUnitScale) == 0;

    numberFormat.setCurrency(currency);
    // Whole amounts drop their decimals only for the two "empty decimals" format types. With
    // NO_EMPTY_DECIMALS in a US locale, 2500 formats as "$25" and 2522 as "$25.22". Every other
    // type prints the currency's default number of fraction digits.
    if (shouldOmitDecimals(hasNoDecimals, currencyFormatType)) {
      setFractionDigits(numberFormat, 0);
    } else {
      setFractionDigits(numberFormat, currency.getDefaultFractionDigits());
    }
    // Converts minor units to major units, for example 2522 / 100 = 25.22.
    double length = (double) minorUnitsAmount / minorUnitScale;
    String result = numberFormat.format(length);
    if (hidesCurrencySymbol(currencyFormatType)) {
      // Stripping happens after formatting, so it also removes the non-breaking space some locales
      // put next to the symbol.
      result = stripCurrencySymbol(result, currency);
    }

    return result;
  }

  private static boolean shouldOmitDecimals(
      boolean shouldOmitDecimals,
      CurrencyFormatType currencyFormatType) {
    return shouldOmitDecimals &&
        (currencyFormatType == CurrencyFormatType.NO_EMPTY_DECIMALS ||
        currencyFormatType == CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS);
  }

  private static boolean hidesCurrencySymbol(CurrencyFormatType currencyFormatType) {
    return currencyFormatType == CurrencyFormatType.NO_CURRENCY_SYMBOL ||
        currencyFormatType == CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS;
  }

  /**
   * Remove the currency symbol from a String representing currency. For example, currency symbol
   * could be a dollar and {@code text} is `$100`, the result would be `100`. It will also remove
   * non-breaking spaces.
   *
   * @param text String where we want to remove the symbol
   * @param currency {@code Currency} that contains the symbol that will be removed from {@code
   * text}
   * @return {@code String} that does not contain the currency symbol or spaces around.
   */
  private String stripCurrencySymbol(String text, Currency currency) {
    // The symbol is looked up for the constructor's locale, which must match how the shared format
    // rendered it for the replace to find it.
    return text.replace(currency.getSymbol(locale), "").replace("\u00a0", "").trim();
  }

  private static void setFractionDigits(final NumberFormat numberFormat,
      final int fractionDigits) {
    numberFormat.setMinimumFractionDigits(fractionDigits);
    numberFormat.setMaximumFractionDigits(fractionDigits);
  }

  private static int getMinorUnitScale(Currency currency) {
    // For example, 2 default fraction digits (USD) give 10^2 = 100, and 0 digits give a scale of
    // 1.
    return (int) Math.pow(10, currency.getDefaultFractionDigits());
  }

  private static PaymentCurrencyUtil createInstance(InjectorLike injector) {
    return new PaymentCurrencyUtil(
        FbErrorReporterImpl.getInstance(injector));
  }

  private static volatile PaymentCurrencyUtil instance;

  /**
   * With a null injector this only returns the existing instance, or null if none has been built
   * yet. The wrapping provider relies on that.
   */
  public static PaymentCurrencyUtil getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (PaymentCurrencyUtil.class) {
        // Double-checked locking on the volatile field ensures at most one instance is ever
        // created.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.enterSingletonScope();
          InjectorThreadStack stack;
          try {
            stack = injector.getInstance(SingletonScope.class).enterScope();

            try {
              // Built from the application injector inside singleton scope. Both scopes are exited
              // in finally blocks even if creation throws.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  public static Lazy<PaymentCurrencyUtil> getLazy(
      InjectorLike injector) {
    // Returns a wrapper that defers creation until its get is called.
    return new Provider_PaymentCurrencyUtil__com_facebook_messaging_payment_value_input_PaymentCurrencyUtil__INJECTED_BY_TemplateInjector(
        injector);
  }
}
