/*
 * Lists, a page at a time, events from the calendars of profiles the viewer subscribes to, fetched
 * through EventsSubscriptionsPager. Every page, the first included, comes back through the one
 * callback. The callback appends the page to events, which the inner adapter reads directly, and
 * saves the cursor and whether another page follows. The loading flag is raised before each
 * request and cleared in the callback, so the scroll listener cannot start a second request while
 * one is running. onActivityCreated clears the list before asking for the first page;
 * onDestroyView cancels the pager's requests.
 */
package com.facebook.events.dashboard.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.events.graphql.EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The events on the calendars of the profiles the viewer subscribes to that the viewer neither
 * goes to nor saved, a page at a time: the next page is fetched when the list is scrolled to its
 * end. Tapping an event opens it.
 */
public class EventsSubscriptionsFragment extends FbFragment {
  static final int PAGE_SIZE = 15;

  /**
   * The adapter's only data. Pages are appended in the order they arrive, so row positions index
   * straight into this list.
   */
  private final List<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel>
      events = Lists.newArrayList();
  private final SubscribedEventsAdapter adapter = new SubscribedEventsAdapter();
  @Nullable private EventsSubscriptionsPager pager;
  @Nullable private String endCursor;
  private boolean nextPageAvailable;
  /**
   * True from the moment a page is requested until the callback runs; fetchNextPage does nothing
   * while it is set.
   */
  private boolean loading;

  private final EventsSubscriptionsPager$EventsSubscriptionsCallback callback =
      new EventsSubscriptionsPager$EventsSubscriptionsCallback() {
        @Override
        public void onResult(
            @Nonnull List<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> pageEvents,
            int totalCount,
            String pageEndCursor,
            boolean pageNextAvailable) {
          loading = false;
          endCursor = pageEndCursor;
          // A next page is asked for only if the pager says one exists and gave a cursor to start
          // from; with a null cursor, paging stops.
          nextPageAvailable = pageNextAvailable && pageEndCursor != null;
          // Appends rather than replaces, so a second page of 15 events after a first of 15 gives
          // 30 rows.
          events.addAll(pageEvents);
          adapter.notifyDataSetChanged();
        }
      };

  public static EventsSubscriptionsFragment newInstance(@Nullable Bundle extras) {
    EventsSubscriptionsFragment fragment = new EventsSubscriptionsFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.events_subscriptions_fragment, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    pager = EventsSubscriptionsPager.getInstance(getInjector());
    final EventPermalinkController permalinkController =
        EventPermalinkController.getInstance(getInjector());
    BetterListView listView = (BetterListView) getView().findViewById(R.id.events_subscriptions_list);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the list and indexes events, so it matches the row that was
        // tapped.
        permalinkController.openPermalink(getContext(), adapter.getItem(position).getId());
      }
    });
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list makes no request; without rows there is nothing to scroll toward.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
          fetchNextPage();
        }
      }
    });
    // The state is cleared and loading is raised before fetchFirstPage. A re-created view then
    // starts from an empty list, and a scroll callback that comes before the first page cannot ask
    // for a second page.
    events.clear();
    endCursor = null;
    nextPageAvailable = false;
    adapter.notifyDataSetChanged();
    loading = true;
    pager.fetchFirstPage(callback);
  }

  @Override
  public void onDestroyView() {
    if (pager != null) {
      pager.cancelAll();
    }
    super.onDestroyView();
  }

  private void fetchNextPage() {
    // Refuses when a request is running, when no further page was reported, or before
    // onActivityCreated has set up the pager.
    if (loading || !nextPageAvailable || pager == null) {
      return;
    }
    loading = true;
    // The thumbnail size, page size and the cursor of the last page received, passed in that
    // order.
    pager.fetchPage(
        getResources().getDimensionPixelSize(R.dimen.fbui_content_view_tw3l_thumbnail_width_height),
        PAGE_SIZE,
        endCursor,
        callback);
  }

  /** One row for each event: its name and where it takes place. */
  private class SubscribedEventsAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return events.size();
    }

    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel getItem(
        int position) {
      return events.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Row ids are just positions, so an id does not stay with its event if the list changes.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row is reused as is; both text views are overwritten below, so no old text is
      // left behind.
      View row = convertView != null
          ? convertView
          : LayoutInflater.from(parent.getContext())
              .inflate(android.R.layout.simple_list_item_2, parent, false);
      EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel event =
          getItem(position);
      ((TextView) row.findViewById(android.R.id.text1)).setText(event.getName());
      ((TextView) row.findViewById(android.R.id.text2)).setText(
          event.getEventPlace() != null ? event.getEventPlace().getName() : null);
      return row;
    }
  }
}
