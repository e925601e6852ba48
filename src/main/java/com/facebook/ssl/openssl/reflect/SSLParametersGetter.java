/*
 * Finds the sslParameters field by walking from the factory's class up through its superclasses,
 * makes it accessible and reads it. A missing field, denied access, a null value or a runtime
 * exception is rethrown as UnsupportedOpenSSLVersionException, so callers handle one checked type.
 */
package com.facebook.ssl.openssl.reflect;

import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;

import java.lang.reflect.Field;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

/**
 * Reads the SSL parameters (the platform's SSLParametersImpl, which holds the client session
 * context) that an OpenSSL socket factory keeps in its "sslParameters" field.
 */
@Singleton
public class SSLParametersGetter {
  private static final String FIELD_NAME = "sslParameters";

  @Inject
  public SSLParametersGetter() {
  }

  public Object getSSLParameters(SSLSocketFactory factory)
      throws UnsupportedOpenSSLVersionException {
    try {
      Field field = findField(factory.getClass());
      // The field is not public; a platform that blocks this throws a RuntimeException, which is
      // caught below.
      field.setAccessible(true);
      Object parameters = field.get(factory);
      // A factory that declares the field but leaves it unset gives callers nothing to configure,
      // so it counts as unsupported too.
      if (parameters == null) {
        throw new UnsupportedOpenSSLVersionException(
            factory.getClass().getName() + " has no SSL parameters");
      }
      return parameters;
    } catch (NoSuchFieldException e) {
      throw new UnsupportedOpenSSLVersionException(
          factory.getClass().getName() + " has no " + FIELD_NAME + " field", e);
    } catch (IllegalAccessException e) {
      throw new UnsupportedOpenSSLVersionException("can't read " + FIELD_NAME, e);
    } catch (RuntimeException e) {
      throw new UnsupportedOpenSSLVersionException("can't read " + FIELD_NAME, e);
    }
  }

  private static Field findField(Class<?> clazz) throws NoSuchFieldException {
    // getDeclaredField sees only one class's own fields, so each superclass is tried in turn.
    for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
      try {
        return c.getDeclaredField(FIELD_NAME);
      } catch (NoSuchFieldException e) {
        // Look in the superclass.
      }
    }
    // Reached only when no class in the chain, up to Object, declares the field.
    throw new NoSuchFieldException(FIELD_NAME);
  }
}
