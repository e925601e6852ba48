package com.facebook.common.random;

import com.facebook.common.errorreporting.FbErrorReporter;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the app's SecureRandom. Old Android releases seeded the SHA1PRNG generator badly; this
 * asks the default provider for its own generator by name and falls back to the default one only
 * when that is missing, reporting the fallback.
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
      SecureRandom defaultRandom = new SecureRandom();
      return SecureRandom.getInstance(defaultRandom.getAlgorithm(), defaultRandom.getProvider());
    } catch (NoSuchAlgorithmException e) {
      mErrorReporter.softReport(TAG, "Default algorithm missing, using the default SecureRandom", e);
      return new SecureRandom();
    }
  }
}
