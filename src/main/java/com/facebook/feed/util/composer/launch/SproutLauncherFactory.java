/*
 * Builds a surface's sprout, pairing the source it was opened from with a launcher that opens the
 * spec's composer in a new session from the activity found in the injected context. When that
 * lookup finds no activity, the launcher's launch does nothing.
 */
package com.facebook.feed.util.composer.launch;

import android.app.Activity;
import android.content.Context;

import com.facebook.common.util.ContextUtils;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.ipc.composer.model.ComposerSourceType;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the sprout of a surface: a launcher that opens the composer the spec describes, from the
 * activity that holds the surface.
 */
public class SproutLauncherFactory {
  private final Context context;
  private final ComposerLauncher composerLauncher;

  @Inject
  public SproutLauncherFactory(Context context, ComposerLauncher composerLauncher) {
    this.context = context;
    this.composerLauncher = composerLauncher;
  }

  /**
   * Each call builds a new factory rather than sharing one.
   */
  public static SproutLauncherFactory getInstance(InjectorLike injector) {
    return new SproutLauncherFactory(
        injector.getInstance(Context.class),
        ComposerLauncherImpl.getInstance(injector));
  }

  public SproutLauncherFactory$Sprout create(
      SproutAnalyticsLogger$SproutSource source,
      SproutSpec spec,
      ComposerSourceType sourceType,
      @Nullable ComposerTargetData targetData) {
    // The activity lookup runs once, when the sprout is made; the launcher keeps its result, null
    // included, for every later tap.
    return new SproutLauncherFactory$Sprout(
        source,
        new SproutLauncherFactory$Launcher(
            composerLauncher,
            spec,
            sourceType,
            targetData,
            ContextUtils.findContextOfType(context, Activity.class)));
  }
}
