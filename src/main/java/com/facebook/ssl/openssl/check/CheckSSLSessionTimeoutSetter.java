package com.facebook.ssl.openssl.check;

import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;
import com.facebook.ssl.openssl.reflect.SSLSessionTimeoutSetter;

import java.security.GeneralSecurityException;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

/**
 * Passes if the session timeout can be set on the SSL parameters of a socket factory: that of a
 * fresh SSL context (keeping its timeout), so the app's own factories are left alone.
 */
public class CheckSSLSessionTimeoutSetter implements OpenSSLEnvironmentCheck {
  private final SSLSessionTimeoutSetter sessionTimeoutSetter;

  @Inject
  public CheckSSLSessionTimeoutSetter(SSLSessionTimeoutSetter sessionTimeoutSetter) {
    this.sessionTimeoutSetter = sessionTimeoutSetter;
  }

  @Override
  public boolean passes() {
    try {
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(null, null, null);
      Object parameters = new SSLParametersGetter().getSSLParameters(context.getSocketFactory());
      sessionTimeoutSetter.setSessionTimeout(
          parameters, context.getClientSessionContext().getSessionTimeout());
      return true;
    } catch (UnsupportedOpenSSLVersionException e) {
      return false;
    } catch (GeneralSecurityException e) {
      return false;
    }
  }
}
