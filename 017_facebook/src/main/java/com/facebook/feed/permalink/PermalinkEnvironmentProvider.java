/*
 * Builds a PermalinkEnvironment for a given list type, resolving its menu helper, state map and
 * page-like helper from this provider as the injector.
 */
package com.facebook.feed.permalink;

import com.facebook.feed.environment.CanLikePageImpl;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.inject.AbstractAssistedProvider;

public class PermalinkEnvironmentProvider extends AbstractAssistedProvider<PermalinkEnvironment> {

  public final PermalinkEnvironment createEnvironment(FeedListType listType) {
    return new PermalinkEnvironment(
        PermalinkFeedStoryMenuHelper.createInstance(this),
        ContextStateMap.getInstance(this),
        CanLikePageImpl.getInstance(this),
        listType);
  }
}
