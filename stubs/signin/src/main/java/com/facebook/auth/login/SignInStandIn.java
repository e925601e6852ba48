/*
 * Stand-in for the sign-in service. The first commit has no login screen and the app's servers
 * can't be had, so at the app's start, when nobody is signed in, this signs one user in through
 * the app's own session (LoggedInUserSessionManager), as a finished login leaves it: the user and
 * a viewer context with an access token. The user comes from settings (system properties):
 * fb.user.id (default 42), fb.user.name (default "Jamie Doe") and fb.user.picture (default the
 * stand-in server's {id}/picture).
 */
package com.facebook.auth.login;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;

public final class SignInStandIn {

  public static final String USER_ID_PROPERTY = "fb.user.id";
  public static final String USER_NAME_PROPERTY = "fb.user.name";
  public static final String USER_PICTURE_PROPERTY = "fb.user.picture";

  private SignInStandIn() {
  }

  /**
   * Signs the user of the settings in, unless the session already has a signed-in user.
   */
  public static void signInIfSignedOut(FbInjector injector) {
    LoggedInUserSessionManager session = LoggedInUserSessionManager.getInstance(injector);
    if (session.isLoggedIn()) {
      return;
    }
    String userId = System.getProperty(USER_ID_PROPERTY, "42");
    String name = System.getProperty(USER_NAME_PROPERTY, "Jamie Doe");
    String pictureUrl = System.getProperty(USER_PICTURE_PROPERTY,
        PlatformAppHttpConfig.getServerUrl() + "/" + userId + "/picture");
    int space = name.indexOf(' ');
    User user = new UserBuilder()
        .setId(User.Type.FACEBOOK, userId)
        .setFirstName(space > 0 ? name.substring(0, space) : name)
        .setName(name)
        .setPictureUrl(pictureUrl)
        .build();
    session.setLoggedInUser(user, new ViewerContext(userId, "stand-in-token-" + userId));
  }
}
