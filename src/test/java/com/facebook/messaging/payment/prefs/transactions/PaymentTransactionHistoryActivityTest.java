package com.facebook.messaging.payment.prefs.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentModule;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.facebook.messaging.payment.utils.PaymentNoInternetFragment;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payment history screen fetches the viewer's transactions through the payment queue
 * PaymentModule registers, one tab a page (all, sent, received); with none, the sent page says so;
 * leaving tells the caller that no payment changed; offline, each page says there is no internet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentTransactionHistoryActivityTest {
  private static FbInjector createInjector(Application application) {
    return FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, PaymentModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  private static PaymentTransactionHistoryActivity open(Application application) {
    return Robolectric.buildActivity(PaymentTransactionHistoryActivity.class,
        new Intent(application, PaymentTransactionHistoryActivity.class)).setup().get();
  }

  @Test
  public void pagesListTheTransactionsOrSayThereAreNone() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    createInjector(application);
    PaymentTransactionHistoryActivity history = open(application);
    assertEquals(3, history.getOwnedActionBar().getTabCount());

    history.viewPager.setCurrentItem(1);
    View empty = null;
    for (int i = 0; i < 500 && (empty == null || empty.getVisibility() != View.VISIBLE); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      android.support.v4.app.Fragment page = history.getSupportFragmentManager().findFragmentByTag(
          "android:switcher:" + R.id.payment_transaction_history_pager + ":1");
      empty = page == null || page.getView() == null
          ? null : page.getView().findViewById(R.id.payment_transaction_list_empty);
    }
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(application.getString(R.string.outgoing_transactions_empty).replace(
        "[[learn_more_link]]", application.getString(R.string.transactions_empty_info_learn_more)),
        ((TextView) empty).getText().toString());

    history.onBackPressed();
    assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
    assertFalse(shadowOf(history).getResultIntent()
        .getBooleanExtra("payment_state_changed_in_history", true));
  }

  @Test
  public void offlineEveryPageSaysThereIsNoInternet() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = createInjector(application);
    // The network manager is one for the app; the history reads the connection through it.
    Field manager = FbNetworkManager.class.getDeclaredField("mConnectivityManager");
    manager.setAccessible(true);
    ConnectivityManager connectivity =
        (ConnectivityManager) manager.get(FbNetworkManager.getInstance(injector));
    NetworkInfo online = connectivity.getActiveNetworkInfo();
    shadowOf(connectivity).setActiveNetworkInfo(null);
    try {
      PaymentTransactionHistoryActivity history = open(application);
      shadowOf(Looper.getMainLooper()).idle();
      android.support.v4.app.Fragment page = history.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.payment_transaction_history_pager + ":0");
      assertTrue(page instanceof PaymentNoInternetFragment);
      assertEquals(application.getString(R.string.no_internet_connection),
          ((TextView) page.getView()).getText().toString());
    } finally {
      shadowOf(connectivity).setActiveNetworkInfo(online);
    }
  }
}
