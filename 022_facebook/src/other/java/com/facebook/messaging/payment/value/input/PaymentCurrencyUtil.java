/*
 * Formats and parses money amounts for payments using the device's default locale and that
 * locale's currency, both fixed when the object is built. Amounts are handled in minor units,
 * using a factor of 10 raised to the currency's default fraction digits, and the format types can
 * drop empty decimals, the currency symbol, or both. One NumberFormat is reused: every format call
 * sets its currency and fraction digits, and those settings stay until a later call changes them.
 * The shared instance is created lazily under a class lock inside the injector's singleton scope.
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

@Singleton
public class PaymentCurrencyUtil {
    /**
     * Shared instance, guarded by the class lock in getInstance.
     */
    private static PaymentCurrencyUtil instance;

    private final FbErrorReporter errorReporter;
    private NumberFormat currencyFormat;
    private Currency currency;
    private Locale locale;

    private static PaymentCurrencyUtil createInstance(InjectorLike injector) {
        FbErrorReporter errorReporter = FbErrorReporterImpl.getInstance(injector);
        return new PaymentCurrencyUtil(errorReporter);
    }

    /**
     * Returns null while no instance exists and the injector is null; once an instance exists it
     * is returned whatever injector is passed.
     */
    public static PaymentCurrencyUtil getInstance(@Nullable InjectorLike injector) {
        synchronized (PaymentCurrencyUtil.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Both scopes are entered before construction and exited in finally blocks in
                // reverse order, so a failing construction still restores the previous scope
                // state.
                byte oldScopeSet = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = scope.enterScope();
                    try {
                        instance = createInstance(injector.getScopeAwareInjector());
                    } finally {
                        scope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(oldScopeSet);
                }
            }
            return instance;
        }
    }

    public String formatAmount(CurrencyFormatType formatType, int amountInMinorUnits) {
        // Uses the currency of the default locale captured at construction.
        return this.formatAmountInCurrency(formatType, amountInMinorUnits, currency);
    }

    public String formatAmountWithCurrencyCode(CurrencyFormatType formatType, int amountInMinorUnits, String currencyCode) {
        // Currency.getInstance throws IllegalArgumentException for a code it does not support; the
        // number format is still the one for the default locale.
        Currency currency = Currency.getInstance(currencyCode);
        return this.formatAmountInCurrency(formatType, amountInMinorUnits, currency);
    }

    public double parseAmount(String amount) {
        double parsedAmount = 0.0d;
        boolean checkedString = StringUtil.isEmpty(amount);
        // Empty input or a lone decimal point returns 0 without any parsing.
        if (checkedString || amount.equals(".")) {
            return parsedAmount;
        }
        String currencySymbol = currency.getSymbol();

        // Text without the currency symbol is read as a plain decimal, so "12.5" gives 12.5; text
        // that contains the symbol goes through the locale's currency format.
        if (!amount.contains(currencySymbol)) {
            parsedAmount = Double.valueOf(amount);
        } else {
            currencyFormat.setCurrency(currency);
            try {
                Number parsedNumber = currencyFormat.parse(amount);
                parsedAmount = parsedNumber.doubleValue();
            } catch (ParseException e) {
                // A parse failure is reported and the method returns 0.
                errorReporter.report("PaymentStringParsingError", "Error when parsing numeric payment amount to double", e);
            }
        }
        return parsedAmount;
    }

    public int parseAmountInMinorUnits(String amount) {
        double parsedAmount = this.parseAmount(amount);
        int numFractionDigits = this.getMinorUnitFactor(currency);
        // For a currency with two fraction digits the factor is 100, so "12.5" gives 1250; the
        // rounding absorbs binary error, since 0.29 * 100 is 28.999999999999996 and rounds to 29.
        return (int) Math.round(parsedAmount * Double.valueOf(numFractionDigits));
    }

    public String getCurrencyCode() {
        return currency.getCurrencyCode();
    }

    @VisibleForTesting
    protected String formatAmountInCurrency(CurrencyFormatType formatType, int amountInMinorUnits, Currency currency) {
        // For example, with a factor of 100, 1250 minor units leaves a remainder of 50 and is not
        // a whole unit, while 1200 is.
        int minorUnitFactor = this.getMinorUnitFactor(currency);
        int remainder = amountInMinorUnits % minorUnitFactor;
        boolean wholeUnit = remainder == 0;

        // The shared format's currency and fraction digits are set on every call, because an
        // earlier call may have left other values.
        currencyFormat.setCurrency(currency);
        if (this.shouldOmitDecimals(wholeUnit, formatType)) {
            this.setFractionDigits(currencyFormat, 0);
        } else {
            // Otherwise the currency's own digit count is used, so 1250 shows as 12.50 rather than
            // 12.5 for a two-digit currency.
            int numDecimals = currency.getDefaultFractionDigits();
            this.setFractionDigits(currencyFormat, numDecimals);
        }

        // Dividing by the factor turns minor units into major units, for example 1250 / 100 =
        // 12.5.
        double amount = Double.valueOf(amountInMinorUnits) / Double.valueOf(minorUnitFactor);
        String formattedAmount = currencyFormat.format(amount);

        if (this.hidesCurrencySymbol(formatType)) {
            formattedAmount = this.stripCurrencySymbol(formattedAmount, currency);
        }
        return formattedAmount;
    }

    private boolean shouldOmitDecimals(boolean wholeUnit, CurrencyFormatType formatType) {
        // Decimals are dropped only for whole amounts with one of the two no-empty-decimals types:
        // 1200 then shows as 12, while 1250 still shows 12.50.
        return wholeUnit && (formatType == CurrencyFormatType.NO_EMPTY_DECIMALS || formatType == CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS);
    }

    private boolean hidesCurrencySymbol(CurrencyFormatType formatType) {
        return formatType == CurrencyFormatType.NO_CURRENCY_SYMBOL || formatType == CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS;
    }

    // Removes the symbol and any non-breaking spaces around it.
    private String stripCurrencySymbol(String amountWithSymbol, Currency currency) {
        // The symbol is taken for the construction locale, the same locale as the format that
        // produced the text.
        String symbol = currency.getSymbol(locale);
        amountWithSymbol = amountWithSymbol.replace(symbol, "");
        // Non-breaking spaces are removed anywhere in the text, not only next to the symbol, and
        // the trim then removes ordinary spaces at the ends.
        amountWithSymbol = amountWithSymbol.replace("\u00A0", "");
        return amountWithSymbol.trim();
    }

    private int getMinorUnitFactor(Currency currency) {
        int defaultFractionDigits = currency.getDefaultFractionDigits();
        // For example, 2 default fraction digits give a factor of 100 and 0 give 1.
        return (int) Math.pow(10, defaultFractionDigits);
    }

    private void setFractionDigits(NumberFormat format, int numDigits) {
        // Setting the minimum and maximum to the same count pads or rounds the output to exactly
        // that many digits.
        format.setMinimumFractionDigits(numDigits);
        format.setMaximumFractionDigits(numDigits);
    }

    @Inject
    public PaymentCurrencyUtil(FbErrorReporter errorReporter) {
        super();
        this.errorReporter = errorReporter;
        // Locale, currency and format are all fixed here from the default locale, so a later
        // change of the default locale does not affect this instance.
        this.locale = Locale.getDefault();
        this.currency = Currency.getInstance(this.locale);
        this.currencyFormat = NumberFormat.getCurrencyInstance(this.locale);
    }

    public static Lazy<PaymentCurrencyUtil> getLazyInstance(InjectorLike injector) {
        return new Provider_PaymentCurrencyUtil__com_facebook_messaging_payment_value_input_PaymentCurrencyUtil__INJECTED_BY_TemplateInjector(injector, true);
    }
}
