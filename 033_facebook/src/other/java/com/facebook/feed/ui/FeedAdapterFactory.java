/*
 * Contract for creating the adapters behind the news feed list: a permalink adapter for one story
 * and its paged comments, a news-feed adapter, a managed recycle-view adapter around a list
 * adapter, and a diagnostics wrapper.
 */
package com.facebook.feed.ui;

import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.permalink.PermalinkAdapter;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListAdapter;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ManagedRecycleViewAdapter;

public interface FeedAdapterFactory {
  public PermalinkAdapter createPermalinkAdapter(
      GraphQLStory story,
      PagedCommentCollection comments,
      FeedUnitViewStyle storyView,
      BaseFeedStoryMenuHelper menuHelper);

  /**
   * FeedAdapterFactoryImpl throws UnsupportedOperationException here and from
   * createDiagnosticsAdapter, so callers using that implementation cannot use these two methods.
   */
  public NewsFeedAdapter createNewsFeedAdapter(
      boolean showSubstoriesInline,
      boolean groupSubstoriesBySection,
      FeedUnitViewStyle defaultStoryViewStyle,
      FeedUnitCollection feedUnitCollection,
      StoryRenderContext storyRenderContext,
      AbsListView listView);

  public ManagedRecycleViewAdapter createRecycleViewAdapter(
      BetterListView listView,
      FbListAdapter listAdapter,
      FbListItemViewPoolManager poolManager,
      FbErrorReporter errorReporter);

  public DiagnosticsFeedAdapter createDiagnosticsAdapter(ListAdapter delegate);
}
