/*
 * Shows friends' upcoming birthdays, fetched from the network a page at a time through
 * GraphQLQueryExecutor with no cache. The scroll listener, the fetch callbacks and the lifecycle
 * methods share three fields: endCursor says where the next page starts, hasMore says whether one
 * is left, and pendingFetch is non-null while a request runs. Each request comes from
 * fetchNextPage, which refuses to start while pendingFetch is set, so at most one page is in
 * flight. onActivityCreated must run first to build the adapter, reset the paging state and ask
 * for the first page; onDestroyView cancels any request still running.
 */
package com.facebook.events.dashboard.birthdays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

/**
 * The upcoming birthdays of the viewer's friends, by date section, a page at a time: the next page
 * is fetched when the list is scrolled near its end. Which friends were already written to is
 * kept across a restore.
 */
public class EventsUpcomingBirthdaysFragment extends FbFragment {
  /**
   * Sent as the query's "count" parameter, so each request asks for up to 20 friends.
   */
  static final int PAGE_SIZE = 20;
  /**
   * Bundle key under which the adapter's birthday flags are saved and restored.
   */
  private static final String STATE_BIRTHDAY_FLAGS = "birthday_flags";

  @Nullable private EventsUpcomingBirthdaysAdapter adapter;
  /**
   * Non-null from the moment a request is sent until its callback runs or the view is destroyed;
   * fetchNextPage returns at once while it is set.
   */
  @Nullable private ListenableFuture<GraphQLResult<FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel>>
      pendingFetch;
  /**
   * Null asks the query for the first page; after each successful page it holds that page's end
   * cursor.
   */
  @Nullable private String endCursor;
  private boolean hasMore = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.events_upcoming_birthdays_fragment, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adapter = EventsUpcomingBirthdaysAdapter.getInstance(getInjector());
    adapter.setFragment(this);
    // Reset so a recreated view pages again from the first page rather than going on from an old
    // cursor.
    endCursor = null;
    hasMore = true;
    Bundle args = getArguments();
    if (args != null) {
      adapter.setRefTag(args.getString(EventPermalinkController.EXTRA_ACTION_REF));
    }
    // Flags are restored only when a saved state holds them; a first launch keeps the adapter's
    // own defaults.
    if (savedInstanceState != null && savedInstanceState.getBundle(STATE_BIRTHDAY_FLAGS) != null) {
      adapter.setBirthdayFlags(savedInstanceState.getBundle(STATE_BIRTHDAY_FLAGS));
    }
    BetterListView listView = (BetterListView) getView().findViewById(R.id.events_upcoming_birthdays_list);
    listView.setAdapter(adapter);
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The adapter's last row is the loading row while more pages follow.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
          // This fires on nearly every scroll callback, including when the list is still empty (0
          // + 0 >= 0); the guards in fetchNextPage make the extra calls harmless.
          fetchNextPage();
        }
      }
    });
    // The first page is asked for here. A scroll callback that comes while this request runs is
    // turned away because pendingFetch is set.
    fetchNextPage();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (adapter != null) {
      outState.putBundle(STATE_BIRTHDAY_FLAGS, adapter.getBirthdayFlags());
    }
  }

  @Override
  public void onDestroyView() {
    if (pendingFetch != null) {
      // With Guava, a cancelled future calls onFailure with a CancellationException, which the
      // callback ignores. Clearing the field lets a new view fetch again.
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
    super.onDestroyView();
  }

  private void fetchNextPage() {
    // Stops on three cases: a request already running, no next page, or no adapter because
    // onActivityCreated has not run.
    if (pendingFetch != null || !hasMore || adapter == null) {
      return;
    }
    GraphQLRequest<FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel> request =
        GraphQLRequest.create(new FetchUpcomingBirthdaysGraphQL$FetchUpcomingBirthdaysQueryString())
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
    request.getQuery()
        .setParam("after_cursor", endCursor)
        .setParam("count", String.valueOf(PAGE_SIZE))
        .setParam("profile_image_size", String.valueOf(
            getResources().getDimensionPixelSize(R.dimen.fbui_content_view_tw3l_thumbnail_width_height)));
    pendingFetch = GraphQLQueryExecutor.getInstance(getInjector()).execute(request);
    Futures.addCallback(
        pendingFetch,
        new FutureCallback<GraphQLResult<FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel> result) {
            pendingFetch = null;
            FetchUpcomingBirthdaysGraphQLModels$FetchUpcomingBirthdaysQueryModel data =
                result != null ? result.getData() : null;
            endCursor = data != null ? data.getEndCursor() : null;
            // The query answered, so paging can go on only if the server reports a next page and
            // gives a cursor to start from. Example: has_next_page true but end_cursor null gives
            // hasMore false, so no more pages are asked for.
            hasMore = data != null && data.hasNextPage() && endCursor != null;
            if (adapter != null) {
              // A result with no data still calls the adapter, with an empty list and hasMore
              // false.
              adapter.updateBirthdays(
                  data != null
                      ? data.getBirthdays()
                      : ImmutableList.<EventsGraphQLModels$EventUserWithBirthdayFragmentModel>of(),
                  hasMore);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            // No more pages are asked for; the loading row goes away.
            pendingFetch = null;
            // A cancellation comes from onDestroyView, not from the server, so hasMore is left as
            // it was. Any other failure ends paging.
            if (!(throwable instanceof CancellationException)) {
              hasMore = false;
              if (adapter != null) {
                adapter.updateBirthdays(
                    ImmutableList.<EventsGraphQLModels$EventUserWithBirthdayFragmentModel>of(),
                    false);
              }
            }
          }
        },
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(getInjector()));
  }
}
