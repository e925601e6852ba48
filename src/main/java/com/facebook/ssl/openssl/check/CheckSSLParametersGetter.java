/*
 * Runs SSLParametersGetter on the default SSL socket factory and reports whether the read worked;
 * the returned parameters are discarded.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

/**
 * Passes if the SSL parameters of the default SSL socket factory can be read.
 */
public class CheckSSLParametersGetter implements OpenSSLEnvironmentCheck {
  private final SSLParametersGetter parametersGetter;

  @Inject
  public CheckSSLParametersGetter(SSLParametersGetter parametersGetter) {
    this.parametersGetter = parametersGetter;
  }

  @Override
  public boolean passes() {
    try {
      parametersGetter.getSSLParameters(HttpsURLConnection.getDefaultSSLSocketFactory());
      return true;
    } catch (UnsupportedOpenSSLVersionException e) {
      return false;
    }
  }
}
