/*
 * Turns a list of thread summaries into list-view rows, with an optional requests header row
 * before them and at most one footer row after them. setThreadSummaries stores the raw list and
 * calls rebuildItems, which drops spam and archived threads through filterOut and builds
 * displayItems; in normal mode it may put the header marker first and then notifies observers.
 * getCount and getItem add the footer from loadMoreState unless hideFooters is set.
 * getItemViewType and getView sort each item by identity against the static markers or by
 * ThreadSummary type. Whether the header shows is decided only during a rebuild, so
 * setRequestsCount should come before setThreadSummaries.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.conversationrequests.actions.Boolean_IsConversationRequestsEnabledGatekeeperAutoProvider;
import com.facebook.messaging.conversationrequests.actions.ConversationRequestsHeaderView;
import com.facebook.messaging.conversationrequests.actions.IsConversationRequestsEnabled;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.ArchiveThreadManager;
import com.facebook.orca.cache.SpamThreadManager;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadListAdapter
  extends BaseAdapter
{
  // Marker items that stand for the footer and header rows in the item list
  public static final Object EMPTY_SENTINEL;
  public static final Object LOADING_ITEM;
  public static final Object LOAD_MORE_ITEM;
  public static final Object LOAD_MORE_PLACEHOLDER_ITEM;
  public static final Object REQUESTS_HEADER_ITEM;
  final ArchiveThreadManager archiveThreadManager;
  private final Context context;
  private final Provider<Boolean> conversationRequestsEnabled;
  /**
   * Holds the filtered threads, with REQUESTS_HEADER_ITEM at index 0 when the header shows; the
   * footer is never stored here and is added by position in getItem.
   */
  private ImmutableList<?> displayItems = ImmutableList.of();
  private boolean hideFooters;
  private final LayoutInflater layoutInflater;
  /**
   * Picks the footer row: NONE means no footer, and any other state adds one row at index
   * displayItems.size().
   */
  private ThreadListAdapter$LoadMoreState loadMoreState = ThreadListAdapter$LoadMoreState.NONE;
  private ThreadListAdapter$Mode mode = ThreadListAdapter$Mode.NORMAL;
  private final Product product;
  @Nullable
  private Integer requestsCount;
  final SpamThreadManager spamThreadManager;
  /**
   * The unfiltered list is kept so each rebuild filters again against the current spam and archive
   * state.
   */
  private ImmutableList<ThreadSummary> threadSummaries = ImmutableList.of();
  private final MessengerThreadTileViewDataFactory tileViewDataFactory;
  
  /**
   * Each marker is a distinct new Object and is matched only with ==, so no thread or other item
   * can be mistaken for one.
   */
  static
  {
    REQUESTS_HEADER_ITEM = new Object();
    LOADING_ITEM = new Object();
    EMPTY_SENTINEL = new Object();
    LOAD_MORE_ITEM = new Object();
    LOAD_MORE_PLACEHOLDER_ITEM = new Object();
  }
  
  @Inject
  public ThreadListAdapter(Context context, ArchiveThreadManager archiveThreadManager, SpamThreadManager spamThreadManager, MessengerThreadTileViewDataFactory tileViewDataFactory, LayoutInflater layoutInflater, Product product, @IsConversationRequestsEnabled Provider<Boolean> conversationRequestsEnabled)
  {
    this.context = context;
    this.archiveThreadManager = archiveThreadManager;
    this.spamThreadManager = spamThreadManager;
    this.tileViewDataFactory = tileViewDataFactory;
    this.layoutInflater = layoutInflater;
    this.product = product;
    this.conversationRequestsEnabled = conversationRequestsEnabled;
  }
  
  private boolean shouldShowRequestsHeader()
  {
    // The null check comes before intValue so an unset count cannot throw. Example: enabled,
    // MESSENGER and count 3 show the header; a count of 0 or null hides it.
    return ((Boolean)this.conversationRequestsEnabled.get()).booleanValue() && this.product == Product.MESSENGER && this.requestsCount != null && this.requestsCount.intValue() > 0;
  }
  
  public final void clearThreads()
  {
    setThreadSummaries(ImmutableList.<ThreadSummary>of());
  }
  
  public int getCount()
  {
    int size = this.displayItems.size();
    // Example: 10 display items with state LOAD_MORE gives 11; with NONE, or with hideFooters set,
    // it gives 10.
    if (!this.hideFooters)
    {
      int footerCount;
      if (this.loadMoreState == ThreadListAdapter$LoadMoreState.NONE) {
        footerCount = 0;
      } else {
        footerCount = 1;
      }
      return size + footerCount;
    }
    return size;
  }
  
  public Object getItem(int position)
  {
    if (position < this.displayItems.size()) {
      return this.displayItems.get(position);
    }
    if (!this.hideFooters)
    {
      // Only the one slot right after the display items can be the footer. Any state other than
      // the two load-more states maps to LOADING_ITEM. getCount keeps the NONE state from reaching
      // this slot for in-range positions.
      if (position == this.displayItems.size())
      {
        if (this.loadMoreState == ThreadListAdapter$LoadMoreState.LOAD_MORE_PLACEHOLDER) {
          return LOAD_MORE_PLACEHOLDER_ITEM;
        }
        if (this.loadMoreState == ThreadListAdapter$LoadMoreState.LOAD_MORE) {
          return LOAD_MORE_ITEM;
        }
        return LOADING_ITEM;
      }
      return null;
    }
    return null;
  }
  
  public long getItemId(int position)
  {
    // Ids are plain positions, so they do not follow a thread when a rebuild shifts the rows.
    return position;
  }
  
  public int getItemViewType(int position)
  {
    // Types 1 and 2 are for threads and 3 to 6 are for markers, all below the 7 from
    // getViewTypeCount. Anything else, such as the null past the end, gets -1.
    Object item = getItem(position);
    if (item == LOAD_MORE_PLACEHOLDER_ITEM) {
      return 3;
    }
    if (item == LOAD_MORE_ITEM) {
      return 4;
    }
    if (item == LOADING_ITEM) {
      return 5;
    }
    if (item == REQUESTS_HEADER_ITEM) {
      return 6;
    }
    if ((item instanceof ThreadSummary))
    {
      // Threads with fewer than two tiles get a separate type, so a recycled view is only reused
      // for a thread with the same tile layout.
      if (this.tileViewDataFactory.getTileCount((ThreadSummary)item) < 2) {
        return 1;
      }
      return 2;
    }
    return -1;
  }
  
  public View getView(int position, @Nullable View convertView, ViewGroup parent)
  {
    // The casts in the row builders rely on getItemViewType having given this position the same
    // type as the recycled convertView.
    Object item = getItem(position);
    if (item != null)
    {
      if (item == LOAD_MORE_PLACEHOLDER_ITEM) {
        convertView = getLoadMorePlaceholderView(convertView, parent);
      } else if (item == LOAD_MORE_ITEM) {
        convertView = getLoadMoreView(convertView, parent);
      } else if (item == LOADING_ITEM) {
        convertView = getLoadingView(convertView, parent);
      } else if (item == REQUESTS_HEADER_ITEM) {
        convertView = getRequestsHeaderView(convertView);
      } else if ((item instanceof ThreadSummary)) {
        convertView = getThreadView((ThreadSummary)item, convertView);
      } else {
        throw new IllegalArgumentException("Unknown object type " + item.getClass());
      }
    }
    else
    {
      // Reached for positions past the footer slot, or for the footer slot when hideFooters is
      // set.
      throw new IllegalArgumentException("Null item for position " + position + "/" + getCount());
    }
    return convertView;
  }
  
  public int getViewTypeCount()
  {
    int count;
    if (this.hideFooters) {
      count = 7;
    } else {
      count = 7;
    }
    return count;
  }
  
  /**
   * Only stores the state; getCount and getItem read it the next time they are called.
   */
  final void setLoadMoreState(ThreadListAdapter$LoadMoreState loadMoreState)
  {
    this.loadMoreState = loadMoreState;
  }
  
  public final void setRequestsCount(Integer requestsCount)
  {
    this.requestsCount = requestsCount;
  }
  
  public final void setThreadSummaries(ImmutableList<ThreadSummary> threadSummaries)
  {
    this.threadSummaries = threadSummaries;
    rebuildItems();
  }
  
  /**
   * Skips the per-thread lookups when the manager reports no archived threads at all.
   */
  private ImmutableList<ThreadSummary> filterArchived(ImmutableList<ThreadSummary> threads)
  {
    if (this.archiveThreadManager.hasArchivedThreads()) {
      return filterOut(threads, new Predicate()
      {
        private boolean isArchived(ThreadSummary threadSummary)
        {
          return ThreadListAdapter.this.archiveThreadManager.isArchived(threadSummary.getThreadKey());
        }
        
        public boolean apply(Object object)
        {
          return isArchived((ThreadSummary)object);
        }
      });
    }
    return threads;
  }
  
  private static ImmutableList<ThreadSummary> filterOut(ImmutableList<ThreadSummary> threads, Predicate<ThreadSummary> predicate)
  {
    // The first pass only checks whether anything matches, so the same list instance is returned
    // when nothing does. Example: [A,B,C] with B matching builds [A,C]; with no match, [A,B,C]
    // comes back unchanged. The predicate runs twice per thread when there is a match.
    boolean anyMatch = false;
    for (ThreadSummary threadSummary : threads) {
      if (predicate.apply(threadSummary)) {
        anyMatch = true;
      }
    }
    if (anyMatch)
    {
      ImmutableList.Builder builder = ImmutableList.builder();
      for (ThreadSummary threadSummary : threads) {
        if (!predicate.apply(threadSummary)) {
          builder.add(threadSummary);
        }
      }
      threads = builder.build();
    }
    return threads;
  }
  
  private ImmutableList<ThreadSummary> filterSpam(ImmutableList<ThreadSummary> threads)
  {
    // Same shortcut as filterArchived: with no spam threads reported, the list passes through
    // untouched.
    if (this.spamThreadManager.hasSpamThreads()) {
      return filterOut(threads, new Predicate()
      {
        private boolean isSpam(ThreadSummary threadSummary)
        {
          return ThreadListAdapter.this.spamThreadManager.isSpam(threadSummary.getThreadKey());
        }
        
        public boolean apply(Object object)
        {
          return isSpam((ThreadSummary)object);
        }
      });
    }
    return threads;
  }
  
  private View getLoadMorePlaceholderView(View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      // Inflated with attachToRoot false so the list view itself attaches the row; a non-null
      // convertView is reused as is.
      return this.layoutInflater.inflate(R.layout.orca_load_more_placeholder_footer, parent, false);
    }
    return convertView;
  }
  
  private View getLoadMoreView(View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      return this.layoutInflater.inflate(R.layout.orca_load_more_footer, parent, false);
    }
    return convertView;
  }
  
  private View getLoadingView(View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      return this.layoutInflater.inflate(R.layout.orca_loading_footer, parent, false);
    }
    return convertView;
  }
  
  private View getRequestsHeaderView(@Nullable View convertView)
  {
    // Safe to cast only because type 6 is given to the header alone, so a recycled view here is
    // always a header view.
    ConversationRequestsHeaderView headerView = (ConversationRequestsHeaderView)convertView;
    if (headerView == null) {
      headerView = new ConversationRequestsHeaderView(this.context);
    }
    // Set on every bind because a recycled header may still show an older count.
    headerView.setNumRequests(this.requestsCount);
    return headerView;
  }
  
  private View getThreadView(ThreadSummary threadSummary, @Nullable View convertView)
  {
    ThreadItemView itemView = (ThreadItemView)convertView;
    if (itemView == null) {
      itemView = new ThreadItemView(this.context);
    }
    // Bound on every call because a recycled item view may still hold another thread's data.
    itemView.bind(threadSummary, this.mode);
    return itemView;
  }
  
  public final void setHideFooters(boolean hideFooters)
  {
    this.hideFooters = hideFooters;
  }
  
  private void rebuildCompactItems()
  {
    ImmutableList.Builder builder = ImmutableList.builder();
    // Compact mode never adds the header row, whatever the requests count.
    builder.addAll(filterArchived(filterSpam(this.threadSummaries)));
    this.displayItems = builder.build();
  }
  
  private void rebuildItems()
  {
    if (this.mode == ThreadListAdapter$Mode.NORMAL) {
      rebuildNormalItems();
    } else {
      rebuildCompactItems();
    }
  }
  
  private void rebuildNormalItems()
  {
    if (shouldShowRequestsHeader())
    {
      ImmutableList.Builder builder = ImmutableList.builder();
      builder.add(REQUESTS_HEADER_ITEM);
      builder.addAll(filterArchived(filterSpam(this.threadSummaries)));
      this.displayItems = builder.build();
    }
    else
    {
      // The filtered list is used directly, since there is nothing to put in front of it.
      this.displayItems = filterArchived(filterSpam(this.threadSummaries));
    }
    notifyDataSetChanged();
  }
  
  private static ThreadListAdapter create(InjectorLike injector)
  {
    // Pulls each constructor dependency from the injector. getInstance forwards here, so every
    // call builds a new adapter.
    return new ThreadListAdapter((Context)injector.getInstance(Context.class), (ArchiveThreadManager)ArchiveThreadManager.getInstance(injector), (SpamThreadManager)SpamThreadManager.getInstance(injector), (MessengerThreadTileViewDataFactory)MessengerThreadTileViewDataFactory.getInstance(injector), (LayoutInflater)LayoutInflaterMethodAutoProvider.getLayoutInflater(injector), (Product)ProductMethodAutoProvider.getInstance(injector), Boolean_IsConversationRequestsEnabledGatekeeperAutoProvider.getProvider(injector));
  }
  
  public static ThreadListAdapter getInstance(InjectorLike injector)
  {
    return create(injector);
  }
}
