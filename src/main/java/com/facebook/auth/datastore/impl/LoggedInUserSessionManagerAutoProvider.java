/*
 * Supplies the session manager to the injector, handing out the one instance kept for this
 * provider's application injector.
 */
package com.facebook.auth.datastore.impl;

import com.facebook.inject.AbstractProvider;

public final class LoggedInUserSessionManagerAutoProvider
    extends AbstractProvider<LoggedInUserSessionManager> {
  @Override
  public LoggedInUserSessionManager get() {
    return LoggedInUserSessionManager.getInstance(this);
  }
}
