package com.facebook.messaging.payment.prefs.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.R;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentModule;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.google.common.collect.ImmutableList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A receipt opened from the payment history asks the payment queue PaymentModule registers for its
 * transaction; when the payments processor does not give it, no receipt is shown and leaving tells
 * the caller that no payment changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentReceiptActivityTest {
  @Test
  public void receiptOfATransactionThatCannotBeFetchedShowsNothing() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, PaymentModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    PaymentReceiptActivity receipt = Robolectric.buildActivity(PaymentReceiptActivity.class,
        PaymentReceiptActivity.createIntent(application, "900")).setup().get();
    for (int i = 0; i < 50; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertNull(receipt.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
    receipt.onBackPressed();
    assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
    assertFalse(shadowOf(receipt).getResultIntent()
        .getBooleanExtra(PaymentReceiptActivity.PAYMENT_STATE_CHANGED_IN_RECEIPT, true));
  }
}
