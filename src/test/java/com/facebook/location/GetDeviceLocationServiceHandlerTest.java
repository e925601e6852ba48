/*
 * Builds an injector from the Android, executor, time, operation and location modules plus a no-op
 * performance logger. It gives the shadow location manager an enabled network provider with a
 * known fix, then runs the get_device_location operation through BlueServiceOperationFactory. One
 * test grants coarse location and reads the fix back; the other denies both location permissions
 * and expects the operation's future to fail with a ServiceException.
 */
package com.facebook.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.facebook.common.android.AndroidModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.time.TimeModule;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.performancelogger.PerformanceLogger;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The "get_device_location" operation runs on the location queue as LocationModule binds it, and
 * gives the device's fix, or fails when the app may not read the location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetDeviceLocationServiceHandlerTest {
  /** A performance logger that records nothing; the app's own one is not in the build yet. */
  public static class QuietPerformanceLoggerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Each call on the proxy returns false for boolean methods and null otherwise; null cannot
      // be unboxed into a primitive boolean, so those methods get false.
      bind(PerformanceLogger.class).toInstance((PerformanceLogger) Proxy.newProxyInstance(
          PerformanceLogger.class.getClassLoader(),
          new Class<?>[] {PerformanceLogger.class},
          (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null));
    }
  }

  private Application application;
  private FbInjector injector;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        AndroidModule.class, ExecutorsModule.class, TimeModule.class,
        BlueServiceOperationModule.class, LocationModule.class,
        QuietPerformanceLoggerModule.class));
    LocationManager locationManager =
        (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    // The enabled network provider with a last known fix at 37.48, -122.15 is the location the
    // first test expects back.
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(37.48);
    fix.setLongitude(-122.15);
    fix.setAccuracy(30f);
    fix.setTime(System.currentTimeMillis());
    shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
  }

  @Test
  public void operationGivesTheDeviceFix() throws Exception {
    // Only coarse location is granted; the network fix is still expected to be returned.
    shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

    OperationResult result = BlueServiceOperationFactory.getInstance(injector)
        .newInstance(GetDeviceLocationServiceHandler.GET_DEVICE_LOCATION, new Bundle())
        .start()
        .get(10, TimeUnit.SECONDS);

    ImmutableLocation location = result.getResultData();
    // With a tolerance of 1e-9, the coordinates must come through unchanged from the fix set in
    // setUp.
    assertEquals(37.48, location.getLatitude(), 1e-9);
    assertEquals(-122.15, location.getLongitude(), 1e-9);
  }

  @Test
  public void withoutLocationPermissionTheOperationFails() throws Exception {
    // Both location permissions are denied, so the network fix from setUp must not be returned.
    shadowOf(application).denyPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    try {
      BlueServiceOperationFactory.getInstance(injector)
          .newInstance(GetDeviceLocationServiceHandler.GET_DEVICE_LOCATION, new Bundle())
          .start()
          .get(10, TimeUnit.SECONDS);
      // Reached only if the future completes normally; the AssertionError from fail is not an
      // ExecutionException, so the catch below does not swallow it.
      fail("a location without permission");
    } catch (ExecutionException e) {
      // The future wraps the handler's failure: the cause is a ServiceException whose result
      // describes the error as LOCATION_UNAVAILABLE.
      assertTrue(e.getCause() instanceof ServiceException);
      assertTrue(((ServiceException) e.getCause()).getResult().getErrorDescription()
          .contains("LOCATION_UNAVAILABLE"));
    }
  }
}
