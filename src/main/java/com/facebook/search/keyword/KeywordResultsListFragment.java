package com.facebook.search.keyword;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.filters.FilterDiffGraphQLCallFormatter;
import com.facebook.search.fragment.GraphSearchChildFragment$OnResultClickListener;
import com.facebook.search.keyword.events.KeywordSearchUpdatedModuleEvent;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One list of keyword search results: a tab of the keyword search screen (its query comes through
 * setQuery), or a screen of its own opened with the query function in its arguments, which titles
 * itself with the query title of its arguments. Paging, footers and retries are the list
 * controller's.
 */
public class KeywordResultsListFragment extends FbFragment
    implements GraphSearchResultFragment, KeywordQueryFunctionSupplier {
  static final String EXTRA_QUERY_FUNCTION = "extra_query_function";
  static final String EXTRA_QUERY_TITLE = "extra_query_title";

  private KeywordResultsListControllerProvider controllerProvider;
  private FilterDiffGraphQLCallFormatter filterFormatter;
  private KeywordSearchResultsCollection resultsCollection;
  private EventBusManager eventBusManager;
  private EventsStream eventsStream;
  @Nullable private Subscription updatedModuleSubscription;
  @Nullable private KeywordResultsListController controller;
  private boolean controllerResumed;
  @Nullable private String queryFunction;
  private ImmutableList<FilterDiff> filters = ImmutableList.of();
  @Nullable private GraphSearchChildFragment$OnResultClickListener resultClickListener;

  /** A story of these results changed elsewhere (saved, its page liked) takes its place in them. */
  private final StoryEvents.FeedUnitMutatedEventSubscriber storyChangedSubscriber =
      new StoryEvents.FeedUnitMutatedEventSubscriber() {
        @Override
        public void onEvent(StoryEvents.FeedUnitMutatedEvent event) {
          GraphQLStory shown = event.feedUnit instanceof GraphQLStory
              ? resultsCollection.findStoryById(((GraphQLStory) event.feedUnit).getId())
              : null;
          if (shown != null && controller != null) {
            resultsCollection.replaceModule(shown, event.feedUnit);
            controller.notifyDataSetChanged();
          }
        }
      };

  /**
   * Like Page on a story of these results, as the news feed takes it: the page like helper shows
   * the page liked at once and puts the story back when the server refuses (both story changes).
   */
  private final UfiEvents.PageLikeClickedEventSubscriber pageLikeClickSubscriber =
      new UfiEvents.PageLikeClickedEventSubscriber() {
        @Override
        public void onEvent(UfiEvents.PageLikeClickedEvent event) {
          for (GraphQLStory shown : resultsCollection.getStories()) {
            GraphQLStory story = shown.findStory(event.storyId);
            if (story != null) {
              TogglePageLikeRequestHelper.getInstance(getInjector()).togglePageLike(event.pageId,
                  story, "keyword_search_page_like", AnalyticsTag.MODULE_KEYWORD_SEARCH,
                  "keyword_search_ufi");
              return;
            }
          }
        }
      };

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    InjectorLike injector = FbInjector.get(getContext());
    controllerProvider = injector.getInstance(KeywordResultsListControllerProvider.class);
    filterFormatter = FilterDiffGraphQLCallFormatter.getInstance(injector);
    resultsCollection = KeywordSearchResultsCollection.getInstance(injector);
    // The likes of the stories in these results reach the list's subscribers through it.
    eventBusManager =
        injector.getInstance(EventBusManagerProvider.class).create(resultsCollection);
    eventsStream = EventsStream.getInstance(injector);
    Bundle args = getArguments();
    if (queryFunction == null && args != null) {
      queryFunction = args.getString(EXTRA_QUERY_FUNCTION);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.keyword_results_list_fragment, container, false);
    BetterListView listView = (BetterListView) root.findViewById(R.id.keyword_results_list_view);
    LoadingIndicatorView emptyView =
        (LoadingIndicatorView) root.findViewById(R.id.keyword_results_empty_view);
    listView.setEmptyView(emptyView);
    LoadingIndicatorView loadingMoreView = (LoadingIndicatorView) inflater.inflate(
        R.layout.keyword_result_loading_indicator_view, listView, false);
    controller = controllerProvider.create(
        this,
        listView,
        resultsCollection,
        emptyView,
        loadingMoreView,
        getString(R.string.graph_search_results_fetch_failure));
    controller.onCreate();
    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    Bundle args = getArguments();
    String title = args == null ? null : args.getString(EXTRA_QUERY_TITLE);
    HasTitleBar titleBarHost = getHostInterface(HasTitleBar.class);
    if (titleBarHost != null && title != null) {
      titleBarHost.setTitleText(title);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    eventBusManager.register();
    FeedEventBus.getInstance(getInjector()).register(storyChangedSubscriber);
    FeedEventBus.getInstance(getInjector()).register(pageLikeClickSubscriber);
    // A result swapped for its updated version (a like shown at once, or put back when the
    // server refuses it) is drawn again.
    updatedModuleSubscription = eventsStream.subscribe(KeywordSearchUpdatedModuleEvent.class,
        new Action<KeywordSearchUpdatedModuleEvent>() {
          @Override
          public void dispatch(KeywordSearchUpdatedModuleEvent event) {
            if (controller != null) {
              controller.notifyDataSetChanged();
            }
          }
        });
    resumeController();
  }

  @Override
  public void onPause() {
    pauseController();
    eventBusManager.unregister();
    FeedEventBus.getInstance(getInjector()).unregister(storyChangedSubscriber);
    FeedEventBus.getInstance(getInjector()).unregister(pageLikeClickSubscriber);
    eventsStream.unsubscribe(updatedModuleSubscription);
    super.onPause();
  }

  /**
   * Starts the first fetch once there is a query; results kept from before are shown as they are.
   */
  private void resumeController() {
    if (controller != null && queryFunction != null && !controllerResumed) {
      controller.onResume();
      controllerResumed = true;
    }
  }

  private void pauseController() {
    if (controller != null && controllerResumed) {
      controller.onPause();
      controllerResumed = false;
    }
  }

  @Override
  public void onDestroyView() {
    if (controller != null) {
      pauseController();
      controller.destroy();
      controller = null;
    }
    super.onDestroyView();
  }

  @Override
  public final Fragment getFragment() {
    return this;
  }

  /**
   * A new query drops the results of the old one; a shown list fetches it at once.
   */
  @Override
  public final void setQuery(
      GraphSearchQuerySpec querySpec,
      String sourceTag,
      GraphSearchConstants.SearchType searchType) {
    String newQueryFunction = querySpec.getQueryName();
    if (!Objects.equal(queryFunction, newQueryFunction)) {
      queryFunction = newQueryFunction;
      refetch();
    }
  }

  @Override
  public final void setFilters(ImmutableList<FilterDiff> filters) {
    if (!filters.equals(this.filters)) {
      this.filters = filters;
      refetch();
    }
  }

  private void refetch() {
    if (controller == null) {
      return;
    }
    pauseController();
    controller.clearResults();
    if (isResumed()) {
      resumeController();
    }
  }

  @Override
  public final void setOnResultClickListener(GraphSearchChildFragment$OnResultClickListener listener) {
    this.resultClickListener = listener;
  }

  @Nullable
  @Override
  public final String getQuery() {
    return queryFunction;
  }

  /**
   * The filters as GraphQL calls, comma separated; null without filters.
   */
  @Nullable
  @Override
  public final String getFilterParams() {
    if (filters.isEmpty() || filterFormatter == null) {
      return null;
    }
    return Joiner.on(',').join(filterFormatter.toGraphQLCalls(filters));
  }

  /**
   * Keyword results are not scoped to a topic.
   */
  @Nullable
  @Override
  public final String getScope() {
    return null;
  }
}
