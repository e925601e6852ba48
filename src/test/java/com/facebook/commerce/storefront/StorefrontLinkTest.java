package com.facebook.commerce.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.commerce.storefront.fragments.StorefrontFragment;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.gk.GkPrefKeys;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.DefaultFbTitleBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's shop link (fb://commerce/shop/{page_id}) goes through the app's link mapper to the
 * fragment host on the storefront type while the storefront gatekeeper is on (and nowhere while it
 * is off), and the host shows the storefront of that page (the factory that StorefrontModule
 * registers makes it). The app is the one of the manifest, with all its modules. It runs in a sandbox
 * of its own: the app's link builders and gatekeeper readers are process singletons that keep the
 * injector of the app they were first built in. A storefront fetch that fails shows the error with
 * a retry, not the spinner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.commerce.storefront")
public class StorefrontLinkTest {
  private static final String SHOP_LINK = "fb://commerce/shop/1234";
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    standIn.stop();
  }

  private static Intent intentFor(String link) {
    Application application = RuntimeEnvironment.getApplication();
    return DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, link);
  }

  private static void setStorefrontGatekeeper(boolean enabled) {
    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(FbSharedPreferences.class)
        .edit()
        .putBoolean(GkPrefKeys.forGatekeeper("android_commerce_storefront"), enabled)
        .commit();
  }

  @Test
  public void shopLinkOpensTheStorefrontOfThePageWhileTheGatekeeperIsOn() {
    setStorefrontGatekeeper(false);
    assertNull(intentFor(SHOP_LINK));

    setStorefrontGatekeeper(true);
    Intent intent = intentFor(SHOP_LINK);

    assertNotNull(intent);
    assertEquals(FbChromeActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(FragmentConstants.storefrontFragmentType,
        intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    assertEquals(1234L, intent.getLongExtra("page_id", -1L));

    FbChromeActivity host =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    Fragment shown = host.getCurrentFragment();
    assertTrue(String.valueOf(shown), shown instanceof StorefrontFragment);
    assertNotNull(shown.getView().findViewById(R.id.loading_indicator));
    DefaultFbTitleBar titleBar = (DefaultFbTitleBar) host.findViewById(R.id.titlebar);
    assertEquals("ID: 1234", titleBar.getTitle().toString());
  }

  @Test
  public void aFailedFetchShowsTheErrorInsteadOfLoadingOn() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, FragmentConstants.storefrontFragmentType)
        .putExtra("page_id", 1234L);
    FbChromeActivity host = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    LoadingIndicatorView indicator = (LoadingIndicatorView)
        host.getCurrentFragment().getView().findViewById(R.id.loading_indicator);
    for (int i = 0; i < 500 && indicator.isLoading(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertFalse(indicator.isLoading());
    assertEquals(View.VISIBLE, indicator.getVisibility());
    assertEquals(View.VISIBLE,
        indicator.findViewById(R.id.loading_indicator_retry_button).getVisibility());
  }
}
