package com.facebook.sync.analytics;

import com.facebook.debug.debugoverlay.DebugOverlayTagPrefKeys;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.prefs.MessagesDebugOverlaySettingsTags;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.sync.model.IrisQueueTypes;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Writes what the sync queues receive to the debug log: each batch of deltas, and error codes;
 * only while the Sync tag is checked in the debug overlay settings.
 */
public class SyncDebugOverlayController {
  private static final String TAG = "SyncDebugOverlay";

  private final FbSharedPreferences preferences;

  @Inject
  public SyncDebugOverlayController(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static SyncDebugOverlayController getInstance(InjectorLike injector) {
    return new SyncDebugOverlayController(FbSharedPreferencesImpl.getInstance(injector));
  }

  private boolean isShown() {
    return preferences.getBoolean(
        DebugOverlayTagPrefKeys.getPrefKey(MessagesDebugOverlaySettingsTags.SYNC), false);
  }

  /**
   * The batch, one delta a line with its sequence id; typeNames names the queue's delta types
   * for the batch line.
   */
  public void logDeltas(
      IrisQueueTypes queueType,
      @Nullable Long firstDeltaSeqId,
      List<?> deltas,
      Map<Integer, String> typeNames) {
    if (!isShown()) {
      return;
    }
    BLog.debug(TAG, "%s: %d deltas from sequence id %s (types %s)",
        queueType, deltas.size(), firstDeltaSeqId, typeNames.values());
    long sequenceId = firstDeltaSeqId == null ? -1L : firstDeltaSeqId;
    for (Object delta : deltas) {
      BLog.verbose(TAG, "%s #%d: %s", queueType, sequenceId, delta);
      if (sequenceId >= 0) {
        sequenceId++;
      }
    }
  }

  public void logErrorCode(IrisQueueTypes queueType, String errorCode) {
    if (!isShown()) {
      return;
    }
    BLog.debug(TAG, "%s: error code %s", queueType, errorCode);
  }
}
