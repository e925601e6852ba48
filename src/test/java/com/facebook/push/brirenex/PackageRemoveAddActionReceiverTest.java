/*
 * Wires PackageRemoveAddActionReceiver to preferences and to a PackageRemovedReporter. The
 * reporter sends its deletion operation through a service registry to a handler on the
 * registration queue, which records what it gets. Full removal of a family package must store it
 * as not installed, report it and log a SUCCESS event. Re-adding one must store it as installed
 * without a report, and an unknown package must change nothing. A last test registers the receiver
 * through ReceiverInitializer and sends a real broadcast.
 */
package com.facebook.push.brirenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.ProviderLazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.push.analytics.PushUnregistrationEventLogger;
import com.facebook.push.externalcloud.annotations.RegistrationQueue;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A removed app of the family is stored as not installed and reported to the server, and the
 * outcome is logged; a reinstall is stored as installed; other packages change nothing. The
 * receiver that ReceiverInitializer registers gets the package broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageRemoveAddActionReceiverTest {
  /**
   * Copy-on-write lists, since the report and its log entry are added from the registration
   * queue's thread while the test thread reads them.
   */
  private final List<OperationParams> reported = new CopyOnWriteArrayList<>();
  private final List<HoneyAnalyticsEvent> logged = new CopyOnWriteArrayList<>();
  private FbSharedPreferences preferences;
  private PackageRemoveAddActionReceiver receiver;

  @Before
  public void setUp() {
    preferences = new FbSharedPreferencesImpl(
        RuntimeEnvironment.getApplication(),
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
    // Records each operation it gets and always answers success, so the logged outcome is SUCCESS.
    final BlueServiceHandler registrationHandler = new BlueServiceHandler() {
      @Override
      public OperationResult handleOperation(OperationParams params) {
        reported.add(params);
        return OperationResult.forSuccess();
      }
    };
    BlueServiceRegistry registry = new BlueServiceRegistry();
    // Routes the deletion operation to RegistrationQueue, the only queue the factory below
    // resolves to a handler.
    registry.register(PackageRemovedReporter.REPORT_APP_DELETION_OPERATION, RegistrationQueue.class);
    DefaultBlueServiceOperationFactory operationFactory = new DefaultBlueServiceOperationFactory(
        registry, queue -> queue == RegistrationQueue.class ? registrationHandler : null);
    // The logger's sink appends to logged, so waitForLog can see the outcome.
    PackageRemovedReporter reporter = new PackageRemovedReporter(
        operationFactory, new PushUnregistrationEventLogger(event -> logged.add(event)));
    receiver = new PackageRemoveAddActionReceiver(new AppInstallPreference(preferences), reporter);
  }

  @Test
  public void removedFamilyAppIsStoredAndReported() throws Exception {
    // The package name comes from the data URI's package: scheme.
    receiver.onReceive(RuntimeEnvironment.getApplication(),
        new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.facebook.orca")),
        null);

    // The default here is true, so reading false shows the key was written as not installed.
    assertFalse(preferences.getBoolean(AppInstallPreference.getKey("com.facebook.orca"), true));
    waitForLog();
    assertEquals(1, reported.size());
    // The reported operation carries the package name in its bundle.
    assertEquals("com.facebook.orca",
        reported.get(0).getBundle().getString(PackageRemovedReporter.PACKAGE_NAME_PARAM));
    HoneyClientEvent event = (HoneyClientEvent) logged.get(0);
    assertEquals("SUCCESS", event.getExtraValue("event"));
    // A direct call to onReceive is logged as dynamic_receiver.
    assertEquals("dynamic_receiver", event.getExtraValue("extra"));
  }

  @Test
  public void reinstalledFamilyAppIsStoredWithoutReport() {
    // A re-add with EXTRA_REPLACING set is the reinstall case.
    Intent intent =
        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.facebook.katana"));
    intent.putExtra(Intent.EXTRA_REPLACING, true);

    receiver.onReceive(RuntimeEnvironment.getApplication(), intent, null);

    // The default here is false, so reading true shows the key was written as installed.
    assertTrue(preferences.getBoolean(AppInstallPreference.getKey("com.facebook.katana"), false));
    assertTrue(reported.isEmpty());
  }

  @Test
  public void otherPackagesChangeNothing() {
    receiver.onReceive(RuntimeEnvironment.getApplication(),
        new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.app")),
        null);

    // A package outside the family gets no key stored at all, not even false.
    assertFalse(preferences.contains(AppInstallPreference.getKey("com.example.app")));
    assertTrue(reported.isEmpty());
  }

  @Test
  public void registeredReceiverGetsPackageBroadcasts() {
    // Registers the receiver on the application itself, so broadcasts sent from it reach the
    // receiver.
    new ReceiverInitializer(RuntimeEnvironment.getApplication(), receiver).initialize();
    Intent intent =
        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.facebook.wakizashi"));
    intent.putExtra(Intent.EXTRA_REPLACING, true);

    RuntimeEnvironment.getApplication().sendBroadcast(intent);
    // Delivery is queued on the main looper and happens only when that looper is idled.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(preferences.getBoolean(AppInstallPreference.getKey("com.facebook.wakizashi"), false));
  }

  /** The report runs on the registration queue's thread; its outcome is logged from there. */
  private void waitForLog() throws InterruptedException {
    // Polls every 20 ms for up to 5 s, then requires exactly one log entry; a second entry would
    // also fail the test.
    long deadline = System.currentTimeMillis() + 5000;
    while (logged.isEmpty() && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    assertEquals(1, logged.size());
  }
}
