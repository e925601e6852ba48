/*
 * Builds an injector whose upload queue fails the first attempt of each upload id and accepts
 * later ones, and runs a real UploadManager on it. The retry task gets a policy built from a
 * controller that answers DEFAULT_CONFIG, a battery that reads the mutable batteryLevel field and
 * is always discharging, and the system clock. Each test starts uploads, waits for them to fail,
 * then checks what the task does with the failed list, through the attempts map and the upload
 * counters. attempts is static and shared by the handler and the tests, so setUp clears it.
 */
package com.facebook.photos.upload.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentMetadata;
import com.facebook.common.hardware.BatteryStateManager;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.upload.abtest.AutoRetryPolicyQEConfig;
import com.facebook.photos.upload.abtest.AutoRetryPolicyQuickExperiment;
import com.facebook.photos.upload.abtest.AutoRetryPolicyQuickExperiment$Config;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperation$Type;
import com.facebook.photos.upload.operation.UploadOperationTypes;
import com.google.common.collect.ImmutableList;
import com.google.inject.BindingAnnotation;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An upload that fails is kept in the upload manager's failed list, and the retry task starts it
 * again when the policy lets it (battery, network, its counters); a retried upload leaves the
 * list. An upload that may not be retried, or was cancelled, is not tried again, and on a low
 * battery the task waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FailedUploadRetryTaskTest {
  /**
   * The annotation ties the handler binding to the registry entry below; both must name it for
   * MEDIA_UPLOAD operations to reach this handler.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface TestUploadQueue {}

  /** Attempts of each upload id; the first attempt of each fails, as on a lost connection. */
  static final Map<String, AtomicInteger> attempts = new ConcurrentHashMap<String, AtomicInteger>();

  /** The upload queue: fails an upload's first attempt, then takes it. */
  public static class UploadQueueModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      bind(BlueServiceHandler.class).annotatedWith(TestUploadQueue.class)
          .toInstance(params -> {
            UploadOperation upload = params.getBundle()
                .getParcelable(UploadOperationTypes.PARAM_UPLOAD_OPERATION);
            // putIfAbsent keeps one counter per id even if two attempts of an upload race.
            attempts.putIfAbsent(upload.getId(), new AtomicInteger());
            // Only a count of 1 throws: for "u1", attempt 1 fails with the IOException and attempt
            // 2 returns a success.
            if (attempts.get(upload.getId()).incrementAndGet() == 1) {
              throw new IOException("connection lost");
            }
            // The result is "photo_" followed by the id, for example "photo_u1".
            return OperationResult.forSuccess("photo_" + upload.getId());
          });
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Registration waits until the injector is ready, since the registry is fetched from the
      // injector itself.
      BlueServiceRegistry.getInstance(injector)
          .register(new OperationType(UploadOperationTypes.MEDIA_UPLOAD), TestUploadQueue.class);
    }
  }

  /** The experiment's config as the server's defaults give it (experiment off). */
  private static final AutoRetryPolicyQuickExperiment$Config DEFAULT_CONFIG =
      new AutoRetryPolicyQuickExperiment$Config(false, 5, 5, 10, 24 * 60 * 60 * 1000L,
          0.15f, 0.3f, 0.5f, 0.8f, 60 * 60 * 1000L, 30 * 60 * 1000L, 10 * 60 * 1000L);

  /**
   * Read by the battery object on each call; starts at 0.9, and the second test lowers it to 0.1
   * after its uploads have failed.
   */
  private float batteryLevel = 0.9f;
  private UploadManager uploadManager;
  private FailedUploadRetryTask task;

  @Before
  public void setUp() {
    // The map outlives each test, so earlier counts would otherwise decide which attempt fails.
    attempts.clear();
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(UploadQueueModule.class));
    // Built directly, not through getInstance, so no singleton is shared with other test classes.
    uploadManager = new UploadManager(BlueServiceOperationFactory.getInstance(injector));
    // Returns DEFAULT_CONFIG through an unchecked cast for any experiment; here only
    // AutoRetryPolicyQuickExperiment is passed. Exposure logging does nothing, and metadata and
    // info are null.
    QuickExperimentController experiments = new QuickExperimentController() {
      @Override
      @SuppressWarnings("unchecked")
      public <CONFIG> CONFIG getConfig(BaseQuickExperiment<CONFIG> experiment) {
        return (CONFIG) DEFAULT_CONFIG;
      }

      @Override
      public <CONFIG> void logExposure(BaseQuickExperiment<CONFIG> experiment) {
      }

      @Override
      public <CONFIG> QuickExperimentMetadata getMetadata(BaseQuickExperiment<CONFIG> experiment) {
        return null;
      }

      @Override
      public <CONFIG> QuickExperimentInfo getExperimentInfo(BaseQuickExperiment<CONFIG> experiment) {
        return null;
      }
    };
    BatteryStateManager battery = new BatteryStateManager() {
      @Override
      public float getBatteryLevel() {
        return batteryLevel;
      }

      @Override
      public BatteryStateManager.ChargeState getChargeState() {
        return BatteryStateManager.ChargeState.DISCHARGING;
      }
    };
    // The policy reads time from the system clock and a supplier that always gives TriState.NO,
    // with the experiment config and a battery policy over the battery object above.
    FailedUploadRetryPolicy policy = new FailedUploadRetryPolicy(
        System::currentTimeMillis,
        () -> TriState.NO,
        new AutoRetryPolicyQEConfig(experiments, new AutoRetryPolicyQuickExperiment()),
        new BatteryPolicy(battery));
    // The network manager reads Robolectric's connectivity state; the test never changes it here.
    task = new FailedUploadRetryTask(
        policy, uploadManager, new FbNetworkManager(application), System::currentTimeMillis);
  }

  /**
   * retryable is the only argument that differs between uploads; the rest are fixed, with the
   * creation time taken as now.
   */
  private static UploadOperation upload(String id, boolean retryable) {
    return new UploadOperation(id, "session_" + id, 42L, UploadOperation$Type.PHOTO, 1, false,
        retryable, true, System.currentTimeMillis());
  }

  /**
   * Polls up to 500 rounds: idles the main looper, then sleeps 10 ms, so status changes posted to
   * the main thread are seen.
   */
  private void awaitStatus(UploadOperation upload, String status) throws Exception {
    for (int i = 0; i < 500 && !status.equals(uploadManager.getUploadStatus(upload)); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(status, uploadManager.getUploadStatus(upload));
  }

  @Test
  public void failedUploadIsStartedAgainByTheRetryTask() throws Exception {
    UploadOperation upload = upload("u1", true);

    uploadManager.startUpload(upload);
    awaitStatus(upload, UploadManager.STATUS_FAILED);
    // After one failure the retryable upload is the only entry in the failed list.
    assertEquals(ImmutableList.of(upload), uploadManager.getFailedUploads());
    assertTrue(task.shouldRun());

    task.execute();
    // The task restarts the upload, and the queue's second attempt succeeds.
    awaitStatus(upload, UploadManager.STATUS_COMPLETED);

    // Two attempts: the first failed, the retry succeeded.
    assertEquals(2, attempts.get("u1").get());
    assertTrue(uploadManager.getFailedUploads().isEmpty());
    // The retry counts as one automatic retry, and the single failure is recorded once.
    assertEquals(1, upload.getCounters().getAutoRetryCount());
    assertEquals(1, upload.getCounters().getFailureCount());
    // With the failed list now empty there is nothing left for the task to run.
    assertFalse(task.shouldRun());
  }

  @Test
  public void uploadsThatMayNotBeRetriedAreLeftAlone() throws Exception {
    UploadOperation notRetryable = upload("u2", false);
    uploadManager.startUpload(notRetryable);
    awaitStatus(notRetryable, UploadManager.STATUS_FAILED);
    // A non-retryable upload fails but is never added to the failed list.
    assertTrue(uploadManager.getFailedUploads().isEmpty());

    UploadOperation cancelled = upload("u3", true);
    uploadManager.startUpload(cancelled);
    awaitStatus(cancelled, UploadManager.STATUS_FAILED);
    uploadManager.cancelUpload(cancelled);
    // Cancelling an upload that already failed takes it out of the list.
    assertTrue(uploadManager.getFailedUploads().isEmpty());

    UploadOperation onLowBattery = upload("u4", true);
    uploadManager.startUpload(onLowBattery);
    awaitStatus(onLowBattery, UploadManager.STATUS_FAILED);
    // Lowered only after the failure, so just the task's check sees the low level.
    batteryLevel = 0.1f;
    task.execute();
    shadowOf(Looper.getMainLooper()).idle();
    // Gives any retry time to reach the queue; the checks below rely on none arriving.
    Thread.sleep(50);
    // Still one attempt: the task did not start the upload, and it stays in the failed list.
    assertEquals(1, attempts.get("u4").get());
    assertEquals(ImmutableList.of(onLowBattery), uploadManager.getFailedUploads());
  }
}
