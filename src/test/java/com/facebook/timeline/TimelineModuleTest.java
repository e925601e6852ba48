/*
 * Builds an injector from only HostModule and TimelineModule, turns a profile link into an intent
 * with TimelineUriIntentBuilder, and checks that the intent targets FbChromeActivity with a
 * fragment type that one of the injected fragment factories turns into a TimelineFragment for that
 * profile. The factories are found by walking every IFragmentFactoryInitializer in the injector's
 * set. A link with no id must give no intent at all.
 */
package com.facebook.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A profile link (fb://profile/{id}) opens the fragment host on the native timeline type, and the
 * fragment factory TimelineModule binds makes the TimelineFragment of that profile from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimelineModuleTest {
  /** The signed-in user and the fragment host's component, which other app modules bind. */
  public static class HostModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // The provider returns null, so anything here that asks for the signed-in user gets no user.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      // The host component comes from the generated auto provider; without this binding the
      // builder has no activity to aim the intent at.
      bind(ComponentName.class).annotatedWith(FragmentChromeActivity.class)
          .toProvider(new ComponentName_FragmentChromeActivityMethodAutoProvider());
    }
  }

  /**
   * Both fields are rebuilt before each test, so no injector state carries over between tests.
   */
  private Application application;
  private FbInjector injector;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    // The module list is the whole graph: anything else the timeline code asks the injector for is
    // unbound here.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(HostModule.class, TimelineModule.class));
  }

  /** The app's link mapper lists the timeline's builder (STATICDI_MULTIBIND_PROVIDER). */
  private Intent intentFor(String link) {
    // A new builder is made from the injector on each call.
    return TimelineUriIntentBuilder.createInstance(injector).getIntentForUri(application, link);
  }

  @Test
  public void profileLinkOpensTheTimelineFragmentOfThatProfile() {
    Intent intent = intentFor("fb://profile/4321");

    assertNotNull(intent);
    assertEquals(FbChromeActivity.class.getName(), intent.getComponent().getClassName());
    // Defaults to -1 when the extra is missing, so a bad intent finds no factory unless one
    // reports that type, and the instanceof check then fails.
    int fragmentType = intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1);
    Fragment fragment = null;
    // No loop breaks early, so if two factories report the same type, the last one met makes the
    // fragment.
    for (IFragmentFactoryInitializer initializer
        : injector.getSet(IFragmentFactoryInitializer.class)) {
      for (IFragmentFactory factory : initializer.getFragmentFactories()) {
        if (factory.getFragmentType() == fragmentType) {
          fragment = factory.createFragment(intent);
        }
      }
    }
    assertTrue(String.valueOf(fragment), fragment instanceof TimelineFragment);
    // toString makes the check hold whatever type the argument is stored as.
    assertEquals("4321",
        fragment.getArguments().get(TimelineFragment.EXTRA_PROFILE_ID).toString());
  }

  @Test
  public void profileLinkWithoutAnIdOpensNothing() {
    // The link ends right after the slash, so the id is empty.
    assertNull(intentFor("fb://profile/"));
  }
}
