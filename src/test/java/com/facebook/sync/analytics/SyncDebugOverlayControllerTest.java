/*
 * Checks the sync debug overlay's logging through Robolectric's captured log. The controller comes
 * from the app's injector, and the Sync box is reached as the first preference of a real
 * DebugOverlaySettingsActivity. Error codes are logged with the box unchecked, checked, then
 * unchecked again, and only the middle one may appear.
 */
package com.facebook.sync.analytics;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;

import com.facebook.debug.debugoverlay.DebugOverlaySettingsActivity;
import com.facebook.inject.FbInjector;
import com.facebook.sync.model.IrisQueueTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The sync debug overlay of the app's sync push handlers shows the sync lines only while the Sync
 * box of the debug overlay settings is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncDebugOverlayControllerTest {
  @Test
  public void syncLinesShowOnlyWhileTheSyncTagIsChecked() {
    SyncDebugOverlayController overlay = SyncDebugOverlayController.getInstance(
        FbInjector.get(RuntimeEnvironment.getApplication()));
    overlay.logErrorCode(IrisQueueTypes.MESSAGES_QUEUE_TYPE, "ERROR_QUEUE_NOT_FOUND");
    // The box starts unchecked, so nothing reaches the log.
    assertEquals(0, ShadowLog.getLogsForTag("SyncDebugOverlay").size());

    CheckBoxPreference sync = (CheckBoxPreference) Robolectric
        .buildActivity(DebugOverlaySettingsActivity.class).setup().get()
        .getPreferenceScreen().getPreference(0);
    sync.setChecked(true);
    overlay.logErrorCode(IrisQueueTypes.MESSAGES_QUEUE_TYPE, "ERROR_QUEUE_NOT_FOUND");
    sync.setChecked(false);
    // Logged after unchecking, on another queue, so this line must not appear either.
    overlay.logErrorCode(IrisQueueTypes.PAYMENTS_QUEUE_TYPE, "ERROR_QUEUE_NOT_FOUND");

    assertEquals(1, ShadowLog.getLogsForTag("SyncDebugOverlay").size());
    // The line reads as the queue type, then ": error code " and the code.
    assertEquals(IrisQueueTypes.MESSAGES_QUEUE_TYPE + ": error code ERROR_QUEUE_NOT_FOUND",
        ShadowLog.getLogsForTag("SyncDebugOverlay").get(0).msg);
  }
}
