/*
 * Opens a camera over one registered camera description and waits on the main looper for the open
 * callback. It then asks for a recording the device can't back and checks the app's cache
 * directory for leftover files whose names start with quickcam. The anonymous listener is the only
 * way results come back from the camera thread: it sets a one-element flag on open and collects
 * errors, and waitFor polls both between looper runs. Teardown closes the camera and clears the
 * camera descriptions, so the next test starts with none registered.
 */
package com.facebook.orca.quickcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Looper;

import com.facebook.common.quickcam.QuickCamAsync;
import com.facebook.common.quickcam.QuickCamAsync$Listener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/**
 * A recording the device's recorder refuses leaves nothing behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickCamRecordingTest {
  /**
   * Kept in a field so tearDown can close it even when an assertion fails partway; it is null if
   * the test never got as far as creating it.
   */
  private QuickCamAsync camera;

  @After
  public void tearDown() {
    if (camera != null) {
      camera.closeCamera();
    }
    ShadowCamera.clearCameraInfo();
  }

  @Test
  public void refusedRecordingLeavesNoVideoFile() throws Exception {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    Application app = RuntimeEnvironment.getApplication();
    // A one-element array and a list, because the listener's inner class may only capture
    // effectively final locals yet must record what the camera thread reports.
    final boolean[] opened = {false};
    final List<Throwable> errors = new ArrayList<>();
    camera = new QuickCamAsync(app);
    camera.setListener(new QuickCamAsync$Listener() {
      @Override
      public void onCameraOpened() {
        opened[0] = true;
      }

      @Override
      public void onCameraClosed() {
      }

      @Override
      public void onError(Throwable error) {
        errors.add(error);
      }

      @Override
      public void onRecordingStarted() {
      }

      @Override
      public void onRecordingStopped() {
      }

      @Override
      public void onVideoRecorded(
          Uri videoUri, CamcorderProfile profile, boolean isFrontFacing, int orientationHint) {
      }
    });
    camera.openCamera();
    // Recording is asked for only after the open callback, so an error seen later comes from
    // recording, not from opening.
    waitFor(() -> opened[0]);

    // The device has no recording profile for the camera, so the recorder refuses to start.
    camera.startRecording(0);
    waitFor(() -> !errors.isEmpty());

    // listFiles returns null when the directory can't be listed, and that counts here as no
    // leftover files.
    File[] left = app.getCacheDir().listFiles((dir, name) -> name.startsWith("quickcam"));
    assertEquals(0, left == null ? 0 : left.length);
  }

  /** Runs the main looper until the camera thread's answer has arrived. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls every 5 ms for at most 20 seconds, so a condition that never holds fails the final
    // assertion instead of hanging the run.
    long deadline = System.currentTimeMillis() + 20_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
