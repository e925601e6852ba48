/*
 * Supplies a FeedClientSideInjectionTool built from injector bindings: the internal-build flag is
 * passed as a Provider rather than a read value, along with the operation factory and the story
 * holder, and get() simply calls create(), so each call builds a new tool.
 */
package com.facebook.feed.util.injection;

import com.facebook.common.build.IsInternalBuild;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

/**
 * This class provides instances of {@link FeedClientSideInjectionTool}
 */
public final class FeedClientSideInjectionToolAutoProvider extends AbstractProvider<FeedClientSideInjectionTool> {
  @Override
  public FeedClientSideInjectionTool get() {
    return create();
  }

  public FeedClientSideInjectionTool create() {
    return new FeedClientSideInjectionTool(getProviderWithAnnotation(Boolean.class, IsInternalBuild.class),
        getInstance(BlueServiceOperationFactory.class),
        getInstance(InjectedFeedStoryHolder.class));
  }
}
