package com.facebook.ipc.composer.launch;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.composer.draft.ComposerDraft;
import com.facebook.ipc.composer.intent.ComposerConfiguration;

import javax.annotation.Nullable;

/**
 * Opens the composer with a configuration, or again on a saved draft. The composer's result comes
 * back to the activity or fragment under the request code.
 */
public interface ComposerLauncher {
  /**
   * @param sessionId the composer session to open; null starts a new one
   */
  void launchComposer(
      @Nullable String sessionId,
      ComposerConfiguration configuration,
      int requestCode,
      Activity activity);

  /**
   * @param sessionId the composer session to open; null starts a new one
   */
  void launchComposerForResult(
      @Nullable String sessionId,
      ComposerConfiguration configuration,
      int requestCode,
      Fragment fragment);

  /**
   * Opens the composer on an intent that a composer intent builder made.
   */
  void launchComposer(Intent composerIntent, int requestCode, Activity activity);

  void launchFromDraft(ComposerDraft draft, Activity activity);

  void launchFromDraft(ComposerDraft draft, Fragment fragment);
}
