/*
 * Runs RegistrationHandler's operations end to end against one StandInServerProcess shared by the
 * whole class, started once before all tests and stopped after them. setUp clears the server's
 * recorded requests through DELETE /_requests, so lastRequest only sees the running test's
 * requests. It then builds a handler whose API runner wraps that server's method runner. Each test
 * packs a Bundle, runs it through handleOperation, and checks the server's stored data or recorded
 * requests rather than the handler's internals. The expected device id is always the one the same
 * UniqueIdForDeviceHolder reports.
 */
package com.facebook.push.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.ProviderLazy;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.push.fbpushtoken.RegisterPushTokenMethod;
import com.facebook.push.fbpushtoken.UnregisterPushTokenMethod;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Random;

import javax.inject.Provider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The push registration queue, against the stand-in server: a token is registered for this
 * device, removed again (a second removal is an error of the server), and a removed app of the
 * family is reported with the same device id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationHandlerTest {
  private static StandInServerProcess standIn;

  private RegistrationHandler handler;
  private UniqueIdForDeviceHolder deviceIdHolder;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // Null when the constructor in startStandIn threw, in which case there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void setUp() throws Exception {
    // Clears the request log first, so lastRequest never returns a request made by an earlier
    // test.
    standIn.send("DELETE", "/_requests", null);
    Application app = RuntimeEnvironment.getApplication();
    // Preferences backing deviceIdHolder; the thread-util and error-reporter providers yield null,
    // and Random(1) is seeded so its values repeat from run to run.
    FbSharedPreferencesImpl prefs = new FbSharedPreferencesImpl(
        app,
        null,
        ProviderLazy.of(new Provider<AndroidThreadUtil>() {
          @Override
          public AndroidThreadUtil get() {
            return null;
          }
        }),
        null,
        new FbSharedPreferencesContract(),
        new Random(1),
        ProviderLazy.of(new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return null;
          }
        }));
    // The same holder goes to the handler and is read by the tests, so the expected device id is
    // whatever it hands out.
    deviceIdHolder = new UniqueIdForDeviceHolder(prefs);
    handler = new RegistrationHandler(
        new ApiMethodRunnerImpl(standIn.newMethodRunner(new FbObjectMapper(new JsonFactory()))),
        new RegisterPushTokenMethod(),
        new UnregisterPushTokenMethod(),
        new ReportAppDeletionMethod(),
        deviceIdHolder);
  }

  private OperationResult run(OperationType type, Bundle bundle) throws Exception {
    return handler.handleOperation(new OperationParams(type, bundle));
  }

  /**
   * Parses the array from GET /_requests and returns the last request whose method matches, or
   * null when none does.
   */
  private static JsonNode lastRequest(String method) throws Exception {
    JsonNode last = null;
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      // last is overwritten on each match, so the latest matching request in list order wins.
      if (method.equals(request.get("method").asText())) {
        last = request;
      }
    }
    return last;
  }

  @Test
  public void tokenIsRegisteredForThisDeviceAndRemovedOnce() throws Exception {
    Bundle register = new Bundle();
    // The service type is passed by enum name and comes back from the server as service_type GCM.
    register.putString(RegistrationHandler.PARAM_SERVICE_TYPE, ServiceType.GCM.name());
    register.putString(RegistrationHandler.PARAM_TOKEN, "gcm-token-1");
    assertTrue(run(RegistrationHandler.REGISTER_OPERATION, register).isSuccess());

    // Entry 0 of the data array is the token the register call just stored.
    JsonNode stored = new ObjectMapper().readTree(standIn.send("GET", "/me/push_tokens", null))
        .get("data").get(0);
    assertEquals("gcm-token-1", stored.get("protocol_params").asText());
    assertEquals("GCM", stored.get("service_type").asText());
    assertEquals(deviceIdHolder.getDeviceId(), stored.get("device_id").asText());

    Bundle unregister = new Bundle();
    unregister.putString(RegistrationHandler.PARAM_TOKEN, "gcm-token-1");
    // Unregister reports its outcome as Boolean.TRUE in the result data, which is checked here
    // instead of isSuccess.
    assertEquals(Boolean.TRUE,
        run(RegistrationHandler.UNREGISTER_OPERATION, unregister).getResultData());
    // The DELETE request carried the token as protocol_params, the same field name the stored
    // token uses.
    assertEquals("gcm-token-1",
        lastRequest("DELETE").get("params").get("protocol_params").asText());
    // The token is gone: removing it again is refused by the server.
    try {
      run(RegistrationHandler.UNREGISTER_OPERATION, unregister);
      fail("a token the server does not hold was removed");
    } catch (Exception expected) {
      // The runner throws the server's error.
    }
  }

  @Test
  public void removedAppIsReportedWithThisDevicesId() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putString(RegistrationHandler.PARAM_PACKAGE_NAME, "com.example.removed");

    assertTrue(run(RegistrationHandler.REPORT_APP_DELETION_OPERATION, bundle).isSuccess());

    // The deletion report is the latest POST; the server records its path without a leading slash.
    JsonNode report = lastRequest("POST");
    assertEquals("me/app_deletions", report.get("path").asText());
    assertEquals("com.example.removed", report.get("params").get("package_name").asText());
    assertEquals(deviceIdHolder.getDeviceId(), report.get("params").get("device_id").asText());
  }

  /**
   * An operation type the handler does not handle is expected to throw IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void otherOperationsAreRefused() throws Exception {
    run(new OperationType("unknown_push_op"), new Bundle());
  }
}
