package com.facebook.auth.login;

import com.facebook.auth.datastore.AuthDataStore;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManagerAutoProvider;
import com.facebook.auth.module.AuthDataStoreModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The signed-in user and viewer context. Signing in itself is not part of this build.
 */
public class LoginModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    installModule(AuthDataStoreModule.class);
    installModule(LoggedInUserModule.class);

    // The session is the one store of the signed-in user and viewer context.
    bind(LoggedInUserSessionManager.class).toProvider(new LoggedInUserSessionManagerAutoProvider());
    bind(LoggedInUserAuthDataStore.class).to(LoggedInUserSessionManager.class);
    bind(AuthDataStore.class).to(LoggedInUserSessionManager.class);
  }
}
