package com.facebook.common.random;

import com.facebook.common.errorreporting.FbErrorReporter;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the app's SecureRandom. Old Android releases seeded the default generator badly; this
 * asks for the platform's strong generator by name and falls back to the default one only when
 * that is missing, reporting the fallback.
 */
@Singleton
public class SecureRandomFix {
  private static final String TAG = "SecureRandomFix";

  private final FbErrorReporter mErrorReporter;

  @Inject
  public SecureRandomFix(FbErrorReporter errorReporter) {
    this.mErrorReporter = errorReporter;
  }

  public SecureRandom newSecureRandom() {
    try {
      return SecureRandom.getInstance("SHA1PRNG");
    } catch (NoSuchAlgorithmException e) {
      mErrorReporter.softReport(TAG, "SHA1PRNG missing, using the default SecureRandom", e);
      return new SecureRandom();
    }
  }
}
