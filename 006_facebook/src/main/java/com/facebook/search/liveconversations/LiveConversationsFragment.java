/*
 * Shows a live list of conversation stories for a topic, fed by a refresh controller that fetches
 * pages of results and also pushes single new stories. onCreate reads the topic, query function
 * and module config from the arguments and connects the controller to a data handler. onCreateView
 * builds the list, its footer loading indicator and the empty view, then requests the first page.
 * The handler writes into the shared results collection that the adapter reads, and a story
 * arriving while the user is scrolled down keeps their place through a scroll snapshot. Periodic
 * refreshing runs only between onResume and onPause.
 */
package com.facebook.search.liveconversations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.keyword.rows.SearchFeedListType;
import com.facebook.search.liveconversations.loader.LiveConversationsDataHandler;
import com.facebook.search.liveconversations.loader.LiveConversationsModuleConfigToRefreshConfigAdapter;
import com.facebook.search.liveconversations.loader.LiveConversationsRefreshController;
import com.facebook.search.liveconversations.rows.sections.LiveConversationsGroupPartDefinition;
import com.facebook.search.news.SearchModulesAdapterFactory$GroupPartDefinitionSupplier;
import com.facebook.search.news.SearchModulesListViewAdapterSupplier;
import com.facebook.search.news.SearchModulesListViewAdapterSupplierProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;
import com.facebook.search.widget.listview.EmptyListItemController;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.listview.FbBaseAdapter;
import com.facebook.widget.listview.ListScrollStateSnapshot;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class LiveConversationsFragment extends FbFragment
  implements SearchModulesAdapterFactory$GroupPartDefinitionSupplier<Object>
{
  /**
   * True while a next-page fetch is in flight, so the end-of-list check below does not request the
   * same page again.
   */
  boolean isFetchingMore = false;
  /**
   * Set again in onCreateView before the first fetch and cleared after the first successful
   * result; while it is set, an empty result leaves both loading indicators showing.
   */
  boolean isInitialLoad = true;

  GraphSearchErrorReporter errorReporter;
  private String topic;
  private LiveConversationsGroupPartDefinition groupPartDefinition;
  private SearchModulesListViewAdapterSupplierProvider adapterSupplierProvider;
  private LiveConversationsModuleConfigToRefreshConfigAdapter refreshConfigAdapter;
  LiveConversationsRefreshController refreshController;
  KeywordSearchResultsCollection resultsCollection;

  /**
   * Switches the list's empty view between loading and error states; it is attached in
   * onCreateView and detached in onDestroyView.
   */
  EmptyListItemController emptyListItemController;
  BetterListView listView;
  View newStoriesButton;
  LoadingIndicatorView loadingIndicatorView;
  FbBaseAdapter adapter;
  /**
   * Set together with itemCountBeforeUpdate by saveScrollState and used once by
   * restoreScrollState, which clears it.
   */
  private ListScrollStateSnapshot scrollStateSnapshot;
  private AbsListView.OnScrollListener scrollListener;
  private int itemCountBeforeUpdate;
  private View.OnClickListener newStoriesClickListener;

  /**
   * Reached only through injectComponents during onCreate, so every injected field is null until
   * then.
   */
  @Inject
  private void inject(LiveConversationsGroupPartDefinition groupPartDefinition, SearchModulesListViewAdapterSupplierProvider adapterSupplierProvider, LiveConversationsModuleConfigToRefreshConfigAdapter refreshConfigAdapter, LiveConversationsRefreshController refreshController, KeywordSearchResultsCollection resultsCollection, EmptyListItemController emptyListItemController, GraphSearchErrorReporter errorReporter)
  {
    this.groupPartDefinition = groupPartDefinition;
    this.adapterSupplierProvider = adapterSupplierProvider;
    this.refreshConfigAdapter = refreshConfigAdapter;
    this.refreshController = refreshController;
    this.resultsCollection = resultsCollection;
    this.emptyListItemController = emptyListItemController;
    this.errorReporter = errorReporter;
  }

  /**
   * Resolves each dependency from the injector for the context and passes them to inject; the
   * component must be a LiveConversationsFragment or the cast throws.
   */
  private static void injectComponents(Object component, Context context)
  {
    InjectorLike injector = FbInjector.get(context);
    LiveConversationsGroupPartDefinition groupPartDefinition = LiveConversationsGroupPartDefinition.getInstance(injector);
    SearchModulesListViewAdapterSupplierProvider adapterSupplierProvider = injector.getInstance(SearchModulesListViewAdapterSupplierProvider.class);
    LiveConversationsModuleConfigToRefreshConfigAdapter refreshConfigAdapter = LiveConversationsModuleConfigToRefreshConfigAdapter.getInstance(injector);
    LiveConversationsRefreshController refreshController = LiveConversationsRefreshController.getInstance(injector);
    KeywordSearchResultsCollection resultsCollection = KeywordSearchResultsCollection.getInstance(injector);
    EmptyListItemController emptyListItemController = EmptyListItemController.getInstance(injector);
    GraphSearchErrorReporter errorReporter = GraphSearchErrorReporter.getInstance(injector);
    ((LiveConversationsFragment)component).inject(groupPartDefinition, adapterSupplierProvider, refreshConfigAdapter, refreshController, resultsCollection, emptyListItemController, errorReporter);
  }

  /**
   * The listener is built once and reused on later view creations; onScrollStateChanged stays
   * empty because only the scroll position matters here.
   */
  private void ensureScrollListener()
  {
    if (this.scrollListener == null)
      this.scrollListener = new AbsListView.OnScrollListener()
      {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
          // Once the user is back at the top, the new-stories prompt is no longer
          // needed.
          if (firstVisibleItem == 0)
            newStoriesButton.setVisibility(View.GONE);
          // Reached the end of the list: load the next page if there is one.
          if (firstVisibleItem + visibleItemCount == totalItemCount && !isFetchingMore && resultsCollection.getEndCursor() != null && resultsCollection.hasNextPage())
          {
            // Example: with 20 items, first visible 15 and 5 visible, 15 + 5 equals 20 and a page
            // is requested. The flag is cleared again by onResultsFetched or onFetchFailed.
            isFetchingMore = true;
            refreshController.fetchMoreResults(resultsCollection.getEndCursor());
            loadingIndicatorView.showLoading();
          }
        }
      };
  }

  // Keeps the previously visible item in place after new items were inserted above it.
  private void restoreScrollState()
  {
    if (this.scrollStateSnapshot != null)
    {
      // Example: a snapshot at first position 4 taken with 10 items; after one story is prepended
      // the adapter holds 11, so addedCount is 1 and the list selects position 5 at the saved
      // offset.
      int addedCount = this.adapter.getCount() - this.itemCountBeforeUpdate;
      int scrollOffset = this.scrollStateSnapshot.getScrollOffset();
      int firstPosition = this.scrollStateSnapshot.getFirstPosition();
      this.listView.setSelectionFromTop(firstPosition + addedCount, -scrollOffset);
      // Dropping the snapshot makes a later call without a fresh save do nothing.
      this.scrollStateSnapshot = null;
    }
  }

  private void ensureNewStoriesClickListener()
  {
    if (this.newStoriesClickListener == null)
      this.newStoriesClickListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // Jump closer to the top first so the smooth scroll stays short.
          if (listView.getFirstVisiblePosition() > 30)
            listView.setSelection(30);
          listView.smoothScrollToPosition(0);
        }
      };
  }

  /**
   * Each callback changes resultsCollection and then calls notifyDataSetChanged, because the
   * adapter reads from that same collection.
   */
  private LiveConversationsDataHandler createDataHandler()
  {
    return new LiveConversationsDataHandler()
    {
      @Override
      public final void onNewStory(GraphQLStory story)
      {
        // Must run before the prepend so the snapshot records the item count without the new
        // story; otherwise addedCount would come out as zero.
        onBeforeNewStoryAdded();
        resultsCollection.prependStory(story);
        adapter.notifyDataSetChanged();
        onAfterNewStoryAdded();
      }

      @Override
      public final void onResultsFetched(KeywordSearchFetchedResults results)
      {
        resultsCollection.addResults(results);
        adapter.notifyDataSetChanged();
        // An empty first page keeps the loading state visible instead of showing an empty list,
        // while any later fetch hides the indicators even when it returns nothing.
        if (results.getResultCount() > 0 || !isInitialLoad)
        {
          loadingIndicatorView.hideLoading();
          emptyListItemController.hideLoading();
        }
        isFetchingMore = false;
        // Cleared only on success, so a failed first fetch leaves it set.
        isInitialLoad = false;
      }

      @Override
      public final void onFetchFailed(GraphSearchException exception)
      {
        // Resetting the flag lets a later scroll to the end retry the next page, while the footer
        // and the empty view both switch to their error state.
        isFetchingMore = false;
        loadingIndicatorView.showError(null, null);
        emptyListItemController.showError();
        errorReporter.report(exception);
      }
    };
  }

  /**
   * Records the list position and adapter count before a prepend; restoreScrollState shifts the
   * position by the change in count.
   */
  private void saveScrollState()
  {
    this.scrollStateSnapshot = new ListScrollStateSnapshot();
    this.listView.saveScrollState(this.scrollStateSnapshot);
    this.itemCountBeforeUpdate = this.adapter.getCount();
  }

  private static <T extends InjectableComponentWithContext> void injectSelf(T component)
  {
    injectComponents(component, component.getContext());
  }

  @Override
  public final GroupPartDefinition getGroupPartDefinition()
  {
    return this.groupPartDefinition;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // The host may not provide a title bar, in which case no title is set.
    HasTitleBar titleBar = getHostInterface(HasTitleBar.class);
    if (titleBar != null)
    {
      // Without a topic the generic title is used; otherwise the topic is formatted into the
      // fragment title string.
      titleBar.setTitle(this.topic == null ? getResources().getString(R.string.live_conversations_title) : StringLocaleUtil.format(getResources().getString(R.string.live_conversations_fragment_title), new Object[] { this.topic }));
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection must come first because the following lines use refreshController and
    // refreshConfigAdapter.
    injectSelf(this);
    Bundle arguments = getArguments();
    // Arguments are dereferenced without a check, so they must be set before onCreate; each key is
    // read with no default.
    this.topic = arguments.getString("lcm_topic");
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig moduleConfig = (FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig)arguments.getParcelable("lcm_module_config");
    String queryFunction = arguments.getString("lcm_query_function");
    // The module config is converted into a full-page refresh config, and the third argument is
    // left absent.
    this.refreshController.initialize(queryFunction, this.refreshConfigAdapter.toFullPageRefreshConfig(moduleConfig), Optional.absent());
    this.refreshController.setDataHandler(createDataHandler());
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_live_conversations, container, false);
    this.listView = ((BetterListView)findView(view, R.id.live_conversations_list_view));
    this.newStoriesButton = findView(view, R.id.new_stories_button);
    EmptyListViewItem emptyListViewItem = (EmptyListViewItem)findView(view, R.id.empty_list_view);
    this.listView.setEmptyView(emptyListViewItem);
    this.loadingIndicatorView = ((LoadingIndicatorView)inflater.inflate(R.layout.keyword_result_loading_indicator_view, null));
    // As a footer, the indicator sits below the last story while the next page loads.
    this.listView.addFooterView(this.loadingIndicatorView);
    this.emptyListItemController.attach(emptyListViewItem);
    // Starting in the loading state makes the first screen show loading rather than an empty list.
    this.emptyListItemController.showLoading();
    SearchModulesListViewAdapterSupplier adapterSupplier = this.adapterSupplierProvider.createListViewAdapterSupplier(this, this.resultsCollection, SearchFeedListType.getInstance(), this.listView);
    // The plain adapter is kept for notifyDataSetChanged and item counts, while the list is given
    // the recycle adapter from the same supplier.
    this.adapter = adapterSupplier.getAdapter();
    this.listView.setAdapter(adapterSupplier.getRecycleAdapter());
    ensureScrollListener();
    this.listView.setOnScrollListener(this.scrollListener);
    ensureNewStoriesClickListener();
    this.newStoriesButton.setOnClickListener(this.newStoriesClickListener);
    // Reset on every view creation so the first page after a rebuild again keeps loading visible
    // when it is empty.
    this.isInitialLoad = true;
    // Requested last, after the adapter and listeners are in place, so results arrive at a ready
    // list.
    this.refreshController.fetchInitialResults();
    return view;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    // Polling for new stories runs only while the fragment is resumed; onPause stops it.
    this.refreshController.startRefreshing();
  }

  @Override
  public final void onDestroyView()
  {
    // Detaches the list's listener and adapter, the button's listener and the empty view
    // controller before the view is destroyed.
    this.listView.setOnScrollListener(null);
    this.listView.setAdapter(null);
    this.newStoriesButton.setOnClickListener(null);
    this.emptyListItemController.detach();
    super.onDestroyView();
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    this.refreshController.stopRefreshing();
  }

  final void onBeforeNewStoryAdded()
  {
    // At the top no snapshot is saved, so the new story simply appears in view.
    if (!this.listView.isAtTop())
      saveScrollState();
  }

  final void onAfterNewStoryAdded()
  {
    // restoreScrollState does nothing if no snapshot was saved. The prompt is shown only when the
    // user is away from the top.
    if (!this.listView.isAtTop())
    {
      restoreScrollState();
      this.newStoriesButton.setVisibility(View.VISIBLE);
    }
  }
}
