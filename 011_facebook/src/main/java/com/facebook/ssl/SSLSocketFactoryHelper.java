package com.facebook.ssl;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.log.BLog;
import com.facebook.ssl.openssl.TicketEnabledOpenSSLSocketFactory;
import com.facebook.ssl.openssl.TicketEnabledOpenSSLSocketFactoryHelper;
import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;
import com.facebook.ssl.openssl.check.OpenSSLEnvironmentCheck;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;
import com.facebook.ssl.openssl.reflect.SSLSessionTimeoutSetter;
import com.facebook.ssl.openssl.reflect.SocketImplSetter;
import com.facebook.ssl.socket.SSLVerifier;

import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.scheme.SocketFactory;

/**
 * A utility class providing access to the {@link TicketEnabledOpenSSLSocketFactory}.  It takes care
 * of running all necessary checks in order to determine if the device and environment has the
 * correct versions of the correct classes to support session ticket reuse.  It also has a method
 * to wrap any {@link SocketFactory} so that if the session timeout feature is not ready it is
 * still able to provide a {@link SocketFactory}.
 *
 */
public class SSLSocketFactoryHelper {
  private final static Class<?> TAG = SSLSocketFactoryHelper.class;

  private final Set<OpenSSLEnvironmentCheck> environmentChecks;
  private final int sdkVersion;
  private final SSLParametersGetter parametersGetter;
  private final SSLSessionTimeoutSetter sessionTimeoutSetter;
  private final SocketImplSetter socketImplSetter;
  private final int sessionTimeout;
  private final TicketEnabledOpenSSLSocketFactoryHelper ticketSocketFactoryHelper;
  private final SSLVerifier sslVerifier;
  private final FbErrorReporter errorReporter;

  public SSLSocketFactoryHelper(int sdkVersion,
                                int sessionTimeout,
                                Set<OpenSSLEnvironmentCheck> checks,
                                SSLParametersGetter parameterGetter,
                                SSLSessionTimeoutSetter sessionTimeoutSetter,
                                SocketImplSetter socketImplSetter,
                                TicketEnabledOpenSSLSocketFactoryHelper ticketSocketFactoryHelper,
                                SSLVerifier sslVerifier,
                                FbErrorReporter errorReporter) {
    this.sdkVersion = sdkVersion;
    this.sessionTimeout = sessionTimeout;
    this.environmentChecks = checks;
    this.parametersGetter = parameterGetter;
    this.sessionTimeoutSetter = sessionTimeoutSetter;
    this.socketImplSetter = socketImplSetter;
    this.ticketSocketFactoryHelper = ticketSocketFactoryHelper;
    this.sslVerifier = sslVerifier;
    this.errorReporter = errorReporter;
  }

  /**
   * Wraps a {@link SocketFactory}, provided as a parameter, so that the output of this
   * function is dependent on the SDK version and on whether all of the checks pass.
   * If the SDK version is above 8 and at most 16 and all the checks pass, a
   * {@link TicketEnabledOpenSSLSocketFactory} built on the default SSL socket factory is
   * returned. Otherwise the inputted factory is returned.
   * @param toWrap the factory to wrap
   * @return the result of wrapping the factory
   */
  public SocketFactory wrapSocketFactory(SocketFactory toWrap) {
    // SDK 8 or lower returns toWrap without running any checks. SDK 9 to 16 runs the checks. SDK
    // 17 and up also returns toWrap, because the range test comes first and the checks are
    // skipped.
    if (sdkVersion > 8) {
      try {
        if (sdkVersion <= 16 && allChecksPass(environmentChecks)) {
          // if all the checks pass we can return an instance of TicketEnabledOpenSSLSocketFactory,
          // let's build one and return it
          BLog.debug(TAG, "all checks passed, using TicketEnabledOpenSSLSocketFactory");
          // On success the given factory is discarded. The new one wraps HttpsURLConnection's
          // default factory, not toWrap.
          toWrap = new TicketEnabledOpenSSLSocketFactory(
              HttpsURLConnection.getDefaultSSLSocketFactory(),
              sslVerifier,
              parametersGetter,
              sessionTimeoutSetter,
              socketImplSetter,
              ticketSocketFactoryHelper,
              sessionTimeout,
              errorReporter);
        }
      } catch (UnsupportedOpenSSLVersionException e) {
        // toWrap is replaced only after the constructor returns, so on this exception the caller
        // gets its own factory back unchanged.
        BLog.warn(TAG, "exception occured while trying to create the socket factory");
      }
    }
    return toWrap;
  }

  /**
   * iterates over all of the provided checks and returns true iff all of the checks pass
   * @param checks the environment checks to run
   * @return false if any check fails
   */
  private boolean allChecksPass(Set<OpenSSLEnvironmentCheck> checks) {
    // Checks run in the set's iteration order and stop at the first failure. An empty set returns
    // true, so the ticket factory is used on SDK 9 to 16.
    for (OpenSSLEnvironmentCheck check : checks) {
      BLog.debug(TAG, "trying check " + check.getClass().getName());
      if (!check.passes()) {
        BLog.warn(TAG, "check fail " + check.getClass().getName());
        return false;
      } else {
        BLog.debug(TAG, "check pass");
      }
    }
    return true;
  }
}
