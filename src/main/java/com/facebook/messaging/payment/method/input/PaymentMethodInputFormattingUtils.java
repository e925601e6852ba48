package com.facebook.messaging.payment.method.input;

import android.text.Editable;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Formats what the user types into the card fields: card numbers in dash-separated groups
 * ("1234-5678-9012-3456", American Express "3782-822463-10005") and expiry dates as "MM/YY".
 */
public class PaymentMethodInputFormattingUtils {
  private static final char CARD_SEPARATOR = '-';
  private static final char DATE_SEPARATOR = '/';

  @Inject
  public PaymentMethodInputFormattingUtils() {
  }

  public static PaymentMethodInputFormattingUtils getInstance(InjectorLike injector) {
    return new PaymentMethodInputFormattingUtils();
  }

  /**
   * The digits of the number alone.
   */
  public String stripFormatting(String number) {
    StringBuilder digits = new StringBuilder(number.length());
    for (int i = 0; i < number.length(); i++) {
      char c = number.charAt(i);
      if (c >= '0' && c <= '9') {
        digits.append(c);
      }
    }
    return digits.toString();
  }

  public PaymentMethodInputFormattingUtils$CardType getCardType(String cardNumber) {
    String digits = stripFormatting(cardNumber);
    if (digits.startsWith("4")) {
      return PaymentMethodInputFormattingUtils$CardType.VISA;
    }
    if (digits.startsWith("34") || digits.startsWith("37")) {
      return PaymentMethodInputFormattingUtils$CardType.AMEX;
    }
    int two = leading(digits, 2);
    int four = leading(digits, 4);
    if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
      return PaymentMethodInputFormattingUtils$CardType.MASTER_CARD;
    }
    int three = leading(digits, 3);
    if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
      return PaymentMethodInputFormattingUtils$CardType.DISCOVER;
    }
    if (four >= 3528 && four <= 3589) {
      return PaymentMethodInputFormattingUtils$CardType.JCB;
    }
    return PaymentMethodInputFormattingUtils$CardType.UNKNOWN;
  }

  /**
   * Rewrites the text as the card number's digits in groups of four (American Express: 4, 6
   * and 5), at most the card type's number of digits.
   */
  public void formatCardNumber(Editable s) {
    String digits = stripFormatting(s.toString());
    boolean amex = getCardType(digits) == PaymentMethodInputFormattingUtils$CardType.AMEX;
    int[] groups = amex ? new int[] {4, 6, 5} : new int[] {4, 4, 4, 4};
    StringBuilder formatted = new StringBuilder();
    int index = 0;
    for (int g = 0; g < groups.length && index < digits.length(); g++) {
      if (g > 0) {
        formatted.append(CARD_SEPARATOR);
      }
      int end = Math.min(digits.length(), index + groups[g]);
      formatted.append(digits, index, end);
      index = end;
    }
    replaceIfChanged(s, formatted.toString());
  }

  /**
   * Rewrites the text as "MM/YY": a first month digit above 1 gets a leading 0, and the slash
   * follows the month.
   */
  public void formatExpDate(Editable s) {
    String digits = stripFormatting(s.toString());
    if (!digits.isEmpty() && digits.charAt(0) > '1') {
      digits = "0" + digits;
    }
    if (digits.length() > 4) {
      digits = digits.substring(0, 4);
    }
    StringBuilder formatted = new StringBuilder(digits);
    if (digits.length() >= 2) {
      formatted.insert(2, DATE_SEPARATOR);
    }
    replaceIfChanged(s, formatted.toString());
  }

  private static int leading(String digits, int count) {
    return digits.length() >= count ? Integer.parseInt(digits.substring(0, count)) : -1;
  }

  private static void replaceIfChanged(Editable s, String formatted) {
    if (!formatted.contentEquals(s)) {
      s.replace(0, s.length(), formatted);
    }
  }
}
