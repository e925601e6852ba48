package com.facebook.feed.util.composer.launch;

import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;

public class FeedComposerLauncherProvider extends AbstractAssistedProvider<FeedComposerLauncher> {
  /** A launcher that asks the given context for the target and source of each post. */
  public final FeedComposerLauncher createLauncher(
      FeedComposerLauncher.LauncherContext launcherContext) {
    return new FeedComposerLauncher(
        ComposerLauncherImpl.getInstance(this),
        ComposerConfigurationFactory.getInstance(this),
        launcherContext);
  }
}
