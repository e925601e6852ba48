/*
 * Feeds a list view with message thread rows, followed by an optional load-more or loading footer.
 * setThreads stores the raw list and rebuilds the displayed list. The rebuild removes spam-marked
 * threads, then threads being archived, using the two predicate classes. getCount, getItem,
 * getItemViewType and getView all read the same displayed list, compact flag and load-more state,
 * so the footer row sits at the index equal to the displayed size. Footer rows are
 * identity-compared sentinel objects rather than data.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.ArchiveThreadManager;
import com.facebook.orca.cache.SpamThreadManager;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Shows a list of threads.
 */
public class ThreadListAdapter extends BaseAdapter {
    /**
     * Sentinel that is never returned from getItem().
     */
    public static final Object placeholderSentinel = new Object();
    /**
     * Footer item returned from getItem() in LOAD_MORE_PLACEHOLDER state.
     */
    public static final Object loadMorePlaceholderSentinel = new Object();
    /**
     * Footer item returned from getItem() in LOAD_MORE state.
     */
    public static final Object loadMoreSentinel = new Object();
    /**
     * Footer item returned from getItem() in any other load-more state.
     */
    public static final Object loadingSentinel = new Object();
    
    /**
     * Only NORMAL rebuilds through rebuildDisplayList; the value is also passed to each bound
     * thread row.
     */
    private ThreadListAdapter$Mode mode = ThreadListAdapter$Mode.NORMAL;
    private ThreadListAdapter$LoadMoreState loadMoreState =
            ThreadListAdapter$LoadMoreState.NONE;
    /**
     * Unfiltered input from setThreads; displayedItems holds the filtered result that every
     * adapter position indexes.
     */
    private ImmutableList<ThreadSummary> threads = ImmutableList.of();
    private ImmutableList<?> displayedItems = ImmutableList.of();
    private final Context context;
    /**
     * Package-visible so the filter predicates can query the managers through their adapter
     * reference.
     */
    final ArchiveThreadManager archiveThreadManager;
    final SpamThreadManager spamThreadManager;
    private final MessengerThreadTileViewDataFactory tileViewDataFactory;
    private final LayoutInflater layoutInflater;
    /**
     * When true, no footer row is counted or returned, and only the two thread view types are
     * declared.
     */
    private boolean compact; 

    /**
     * Builds a fresh adapter on every call, resolving each collaborator from the injector.
     */
    private static ThreadListAdapter createInstance(InjectorLike injector) {
        return new ThreadListAdapter(injector.getInstance(Context.class),
                ArchiveThreadManager.getInstance(injector), SpamThreadManager.getInstance(injector),
                MessengerThreadTileViewDataFactory.getInstance(injector),
                LayoutInflaterMethodAutoProvider.getLayoutInflater(injector));
    }

    public static ThreadListAdapter getInstance(InjectorLike injector) {
        return createInstance(injector);
    }
    
    @Inject
    public ThreadListAdapter(
            Context context,
            ArchiveThreadManager archiveThreadManager,
            SpamThreadManager spamThreadManager,
            MessengerThreadTileViewDataFactory tileViewDataFactory,
            LayoutInflater layoutInflater) {
        this.context = context;
        this.archiveThreadManager = archiveThreadManager;
        this.spamThreadManager = spamThreadManager;
        this.tileViewDataFactory = tileViewDataFactory;
        this.layoutInflater = layoutInflater;
    }
    
    /**
     * Only stores the state; the footer change appears once observers are next notified, for
     * example by setThreads.
     */
    void setLoadMoreState(ThreadListAdapter$LoadMoreState loadMoreState) {
        this.loadMoreState = loadMoreState;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }
    
    /**
     * Replacing the list always refilters, so spam or archive changes since the last call are
     * picked up.
     */
    public void setThreads(ImmutableList<ThreadSummary> threads) {
        this.threads = threads;
        refreshItems();
    }
    
    public void clearThreads() {
        setThreads(ImmutableList.<ThreadSummary>of());
    }
    
    /**
     * NORMAL mode filters and notifies observers; other modes rebuild through a builder that
     * widens the element type to Object.
     */
    private void refreshItems() {
        if (mode == ThreadListAdapter$Mode.NORMAL) {
            rebuildDisplayList();
        } else {
            rebuildDisplayListWithBuilder();
        }
    }
    
    private void rebuildDisplayList() {
        // Spam is filtered before archive; both filters only drop threads, so the order does not
        // change the result.
        displayedItems = applyArchiveFilter(
                applySpamFilter(threads));
        notifyDataSetChanged();
    }
    
    private void rebuildDisplayListWithBuilder() {
        ImmutableList.Builder<Object> displayedItemsBuilder = ImmutableList.builder();  
        displayedItemsBuilder.addAll(
                applyArchiveFilter(
                        applySpamFilter(threads)));
        
        displayedItems = displayedItemsBuilder.build();
    }
    
