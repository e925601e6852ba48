/*
 * Builds the verification page URI for a payment account, adding the current time in whole seconds
 * and a fresh random seed so that each call yields a different URI.
 */
package com.facebook.messaging.payment.utils;

import android.net.Uri;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;

import java.security.SecureRandom;
import java.util.Random;

import javax.inject.Inject;

public class PaymentUrlHelper {
  private static final String CHARSET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

  private final Random random = new SecureRandom();
  private Clock clock;

  private static PaymentUrlHelper createInstance(InjectorLike injector) {
    return new PaymentUrlHelper(
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static PaymentUrlHelper getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PaymentUrlHelper(Clock clock) {
    this.clock = clock;
  }

  /**
   * The time value is the clock's milliseconds divided by 1000 with integer division, so 12345678
   * becomes 12345. The account id is put into the string as given.
   */
  public final Uri buildVerificationUri(String paymentAccountId) {
    String uriString = StringLocaleUtil.format(
        "https://m.facebook.com/p2p/verify/?id=%s&source=orca_android&ts=%d&seed=%s",
        paymentAccountId,
        clock.now() / 1000,
        generateRandomSeed());
    Uri.Builder uriBuilder = Uri.parse(uriString).buildUpon();
    return uriBuilder.build();
  }

  /**
   * Draws 10 characters one at a time from the 62 letters and digits using SecureRandom, which
   * gives 62^10 possible seeds.
   */
  private String generateRandomSeed() {
    StringBuilder stringBuilder = new StringBuilder(10);
    for (int i = 0; i < 10; i++) {
      stringBuilder.append(CHARSET.charAt(random.nextInt(CHARSET.length())));
    }
    return stringBuilder.toString();
  }
}
