package com.facebook.feed.quickcam.intent;

import android.content.Context;
import android.content.Intent;

import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;

/**
 * The intent of the quick camera for a post to a target: the camera lives in the photo composer,
 * so this opens the photo composer posting to the target, which the user may not change.
 */
public final class QuickCamActivityIntent {
  private QuickCamActivityIntent() {
  }

  public static Intent createIntent(Context context, ComposerTargetData targetData) {
    FbInjector injector = FbInjector.get(context);
    return ComposerLauncherImpl.getInstance(injector).createIntent(
        ComposerConfigurationFactory.getInstance(injector)
            .createPhotoConfiguration(ComposerSourceType.UNKNOWN)
            .toBuilder()
            .setInitialTargetData(targetData)
            .lockTargetData()
            .build(),
        context);
  }
}
