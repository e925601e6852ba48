/*
 * Calls the parameters object's non-public getClientSessionContext by reflection and sets the
 * timeout on the SSLSessionContext it returns; every failure is rethrown as
 * UnsupportedOpenSSLVersionException.
 */
package com.facebook.ssl.openssl.reflect;

import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;

import java.lang.reflect.Method;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLSessionContext;

/**
 * Sets how long (in seconds) the client sessions of a set of SSL parameters stay resumable,
 * through their client session context.
 */
@Singleton
public class SSLSessionTimeoutSetter {
  private static final String METHOD_NAME = "getClientSessionContext";

  @Inject
  public SSLSessionTimeoutSetter() {
  }

  public void setSessionTimeout(Object sslParameters, int timeoutSeconds)
      throws UnsupportedOpenSSLVersionException {
    try {
      // getDeclaredMethod looks only at the object's own class, so a method inherited from a
      // superclass is reported as missing.
      Method method = sslParameters.getClass().getDeclaredMethod(METHOD_NAME);
      method.setAccessible(true);
      Object context = method.invoke(sslParameters);
      // Also covers a null result, since instanceof is false for null.
      if (!(context instanceof SSLSessionContext)) {
        throw new UnsupportedOpenSSLVersionException(
            METHOD_NAME + " gave no session context");
      }
      ((SSLSessionContext) context).setSessionTimeout(timeoutSeconds);
    } catch (NoSuchMethodException e) {
      throw new UnsupportedOpenSSLVersionException(
          sslParameters.getClass().getName() + " has no " + METHOD_NAME, e);
    } catch (ReflectiveOperationException e) {
      // Covers other reflective failures from invoke, such as IllegalAccessException or
      // InvocationTargetException.
      throw new UnsupportedOpenSSLVersionException("can't call " + METHOD_NAME, e);
    } catch (RuntimeException e) {
      // A null sslParameters arrives here as a NullPointerException, and a negative timeout as the
      // IllegalArgumentException that setSessionTimeout throws.
      throw new UnsupportedOpenSSLVersionException("can't set the session timeout", e);
    }
  }
}
