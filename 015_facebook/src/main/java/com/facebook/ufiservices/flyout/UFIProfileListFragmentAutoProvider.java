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
    t.injectDependencies(getInstance(FlyoutAdapterFactory.class),
        getInstance(AndroidThreadUtil.class),
        getInstance(BlueServiceOperationFactory.class),
        getInstance(GraphQLLinkExtractor.class),
        getInstance(IFeedIntentBuilder.class),
        getInstance(FeedbackLoader.class));
    t.setFlyoutUtil(getInstance(FlyoutUtil.class));
  }

  /**
   * Any two providers of this class compare equal, because the provider holds no state of its own.
   */
  @Override
    public boolean equals(Object obj) {
        return obj instanceof UFIProfileListFragmentAutoProvider;
    }
}
