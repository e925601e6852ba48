/*
 * Plain JUnit with no Robolectric runner. Each test makes one PaymentInlineBannerDismissalHelper
 * and hands it to its controllers. setData sets a transaction and status, shouldShowBanner is
 * asked, dismissBanner is called, and shouldShowBanner is asked again. Dismissals live in the
 * helper and are looked up by transaction id, so controllers see each other's dismissals only
 * through a shared helper.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;

import org.junit.Test;

/**
 * The push-fail and risk banners show only for their transfer status, and a dismissal hides the
 * banner of that transaction only, through the shared dismissal record.
 */
public class PaymentInlineBannerControllersTest {

  private static PaymentTransactionData transaction(String id) {
    // Only the id varies between transactions. The two numbers, the value and the currency are
    // fixed.
    return new PaymentTransactionData(id, 11L, 22L, 500, "USD");
  }

  @Test
  public void pushFailBannerShowsUntilDismissedForThatTransaction() {
    PaymentInlineBannerDismissalHelper dismissalHelper = new PaymentInlineBannerDismissalHelper();
    PushFailPaymentInlineBannerController controller =
        new PushFailPaymentInlineBannerController(dismissalHelper);

    controller.setData(transaction("t1"), PaymentTransaction$TransferStatus.PENDING_RECIPIENT_NUX);
    // PENDING_RECIPIENT_NUX is not the push-fail status, so no banner.
    assertFalse(controller.shouldShowBanner());

    controller.setData(transaction("t1"), PaymentTransaction$TransferStatus.PENDING_PUSH_FAIL);
    assertTrue(controller.shouldShowBanner());

    controller.dismissBanner();
    assertFalse(controller.shouldShowBanner());
    // The dismissal is stored in the helper under "t1".
    assertTrue(dismissalHelper.isPushFailBannerDismissed("t1"));

    controller.setData(transaction("t2"), PaymentTransaction$TransferStatus.PENDING_PUSH_FAIL);
    // t2 has no dismissal, so the same controller shows the banner again.
    assertTrue(controller.shouldShowBanner());
  }

  @Test
  public void riskBannerDismissalIsKeptApartFromPushFail() {
    PaymentInlineBannerDismissalHelper dismissalHelper = new PaymentInlineBannerDismissalHelper();
    RiskPaymentInlineBannerController risk =
        new RiskPaymentInlineBannerController(null, null, dismissalHelper);
    PushFailPaymentInlineBannerController pushFail =
        new PushFailPaymentInlineBannerController(dismissalHelper);

    risk.setData(
        transaction("t3"), PaymentTransaction$TransferStatus.PENDING_RECIPIENT_VERIFICATION, "Ann");
    // PENDING_RECIPIENT_VERIFICATION is the status this banner shows for.
    assertTrue(risk.shouldShowBanner());
    risk.dismissBanner();
    assertFalse(risk.shouldShowBanner());

    pushFail.setData(transaction("t3"), PaymentTransaction$TransferStatus.PENDING_PUSH_FAIL);
    // t3's risk dismissal does not hide the push-fail banner for t3, so the helper keeps the two
    // kinds apart.
    assertTrue(pushFail.shouldShowBanner());
  }
}
