/*
 * Declares a factory for the adapters the feed builds. It produces a permalink adapter from one
 * story and its paged comments, and a news feed adapter from a feed unit collection together with
 * its render context, scroll proxy, scroll event and environment. It also produces two adapters
 * that each wrap an existing FbListAdapter: a diagnostics adapter, and a managed adapter tied to a
 * list view, a view pool manager and an error reporter.
 */
package com.facebook.feed.ui;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.environment.FeedEnvironment;
import com.facebook.feed.permalink.PermalinkAdapter;
import com.facebook.feed.permalink.PermalinkEnvironmentProvider;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListAdapter;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ManagedRecycleViewAdapter;
import com.facebook.widget.listview.ScrollingViewProxy;

public interface FeedAdapterFactory {
  PermalinkAdapter createPermalinkAdapter(GraphQLStory storyFromIntent,
                                          PagedCommentCollection commentCollection,
                                          PermalinkEnvironmentProvider permalinkEnvironmentProvider);

  DiagnosticsFeedAdapter createDiagnosticsAdapter(FbListAdapter wrappedAdapter);

  /**
   * The final modifiers on interface method parameters have no effect on callers, and
   * implementations are not required to repeat them.
   */
  NewsFeedAdapter createNewsFeedAdapter(FeedUnitCollection feedUnits,
      final StoryRenderContext storyRenderContext, ScrollingViewProxy scrollingViewProxy,
      ScrollEvent scrollEvent, final FeedEnvironment feedEnvironment);

  ManagedRecycleViewAdapter createManagedAdapter(final BetterListView listView,
      final FbListAdapter wrappedAdapter, final FbListItemViewPoolManager viewPoolManager,
      final FbErrorReporter fbErrorReporter);
}