    private ImmutableList<ThreadSummary> filterThreads(
            ImmutableList<ThreadSummary> oldList,
            Predicate<ThreadSummary> filter) {
        // The first pass only detects whether any thread matches, so a list with nothing to
        // remove, including an empty one, is returned as the same instance without copying.
        boolean hasItems = false;
        for (ThreadSummary thread : oldList) {
            if (filter.apply(thread)) {
                hasItems = true;
            }
        }
        
        ImmutableList<ThreadSummary> result;
        if (hasItems) {
            // The second pass keeps threads the filter rejects; for example A, B, C with only B
            // being archived yields A, C. The predicate is called again here, so it runs twice per
            // thread.
            ImmutableList.Builder<ThreadSummary> filteredThreadsBuilder = ImmutableList.builder();
            for (ThreadSummary thread : oldList) {
                if (!filter.apply(thread)) {
                    filteredThreadsBuilder.add(thread);
                }
            }
            result = filteredThreadsBuilder.build();
        } else {
            result = oldList;
        }
        return result;
    }
    
    private ImmutableList<ThreadSummary> applyArchiveFilter(ImmutableList<ThreadSummary> threadList) {
        // When the manager reports no archiving threads, the list passes through without calling
        // the predicate at all.
        return archiveThreadManager.hasArchivingThreads() ? 
                filterThreads(threadList, new ThreadListAdapter$1(this)) : 
                threadList;
    }
    
    private ImmutableList<ThreadSummary> applySpamFilter(ImmutableList<ThreadSummary> threadList) {
        return spamThreadManager.hasSpamThreads() ? 
                filterThreads(threadList, new ThreadListAdapter$2(this)) : 
                threadList;
    }
    
    @Override
    public int getViewTypeCount() {
        // Must exceed every type getItemViewType returns. Compact lists show only thread rows of
        // types 1 and 2, so 3 suffices, while full lists also use footer types up to 5.
        return compact ? 3 : 6;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        
        // Footers get types 3, 4 and 5. Threads with fewer than two tiles use type 1 and others
        // type 2, so recycled views are reused only between rows of the same layout.
        return item == loadMorePlaceholderSentinel
                ? 3 : item == loadMoreSentinel
                        ? 4 : item == loadingSentinel
                                ? 5 : item instanceof ThreadSummary
                                       ? (tileViewDataFactory.getTileCount((ThreadSummary) item) < 2 ? 1 : 2)
                                       : -1;   //IGNORE_ITEM_VIEW_TYPE
    }

    @Override
    public int getCount() {
        int count = displayedItems.size();
        // Adds one footer row when not compact and the load-more state is not NONE; for example 10
        // threads in LOAD_MORE give 11.
        return compact ? 
            count : 
            count + (loadMoreState == ThreadListAdapter$LoadMoreState.NONE ? 0 : 1);
    }

    @Override
    public Object getItem(int position) {
        // Positions inside the displayed list return threads. The position equal to its size
        // returns the footer sentinel for the current state, and any state other than
        // LOAD_MORE_PLACEHOLDER and LOAD_MORE maps to loadingSentinel. Compact lists and positions
        // beyond that return null.
        Object item = position < displayedItems.size()
                ? displayedItems.get(position)
                : !compact && position == displayedItems.size()
                        ? loadMoreState == ThreadListAdapter$LoadMoreState.LOAD_MORE_PLACEHOLDER
                                ? loadMorePlaceholderSentinel
                                : loadMoreState == ThreadListAdapter$LoadMoreState.LOAD_MORE
                                        ? loadMoreSentinel
                                        : loadingSentinel
                        : null;
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever filtering or setThreads changes the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        // A null item means the position lies outside getCount; the message reports the position
        // and count.
        if (item == null) {
            throw new IllegalArgumentException("Null item for position " + position + "/" + getCount());
        }
        
        View view;
        if (item == loadMorePlaceholderSentinel) {
            view = loadMorePlaceholderView(convertView, parent);
        } else if (item == loadMoreSentinel) {
            view = loadMoreView(convertView, parent);
        } else if (item == loadingSentinel) {
            view = loadingFooterView(convertView, parent);
        } else if (item instanceof ThreadSummary) {
            view = bindThreadView((ThreadSummary) item, convertView);
        } else {
            throw new IllegalArgumentException("Unknown object type " + item.getClass());
        }
        return view;
    }
    
    public View bindThreadView(ThreadSummary item, View convertView) {
        // The cast relies on the list view passing back only views of the same view type, and both
        // thread types are ThreadItemView.
        ThreadItemView view = (ThreadItemView) convertView;
        if (view == null) {
            view = new ThreadItemView(context);
        }
        view.bind(item, mode);
        return view;
    }
    
    private View loadMorePlaceholderView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false returns the footer itself with the parent's layout
            // params and leaves attachment to the list view. The other two footers follow the same
            // pattern.
            convertView = layoutInflater.inflate(R.layout.orca_load_more_placeholder_footer, parent, false);
        }
        return convertView;
    }

    private View loadMoreView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.orca_load_more_footer, parent, false);
        }
        return convertView;
    }
    
    private View loadingFooterView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.orca_loading_footer, parent, false);
        }
        return convertView;
    }
}
