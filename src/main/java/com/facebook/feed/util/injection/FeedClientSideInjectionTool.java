package com.facebook.feed.util.injection;

import com.facebook.common.build.IsInternalBuild;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The feed's counterpart of {@link PermalinkClientSideInjectionTool}: on internal builds, the
 * stories held by {@link InjectedFeedStoryHolder} are the ones injected into feed.
 */
@Singleton
public class FeedClientSideInjectionTool {
  private final boolean isInternalBuild;
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final InjectedFeedStoryHolder injectedFeedStoryHolder;

  @Inject
  public FeedClientSideInjectionTool(
      @IsInternalBuild Provider<Boolean> isInternalBuildProvider,
      BlueServiceOperationFactory blueServiceOperationFactory,
      InjectedFeedStoryHolder injectedFeedStoryHolder) {
    this.isInternalBuild = isInternalBuildProvider.get();
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.injectedFeedStoryHolder = injectedFeedStoryHolder;
  }
}
