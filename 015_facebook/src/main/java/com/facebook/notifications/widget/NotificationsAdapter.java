/*
 * Feeds notification rows to a list view from two lists, fresh edges first and cached edges after,
 * with an optional trailing loading row. setEdges replaces the fresh list, and on its first
 * non-null call it also pulls cached edges from the content provider helper. setCachedEdges and
 * the cache change callback replace the cached list. Every mutation calls notifyDataSetChanged,
 * and positions index into the two lists joined end to end. Drawing is delegated to a
 * NotificationsRenderer, and the class is annotated not thread-safe.
 */
package com.facebook.notifications.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.common.diagnostics.VMMemoryInfo;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.notifications.cache.BaseListenableCache$OnChangeListener;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;

@NotThreadSafe
public class NotificationsAdapter extends BaseAdapter implements BaseListenableCache$OnChangeListener {
    /**
     * Sentinel that getItem returns for the position after the last edge, used for the loading
     * row.
     */
    private static final Object LOADING_ITEM;
    protected final FbErrorReporter errorReporter;
    private final NotificationsRenderer renderer;
    private final GraphQLNotificationsContentProviderHelper contentProviderHelper;
    private final List<GraphQLNotificationStoriesEdge> edges;
    private final List<GraphQLNotificationStoriesEdge> cachedEdges;
    /**
     * Row limit chosen once from device memory: 30 on low-memory devices, otherwise 100. Once the
     * edge count exceeds it, the loading row is dropped.
     */
    private final int maxCount;
    private boolean showLoadingMore;
    /**
     * Becomes true on the first non-null setEdges, so the content provider's cache is read only
     * once.
     */
    private boolean hasLoadedCache;

    static {
        LOADING_ITEM = new Object();
    }

    @Inject
    public NotificationsAdapter(NotificationsRenderer renderer, GraphQLNotificationsContentProviderHelper contentProviderHelper, VMMemoryInfo memoryInfo, FbErrorReporter errorReporter) {
        this.renderer = renderer;
        this.contentProviderHelper = contentProviderHelper;
        this.edges = Lists.newArrayList();
        this.cachedEdges = Lists.newArrayList();
        this.showLoadingMore = true;
        this.errorReporter = errorReporter;
        this.maxCount = memoryInfo.isLowMemoryDevice() ? 30 : 100;
    }

    /**
     * Null clears the fresh edges and still notifies the list, and any cached edges stay in place.
     */
    public void setEdges(@Nullable Collection<GraphQLNotificationStoriesEdge> freshEdges) {
        this.edges.clear();
        if (freshEdges == null) {
            notifyDataSetChanged();
            return;
        }
        this.edges.addAll(freshEdges);
        // the cached edges are appended only once, on the first non-null update
        if (!this.hasLoadedCache) {
            this.cachedEdges.addAll(this.contentProviderHelper.getCachedEdges());
            this.hasLoadedCache = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the cached list as a whole, and null empties it. onChange routes cache updates
     * here.
     */
    public void setCachedEdges(@Nullable Collection<GraphQLNotificationStoriesEdge> cachedEdges) {
        this.cachedEdges.clear();
        if (cachedEdges == null) {
            notifyDataSetChanged();
            return;
        }
        this.cachedEdges.addAll(cachedEdges);
        notifyDataSetChanged();
    }

    /**
     * Writes a new seen state for the row's story through the content provider, keyed by the
     * story's cache id. A position below 30 throws IllegalArgumentException. The position must
     * name an edge, not the loading row.
     */
    public void updateSeenState(int position, GraphQLStorySeenState seenState) {
        Preconditions.checkArgument(position >= 30, "Should call this function only when updating overflowed notification's seen state");
        this.contentProviderHelper.updateSeenState(getEdge(position).node.getCacheId(), seenState);
    }

    /**
     * Example with maxCount 100 and showLoadingMore true: 40 edges give 41 rows, the last being
     * the loading row, and 100 edges give 101. 0 edges give 0, so the empty view can show, and 101
     * edges give 101 with no loading row.
     */
    @Override
    public int getCount() {
        int count = getEdgeCount();
        // one extra row for the loading indicator
        if (this.showLoadingMore && count <= this.maxCount) {
            if (count == 0) {
                return 0;
            }
            return count + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Preconditions.checkArgument(position < getCount());
        // Example: with 3 fresh and 5 cached edges, position 4 returns cachedEdges.get(1) and
        // position 8 returns the loading sentinel.
        return position >= getEdgeCount() ? LOADING_ITEM : position < this.edges.size() ? this.edges.get(position) : this.cachedEdges.get(position - this.edges.size());
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    public int getEdgeCount() {
        return this.edges.size() + this.cachedEdges.size();
    }

    @Nullable
    public String getLastCursor() {
        // Cursor of the last edge in display order, which is the last cached edge whenever any
        // exist. Returns null when both lists are empty.
        return getEdgeCount() == 0 ? null : getEdge(getEdgeCount() - 1).cursor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int count = getEdgeCount();
        // Uses the same test as getCount, so the loading row appears only at position getEdgeCount
        // while the limit is not exceeded. A loading view is always newly inflated and tagged
        // "loading".
        if (this.showLoadingMore && position >= count && count <= this.maxCount) {
            convertView = this.renderer.createLoadingView(viewGroup);
            convertView.setTag("loading");
        } else {
            // A recycled loading view carries no ViewHolder, so it is replaced with a new row view
            // rather than bound.
            if (convertView == null || "loading".equals(convertView.getTag())) {
                convertView = this.renderer.createRowView(viewGroup);
            }
            // Cached rows, at positions from the fresh list's size onward, are always bound with
            // animate true. Fresh rows follow the helper's shouldAnimate.
            this.renderer.bindRow(convertView, getEdge(position).node, this.contentProviderHelper.shouldAnimate() || position >= this.edges.size());
            // The keyed tag leaves the plain tag, which holds the ViewHolder, intact.
            // NotificationsListView reads this position back when it reports a drawing error.
            convertView.setTag(R.id.tag_position_key, Integer.valueOf(position));
        }
        return convertView;
    }

    @Override
    public void onChange(Collection collection) {
        setCachedEdges(collection);
    }

    private GraphQLNotificationStoriesEdge getEdge(int location) {
        return (GraphQLNotificationStoriesEdge) getItem(location);
    }

    /**
     * Takes effect on the next getCount or getView, and it does not notify the list itself.
     */
    public void setShowLoadingMore(boolean show) {
        this.showLoadingMore = show;
    }

    public int getMaxCount() {
        return this.maxCount;
    }
}
