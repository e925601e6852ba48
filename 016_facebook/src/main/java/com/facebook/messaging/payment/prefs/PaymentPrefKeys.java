package com.facebook.messaging.payment.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * SharedPreferences keys for payment related settings.
 */
public class PaymentPrefKeys {
  private static final PrefKey paymentKeyPrefix = SharedPrefKeys.ROOT.extend("payment/");

  public static final PrefKey firstPaymentKey = paymentKeyPrefix.extend("first_payment");
  /** Whether the payment screens play their sounds; on while unset. */
  public static final PrefKey SOUNDS_ENABLED = paymentKeyPrefix.extend("sounds_enabled");

  /**
   * Pin keys nest one level deeper, so pinEnabledKey is ROOT extended by "payment/pin/enabled" and
   * pinIdKey by "payment/pin/id".
   */
  private static final PrefKey pinKeyPrefix = paymentKeyPrefix.extend("pin/");
  public static final PrefKey pinEnabledKey = pinKeyPrefix.extend("enabled");
  public static final PrefKey pinIdKey = pinKeyPrefix.extend("id");
}
