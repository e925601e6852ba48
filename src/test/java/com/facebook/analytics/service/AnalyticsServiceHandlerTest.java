/*
 * Connects DefaultHoneyAnalyticsPeriodicReporter to a blue-service operation factory whose one
 * queue handler is an AnalyticsServiceHandler around a stub uploader. The stub records each flush
 * tag and then blocks on a latch. Because of that, the first upload is still running while the
 * other four reports arrive. Once the latch is released there must be exactly three uploads, in
 * this order: "periodic" despite its repeat, "app_backgrounded" despite being reported twice, then
 * "new_session".
 */
package com.facebook.analytics.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.analytics.AnalyticsServiceModule;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A reported flush tag uploads the stored events on the analytics queue; tags reported while an
 * upload runs wait for it, each once, and a repeat of the running tag is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsServiceHandlerTest {
  /**
   * Upload may run on a thread other than the test's, and the test reads this list, so a
   * concurrent list is used.
   */
  private final List<String> uploads = new CopyOnWriteArrayList<>();
  /**
   * Stays closed until all five tags are reported, so they all arrive while the first upload is in
   * progress.
   */
  private final CountDownLatch firstUploadMayEnd = new CountDownLatch(1);
  /**
   * Starts at three, one for each distinct tag expected. The await returns when the last upload
   * finishes, or after ten seconds.
   */
  private final CountDownLatch allUploaded = new CountDownLatch(3);

  private final HoneyAnalyticsUploadHandler uploader = new HoneyAnalyticsUploadHandler(
      null, null, null, null, null, null, null, null, null, null, null, true) {
    @Override
    public void upload(String flushTag) {
      uploads.add(flushTag);
      try {
        // Every upload waits here. Once the latch is open the wait returns at once, so only the
        // first upload really blocks.
        firstUploadMayEnd.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        // The overriding upload declares no checked exception, so an interruption becomes a test
        // failure.
        throw new AssertionError(e);
      }
      allUploaded.countDown();
    }
  };

  @Test
  public void tagsReportedDuringAnUploadAreFlushedOnceEachAfterIt() throws Exception {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(BlueServiceServiceModule.class));
    // Runs the module's setup on the new injector before the reporter and its operation factory
    // are built.
    new AnalyticsServiceModule().onInjectorReady(injector);
    // The handler lookup gives an AnalyticsServiceHandler only for AnalyticsQueue and null for any
    // other queue.
    DefaultHoneyAnalyticsPeriodicReporter reporter = new DefaultHoneyAnalyticsPeriodicReporter(
        new DefaultBlueServiceOperationFactory(BlueServiceRegistry.getInstance(injector),
            queue -> queue == AnalyticsQueue.class ? new AnalyticsServiceHandler(() -> uploader)
                : null),
        new AnalyticsConfig() {
          // CORE level with debug logging off. getBoolean returns each default, so no config flag
          // changes the behaviour.
          @Override public Level getLevel() {
            return Level.CORE;
          }
          @Override public boolean isDebugLoggingEnabled() {
            return false;
          }
          @Override public boolean getBoolean(String key, boolean defaultValue) {
            return defaultValue;
          }
        });

    // The first "periodic" starts the blocked upload, and its repeat comes while that same tag is
    // running, so it is dropped.
    reporter.reportTag("periodic");
    reporter.reportTag("periodic");
    // These three reports wait behind the running upload, and the two "app_backgrounded" reports
    // become a single upload.
    reporter.reportTag("app_backgrounded");
    reporter.reportTag("new_session");
    reporter.reportTag("app_backgrounded");
    firstUploadMayEnd.countDown();

    // If the uploads don't finish within ten seconds, the await just returns and the list
    // comparison shows what did arrive.
    allUploaded.await(10, TimeUnit.SECONDS);
    assertEquals(ImmutableList.of("periodic", "app_backgrounded", "new_session"), uploads);
  }
}
