package com.facebook.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.groups.fb4a.addtogroups.FB4AAddToGroupsFragment;
import com.facebook.auth.annotations.LoggedInUser;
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
 * The groups module's add-to-groups link (fb://groups/addtogroups/{profile}) opens the fragment
 * host on the add-to-groups screen for that profile, which the module's fragment factory makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupsServiceModuleTest {
  /**
   * The signed-in user, which the app's auth data store module binds, and the fragment host's
   * component, which the app's reaction module binds.
   */
  public static class SignedInUserModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // The provider returns null, so the injector can satisfy the logged-in-user dependency
      // without a real signed-in user.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      // The groups code builds its intents toward this bound component, and the test later checks
      // its class name.
      bind(ComponentName.class).annotatedWith(FragmentChromeActivity.class)
          .toProvider(new ComponentName_FragmentChromeActivityMethodAutoProvider());
    }
  }

  private Application application;
  private FbInjector injector;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    // The injector is built afresh before each test from only these two modules, so each test
    // starts from its own bindings.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            SignedInUserModule.class, GroupsServiceModule.class));
  }

  /**
   * Returns an intent for the link, or null when no builder in the set yields one.
   */
  private Intent intentFor(String link) {
    Intent found = null;
    // The loop does not stop at the first match, so if several builders handle the link, the
    // intent from the last one in iteration order is kept.
    for (UriIntentBuilder builder : injector.getSet(UriIntentBuilder.class)) {
      Intent intent = builder.getIntentForUri(application, link);
      if (intent != null) {
        found = intent;
      }
    }
    return found;
  }

  @Test
  public void addToGroupsLinkOpensTheAddToGroupsScreenOfTheProfile() {
    Intent intent = intentFor("fb://groups/addtogroups/1234");

    assertNotNull(intent);
    // The fragment host the app binds (FragmentChromeActivity's component) is FbChromeActivity.
    assertEquals(FbChromeActivity.class.getName(), intent.getComponent().getClassName());
    // Compares via toString, so the check holds whether the id is stored as a String or as a
    // number.
    assertEquals("1234", intent.getExtras().get("com.facebook.katana.profile.id").toString());
    // The -1 default stands for a missing target-fragment extra.
    int fragmentType = intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1);
    Fragment fragment = null;
    for (IFragmentFactoryInitializer initializer
        : injector.getSet(IFragmentFactoryInitializer.class)) {
      for (IFragmentFactory factory : initializer.getFragmentFactories()) {
        // The loop keeps scanning after a match, so the last factory with this type decides which
        // fragment is made.
        if (factory.getFragmentType() == fragmentType) {
          fragment = factory.createFragment(intent);
        }
      }
    }
    // String.valueOf puts "null" or the fragment's class into the failure message, which shows
    // whether no factory matched or a different one did.
    assertTrue(String.valueOf(fragment), fragment instanceof FB4AAddToGroupsFragment);
    // The factory must copy the profile id from the intent into the fragment's arguments.
    assertEquals("1234",
        fragment.getArguments().get("com.facebook.katana.profile.id").toString());
  }

  @Test
  public void addToGroupsLinkWithoutAProfileOpensNothing() {
    // With an empty profile segment, no builder produces an intent, so intentFor returns null.
    assertNull(intentFor("fb://groups/addtogroups/"));
  }
}
