/*
 * Builds a PermalinkClientSideInjectionTool from injector bindings: the internal-build flag as a
 * Provider, then the story holder, then the operation factory. This is the reverse of the feed
 * tool's holder and factory order, so arguments must follow this class's constructor; get() calls
 * create() anew each time.
 */
package com.facebook.feed.util.injection;

import com.facebook.common.build.IsInternalBuild;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

/**
 * This class provides instances of {@link PermalinkClientSideInjectionTool}
 */
public final class PermalinkClientSideInjectionToolAutoProvider extends AbstractProvider<PermalinkClientSideInjectionTool> {
  @Override
  public PermalinkClientSideInjectionTool get() {
    return create();
  }

  public PermalinkClientSideInjectionTool create() {
    return new PermalinkClientSideInjectionTool(getProviderWithAnnotation(Boolean.class, IsInternalBuild.class),
        getInstance(InjectedFeedStoryHolder.class),
        getInstance(BlueServiceOperationFactory.class));
  }
}
