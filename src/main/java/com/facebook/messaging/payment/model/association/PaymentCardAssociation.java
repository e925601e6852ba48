package com.facebook.messaging.payment.model.association;

import com.facebook.R;

/**
 * The card networks a payment card can belong to, with the name and icon shown for each.
 */
public enum PaymentCardAssociation {
  VISA("Visa", R.drawable.payment_card_visa),
  MASTERCARD("MasterCard", R.drawable.payment_card_mastercard),
  AMERICAN_EXPRESS("American Express", R.drawable.payment_card_amex),
  DISCOVER("Discover", R.drawable.payment_card_discover),
  UNKNOWN("", R.drawable.payment_card_generic);

  private final String displayName;
  private final int iconResId;

  PaymentCardAssociation(String displayName, int iconResId) {
    this.displayName = displayName;
    this.iconResId = iconResId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getIconResId() {
    return iconResId;
  }

  /**
   * The network with this name (as a card's type name gives it), ignoring case, spaces and
   * underscores; {@link #UNKNOWN} for null or a name no network has.
   */
  public static PaymentCardAssociation forName(String name) {
    if (name != null) {
      String key = name.replaceAll("[\\s_]", "");
      for (PaymentCardAssociation association : values()) {
        if (association != UNKNOWN
            && (association.name().replace("_", "").equalsIgnoreCase(key)
                || association.displayName.replace(" ", "").equalsIgnoreCase(key))) {
          return association;
        }
      }
    }
    return UNKNOWN;
  }
}
