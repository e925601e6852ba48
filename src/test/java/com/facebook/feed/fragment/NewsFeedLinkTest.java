package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.feed.NewsFeedIntentUriBuilder;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.feed.module.NewsFeedModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;
import com.facebook.user.model.User;
import com.facebook.widget.titlebar.FbTitleBarSupplier;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The news feed link (fb://feed) opens the fragment host on the native news feed type, and the
 * fragment factory that NewsFeedModule installs makes the news feed fragment from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsFeedLinkTest {
  /** The signed-in user, the fragment host and the title bar, which other modules bind. */
  public static class HostModule extends AbstractLibraryModule {
    /**
     * Providers that return null meet the injector's need for a signed-in user and a title bar
     * supplier without creating either. Any code that asks for them gets null.
     */
    @Override
    protected void configure() {
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(ComponentName.class).annotatedWith(FragmentChromeActivity.class)
          .toProvider(new ComponentName_FragmentChromeActivityMethodAutoProvider());
      bind(FbTitleBarSupplier.class).toProvider(() -> null);
    }
  }

  @Test
  public void feedLinkOpensTheNewsFeedFragment() {
    Application application = RuntimeEnvironment.getApplication();
    // The module classes are installed by the injector. The application and app-type modules are
    // passed as built instances: an FB4A app type with a development audience and debug signature.
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            HostModule.class, ErrorReportingModule.class, BlueServiceServiceModule.class,
            NewsFeedModule.class),
        new FbApplicationModule(application),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)));
    Intent intent =
        NewsFeedIntentUriBuilder.createInstance(injector).getIntentForUri(application, "fb://feed");

    assertNotNull(intent);
    // -1 is the default when the extra is missing. No factory is then expected to match, fragment
    // stays null, and the assertion fails with "null".
    int fragmentType = intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1);
    Fragment fragment = null;
    // Every factory of every initializer is checked. The loop never breaks, so if several
    // factories share the type, the last one's fragment is kept.
    for (IFragmentFactoryInitializer initializer
        : injector.getSet(IFragmentFactoryInitializer.class)) {
      for (IFragmentFactory factory : initializer.getFragmentFactories()) {
        if (factory.getFragmentType() == fragmentType) {
          fragment = factory.createFragment(intent);
        }
      }
    }
    // String.valueOf makes the failure message show the fragment made, or "null".
    assertTrue(String.valueOf(fragment), fragment instanceof NewsFeedFragment);
  }
}
