package com.facebook.ipc.composer.launch;

import android.app.Activity;
import android.content.Intent;

import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Starts an intent that a composer intent builder made (a composer aimed at a target, a check-in,
 * a life event) through the composer launcher; the result comes back to the activity under the
 * request code.
 */
public class ComposerIntentLauncher {
  private final ComposerLauncher composerLauncher;

  @Inject
  public ComposerIntentLauncher(ComposerLauncher composerLauncher) {
    this.composerLauncher = composerLauncher;
  }

  public static ComposerIntentLauncher getInstance(InjectorLike injector) {
    return new ComposerIntentLauncher(ComposerLauncherImpl.getInstance(injector));
  }

  public static Lazy<ComposerIntentLauncher> getLazy(final InjectorLike injector) {
    return new Lazy<ComposerIntentLauncher>() {
      private ComposerIntentLauncher value;

      @Override
      public synchronized ComposerIntentLauncher get() {
        if (value == null) {
          value = getInstance(injector);
        }
        return value;
      }
    };
  }

  public void launch(Intent intent, int requestCode, Activity activity) {
    composerLauncher.launchComposer(intent, requestCode, activity);
  }
}
