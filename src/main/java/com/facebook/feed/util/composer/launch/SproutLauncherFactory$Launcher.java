package com.facebook.feed.util.composer.launch;

import android.app.Activity;

import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.ipc.composer.model.ComposerSourceType;

import javax.annotation.Nullable;

/**
 * Opens the composer of a spec in a new session. Without an activity there is nothing to open it
 * from, and launch() does nothing.
 */
public class SproutLauncherFactory$Launcher {
  private final ComposerLauncher composerLauncher;
  private final SproutSpec spec;
  private final ComposerSourceType sourceType;
  @Nullable private final ComposerTargetData targetData;
  @Nullable private final Activity activity;

  SproutLauncherFactory$Launcher(
      ComposerLauncher composerLauncher,
      SproutSpec spec,
      ComposerSourceType sourceType,
      @Nullable ComposerTargetData targetData,
      @Nullable Activity activity) {
    this.composerLauncher = composerLauncher;
    this.spec = spec;
    this.sourceType = sourceType;
    this.targetData = targetData;
    this.activity = activity;
  }

  public void launch() {
    if (activity == null) {
      return;
    }
    composerLauncher.launchComposer(
        null, spec.createConfiguration(sourceType, targetData), spec.getRequestCode(), activity);
  }
}
