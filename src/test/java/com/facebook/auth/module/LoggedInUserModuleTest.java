/*
 * Builds an injector from LoggedInUserModule plus a module that provides a given User under
 * @LoggedInUser. It then reads the @LoggedInUserId string and the @LoggedInUserKey key that the
 * module derives from that user. For a user with id 42 both give 42; for a null user the id is
 * null.
 */
package com.facebook.auth.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.annotations.LoggedInUserKey;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The logged-in user's id and key come from the module's bindings, which read the signed-in
 * user; without one they are null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggedInUserModuleTest {

  /** Binds the signed-in user, as the auth data store would. */
  static class SignedInModule extends AbstractLibraryModule {
    /**
     * May be null; the provider hands it back as it is, which is how the no-user case is set up.
     */
    private final User user;

    SignedInModule(User user) {
      this.user = user;
    }

    @Override
    protected void configure() {
      // Bound through a provider, so every lookup of the annotated User returns this module's
      // user.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> user);
    }
  }

  private static FbInjector injectorFor(User user) {
    // LoggedInUserModule is loaded by class, while the signed-in module is passed as an instance
    // so that it can carry the user.
    return FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(LoggedInUserModule.class),
        new SignedInModule(user));
  }

  @Test
  public void idAndKeyAreTheSignedInUsers() {
    User user = new UserBuilder().setId(User.Type.FACEBOOK, "42").setName("Ann Lee").build();
    FbInjector injector = injectorFor(user);

    assertEquals("42", injector.getInstanceWithAnnotation(String.class, LoggedInUserId.class));
    UserKey key = injector.getInstanceWithAnnotation(UserKey.class, LoggedInUserKey.class);
    assertEquals("42", key.getId());
  }

  @Test
  public void noSignedInUserGivesNoId() {
    FbInjector injector = injectorFor(null);

    // The null case checks only the id; the key is not looked up.
    assertNull(injector.getInstanceWithAnnotation(String.class, LoggedInUserId.class));
  }
}
