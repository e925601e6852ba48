package com.facebook.auth.component;

import javax.annotation.Nullable;

/**
 * Told of sign-in events. A component overrides the callbacks it needs.
 */
public interface AuthComponent {

  default void onAuthenticationComplete(@Nullable AuthenticationResult authenticationResult) {
  }

  /**
   * Called once a user has signed in.
   */
  default void onLogin(@Nullable AuthenticationResult authenticationResult) {
    onAuthenticationComplete(authenticationResult);
  }

  default void onBackgrounded() {
  }

  default void onLogout() {
  }
}
