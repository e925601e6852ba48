/*
 * Fills in an already created ProfileListFragment rather than constructing one. It fetches six
 * dependencies from the injector and passes them together in a single injectDependencies call.
 */
package com.facebook.ufiservices.ui;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;

public final class ProfileListFragmentAutoProvider extends AbstractComponentProvider<ProfileListFragment> {

  @Override
  public void injectComponent(ProfileListFragment target) {
    // The argument order follows the injectDependencies parameters: adapter factory, thread util,
    // operation factory, link extractor, feed intent builder, then feedback loader.
    target.injectDependencies(getInstance(FlyoutAdapterFactory.class),
      getInstance(AndroidThreadUtil.class),
      getInstance(BlueServiceOperationFactory.class),
      getInstance(GraphQLLinkExtractor.class),
      getInstance(IFeedIntentBuilder.class),
      getInstance(FeedbackLoader.class)
    );
  }

  @Override
  public boolean equals(Object o) {
    // Any two instances of this provider compare equal, whatever their injector.
    return o instanceof ProfileListFragmentAutoProvider;
  }

}
