package com.facebook.ufiservices.flyout;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;

/**
 * Fills a UFIProfileListFragment from the injector: the list fragment's dependencies, passed to
 * injectDependencies in the order that method declares its parameters, then the flyout util.
 */
public final class UFIProfileListFragmentAutoProvider extends AbstractComponentProvider<UFIProfileListFragment> {
  @Override
  public void injectComponent(UFIProfileListFragment t) {
    t.injectDependencies((FlyoutAdapterFactory) getInstance(FlyoutAdapterFactory.class),
        (AndroidThreadUtil) getInstance(AndroidThreadUtil.class),
        (BlueServiceOperationFactory) getInstance(BlueServiceOperationFactory.class),
        (GraphQLLinkExtractor) getInstance(GraphQLLinkExtractor.class),
        (IFeedIntentBuilder) getInstance(IFeedIntentBuilder.class),
        (FeedbackLoader) getInstance(FeedbackLoader.class));
    t.setFlyoutUtil((FlyoutUtil) getInstance(FlyoutUtil.class));
  }

  /**
   * Any two providers of this class compare equal, because the provider holds no state of its own.
   */
  @Override
    public boolean equals(Object obj) {
        return obj instanceof UFIProfileListFragmentAutoProvider;
    }
}
