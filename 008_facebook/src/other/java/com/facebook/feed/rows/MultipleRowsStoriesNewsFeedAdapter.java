/*
 * Adapts a feed of units to an Android list where each unit may span several rows. The
 * AdaptersCollection maps each list position to a BoundedAdapter, which pairs a unit adapter with
 * a row index; getCount, getItem and the view-type methods all read from it. getView takes a view
 * from the preallocator when none is recycled, then bindView hands it to the unit adapter's
 * bindRow inside the diagnostics runner. notifyDataSetChanged, also triggered by
 * DataSetInvalidated events, refreshes the collection and resets the height tracker, preallocator
 * and per-unit state. destroy undoes the constructor's setup, and markers re-find rows by edge
 * identity after the data shifts.
 */
package com.facebook.feed.rows;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.build.BuildConstants;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.dumpsys.DumpsysContext;
import com.facebook.debug.dumpsys.DumpsysDumpable;
import com.facebook.debug.fps.FrameRateBlameMarkers;
import com.facebook.debug.tracer.Tracer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.analytics.conversion.MultiRowConversionTracker;
import com.facebook.feed.environment.FeedEnvironment;
import com.facebook.feed.logging.FeedUnitSeenTracker;
import com.facebook.feed.logging.FeedUnitSeenTrackerProvider;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.rows.core.AdaptersCollection;
import com.facebook.feed.rows.core.AdaptersCollectionProvider;
import com.facebook.feed.rows.core.BoundedAdapter;
import com.facebook.feed.rows.core.FeedEdgeListItemComparator;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.RowIdentifier;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.rows.core.frameblame.DataChangedFrameBlameMarker;
import com.facebook.feed.rows.core.frameblame.GetViewFrameBlameMarker;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.rows.prefetch.ImagePrefetcherSelector;
import com.facebook.feed.rows.prefetch.MultiRowImagePrefetcherWrapper;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.feed.sponsored.SponsoredUtils;
import com.facebook.feed.ui.HasMarkers;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.ui.UnknownFeedUnitView;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTracker;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTrackerProvider;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.widget.listview.FbBaseAdapter;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.facebook.widget.viewadapterpreallocator.PreallocatingAdapter;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocator;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocatorProvider;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

public class MultipleRowsStoriesNewsFeedAdapter extends FbBaseAdapter implements DumpsysDumpable, NewsFeedAdapter, PreallocatingAdapter {
    /**
     * Set only by destroy; none of the shown methods check it except isDestroyed.
     */
    private boolean destroyed = false;

    /**
     * Tracker for the height of each newsfeed object.
     */
    private FeedUnitHeightTracker heightTracker;
    private FeedUnitSeenTracker seenTracker;

    /**
     * List positions index into this collection, so row positions and feed-unit positions differ
     * whenever a unit has more than one row.
     */
    final AdaptersCollection<FeedEdge> adapters;

    private final MultipleRowsScrollHandler scrollHandler;
    private final FeedEnvironment feedEnvironment;
    final MultiRowImagePrefetcherWrapper imagePrefetcher;
    private final FeedUnitAdapterFactory adapterFactory;
    private final ViewBindingsMap viewBindingsMap;
    private final EventsStream eventsStream;
    private final ViewAdapterPreallocator preallocator;
    private final ListItemRowController rowController;
    private final FeedEdgeListItemComparator edgeComparator;
    private final QuickPerformanceLogger performanceLogger;
    private final AdaptersCollectionProvider adaptersCollectionProvider;
    private final FeedWidthHolder feedWidthHolder;
    /**
     * Indexed by feed-unit position: getFeedEdge and createEdgeMarker use it directly, not row
     * positions.
     */
    FeedUnitCollection feedUnits;
    private final FeedBaseRowTypes feedRowTypes;
    private final FrameRateBlameMarkers frameRateBlameMarkers;
    private final FeedRowTypeChooser rowTypeChooser;
    private final DiagnosticsRunner diagnosticsRunner;
    private final FbErrorReporter errorReporter;
    private final ContextStateMap contextStateMap;
    private final StoryRenderContext storyRenderContext;
    private final MultiRowConversionTracker conversionTracker;
    /**
     * Kept so destroy can unsubscribe the same subscription.
     */
    private Subscription<DataSetInvalidated, String> dataSetInvalidatedSubscription;

    private int lastRequestedPosition;
    /**
     * Limits the out-of-range soft report to once per adapter instance.
     */
    private boolean illegalIndexReported = false;

    public MultipleRowsStoriesNewsFeedAdapter(FeedBaseRowTypes feedRowTypes, FeedUnitCollection feedUnits, ListItemRowController listItemRowController, FeedUnitAdapterFactory factory, StoryRenderContext context, DiagnosticsRunner diagnosticsRunner, ViewBindingsMap viewBindingsMap, ScrollingViewProxy scrollingViewProxy, FeedEdgeListItemComparator feedEdgeListItemComparator, FeedUnitHeightTrackerProvider heightTrackerProvider, FeedUnitSeenTrackerProvider seenTrackerProvider, ViewAdapterPreallocatorProvider adapterPreallocatorProvider, AdaptersCollectionProvider adaptersCollectionProvider, EventsStream eventsStream, MultiRowConversionTracker multiRowConversionTracker, MultipleRowsScrollHandler multipleRowsScrollHandler, MultipleRowsStoriesRecycleCallback multipleRowsStoriesRecycleCallback, FeedRowTypeChooser feedRowTypeChooser, FrameRateBlameMarkers frameRateBlameMarkers, ContextStateMap contextStateMap, ScrollEvent event, ImagePrefetcherSelector imagePrefetcherSelector, FbErrorReporter fbErrorReporter, FeedEnvironment feedEnvironment, QuickPerformanceLogger quickPerformanceLogger, FeedWidthHolder feedWidthHolder) {
        this.contextStateMap = contextStateMap;
        this.feedRowTypes = feedRowTypes;
        this.errorReporter = fbErrorReporter;
        this.diagnosticsRunner = diagnosticsRunner;
        this.performanceLogger = quickPerformanceLogger;
        this.viewBindingsMap = viewBindingsMap;
        this.rowController = listItemRowController;
        this.adapterFactory = factory;
        this.storyRenderContext = context;
        this.edgeComparator = feedEdgeListItemComparator;
        this.adaptersCollectionProvider = adaptersCollectionProvider;
        this.feedUnits = feedUnits;
        this.conversionTracker = multiRowConversionTracker;
        this.rowTypeChooser = feedRowTypeChooser;
        this.frameRateBlameMarkers = frameRateBlameMarkers;
        this.feedEnvironment = feedEnvironment;
        this.feedWidthHolder = feedWidthHolder;
        scrollingViewProxy.setRecyclerListener(multipleRowsStoriesRecycleCallback.getRecyclerListener());
        this.scrollHandler = multipleRowsScrollHandler;
        // The scroll state is applied before the adapters exist; the recycler listener is set just
        // before it.
        scrollingViewProxy.applyScrollState(this.scrollHandler.createScrollState(event));
        // The collection is built and refreshed before the trackers and preallocator receive this
        // adapter, so it already reports its rows when they are created.
        this.adapters = createAdapters(feedUnits);
        this.adapters.refresh();
        this.heightTracker = heightTrackerProvider.get(scrollingViewProxy, this);
        this.seenTracker = seenTrackerProvider.get(this);
        this.preallocator = adapterPreallocatorProvider.get(this, scrollingViewProxy.getContainer(), 15);
        this.eventsStream = eventsStream;
        this.dataSetInvalidatedSubscription = subscribeToDataSetInvalidated();
        this.imagePrefetcher = imagePrefetcherSelector.select(NewsFeedListType.getInstance());
        // Resets the two performance markers that getView starts and ends, so each adapter starts
        // from a clean state.
        this.performanceLogger.resetMarker(655439);
        this.performanceLogger.resetMarker(655369);
    }

    @Override
    public int getViewTypeCount() {
        return this.rowController.getViewTypeCount();
    }

    private FeedRowType getRowType(int position) {
        FeedRowType rowType = this.rowTypeChooser.choose(getItemAt(position));
        // The chooser can return null, for example for the null item of an out-of-range position;
        // the default row type is used then, so getItemViewType always maps a type.
        return rowType == null ? this.feedRowTypes.defaultRowType : rowType;
    }

    @Override
    public int getItemViewType(int position) {
        return this.rowController.getViewType(getRowType(position));
    }

    /**
     * Order matters: the preallocator stops before the adapters it reads are released, and the
     * unsubscribe stops later invalidation events from calling notifyDataSetChanged on released
     * adapters.
     */
    public final void destroy() {
        this.preallocator.stop();
        this.adapters.release();
        this.eventsStream.unsubscribe(this.dataSetInvalidatedSubscription);
        this.destroyed = true;
    }

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    public final void resetTracking() {
        this.scrollHandler.reset();
        this.conversionTracker.reset();
    }

    @Override
    public final void onDataLoaded() {
    }

    @Override
    public int getCount() {
        return this.adapters.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = getItemAt(position);
        // Callers see the row's FeedEdge rather than the BoundedAdapter wrapper; other items pass
        // through, and an out-of-range position gives null.
        return item instanceof BoundedAdapter ? ((BoundedAdapter) item).feedEdge : item;
    }

    @Nullable
    private Object getItemAt(int position) {
        // With 10 rows, asking for position 12 reports "Asked for 12 out of 10" once and returns
        // null instead of throwing.
        if (position >= this.adapters.size()) {
            if (!this.illegalIndexReported) {
                this.illegalIndexReported = true;
                this.errorReporter.softReport("IllegalIndexAskedInAdapter", "Asked for " + position + " out of " + getCount());
            }
            return null;
        }
        return this.adapters.get(position);
    }

    private Subscription<DataSetInvalidated, String> subscribeToDataSetInvalidated() {
        return this.eventsStream.subscribe(DataSetInvalidated.class, new Action<DataSetInvalidated>() {
            public final void onEvent(Object obj) {
                onDataSetInvalidated();
            }

            private void onDataSetInvalidated() {
                // The list rebinds first, and then the image prefetcher drops its work, since
                // prefetched positions may no longer match the data.
                MultipleRowsStoriesNewsFeedAdapter.this.notifyDataSetChanged();
                MultipleRowsStoriesNewsFeedAdapter.this.imagePrefetcher.invalidate();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a unit's id changes when rows before it are added or
        // removed.
        return (long) position;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        this.performanceLogger.startMarker(655439);
        Tracer.start("NewsFeedAdapter.getView");
        this.lastRequestedPosition = position;
        // May be null for an out-of-range position, in which case bindView's argument check
        // throws.
        Object item = getItemAt(position);
        int viewType = getItemViewType(position);
        GetViewFrameBlameMarker marker = GetViewFrameBlameMarker.obtain();
        marker.setViewType(viewType);
        this.frameRateBlameMarkers.markFrame(marker);
        // Only a missing recycled view costs a creation, taken from the preallocator and measured
        // separately from the whole getView.
        if (convertView == null) {
            this.performanceLogger.startMarker(655369);
            Tracer.start("NewsFeedAdapter.createView");
            convertView = this.preallocator.getView(position);
            Tracer.stop();
            this.performanceLogger.endMarker(655369, (short) 2);
        }
        // 0 is View.VISIBLE, so a recycled view that was hidden is shown again before binding.
        convertView.setVisibility(0);
        Tracer.start("NewsFeedAdapter.bindView");
        bindView(item, convertView, viewType, parent);
        Binder binder = this.viewBindingsMap.getBinder(convertView);
        // Diagnostics inspect only views that have a registered binder.
        if (binder != null) {
            this.diagnosticsRunner.inspect(binder, parent);
        }
        // The two stops close the bindView and getView tracer sections in reverse order of their
        // starts; createView was already closed above.
        Tracer.stop();
        Tracer.stop();
        this.performanceLogger.endMarker(655439, (short) 2);
        return convertView;
    }

    public final View newView(int viewType, ViewGroup parent) {
        return this.rowController.getRowType(viewType).createView(parent);
    }

    public final void bindView(@Nullable Object obj, View view, int viewType, ViewGroup parent) {
        // Any item that is not a BoundedAdapter, including null, fails here with
        // IllegalArgumentException.
        Preconditions.checkArgument(view != null);
        Preconditions.checkArgument(obj instanceof BoundedAdapter, "Found rogue data getting bound to a View: " + obj);
        final BoundedAdapter boundedAdapter = (BoundedAdapter) obj;
        if (view instanceof UnknownFeedUnitView) {
            // Unknown-unit placeholder views may only appear in internal builds; elsewhere
            // checkState throws.
            Preconditions.checkState(BuildConstants.isInternalBuild());
            ((UnknownFeedUnitView) view).bind(boundedAdapter, null, false);
            return;
        }
        // A final copy, so the anonymous Callable below can use the view.
        final View view2 = view;
        // Row 0 is a unit's first row. Rendering is tracked when that row is bound, so rebinding
        // the top row counts the unit again.
        if (boundedAdapter.rowIndex == 0) {
            view.setTag(R.id.feed_position, "TOP");
            if (isAdapterRenderable(boundedAdapter)) {
                this.conversionTracker.trackRenderable();
            } else {
                this.conversionTracker.trackNotRenderable();
            }
        }
        view2.setTag(R.id.feed_unit_cache_id, ((FeedUnit) boundedAdapter.getAdapter().getData()).getCacheId());
        // The actual bind happens inside the diagnostics runner, which receives the binder that
        // bindRow used for that row index.
        this.diagnosticsRunner.run(DiagnosticsRunner.Action.BIND, new Callable<Binder<?>>() {
            @Override
            public final Binder<?> call() {
                return bindAndGetBinder();
            }

            private Binder<?> bindAndGetBinder() {
                boundedAdapter.getAdapter().bindRow(view2, boundedAdapter.rowIndex);
                return boundedAdapter.getAdapter().getBinder(boundedAdapter.rowIndex);
            }
        });
    }

    public final RowIdentifier getRowIdentifier() {
        return this.adapters.getRowIdentifier();
    }

    private boolean hasRenderableDefinition(PartDefinition partDefinition, FeedUnit feedUnit) {
        // The default definition counts as renderable without consulting isNeeded.
        if (partDefinition == FeedUnitAdapter.DEFAULT_DEFINITION) {
            return true;
        }
        // Any part that isn't needed rules out this whole branch, including all of a group's
        // children.
        if (!partDefinition.isNeeded(feedUnit)) {
            return false;
        }
        if (partDefinition instanceof FallbackAttachmentPartDefinition) {
            return true;
        }
        // A group is renderable if any child is. For example, with children [a part that isn't
        // needed, a needed FallbackAttachmentPartDefinition], the second child returns true. Null
        // children, an empty list, or a leaf of any other type gives false.
        if (partDefinition instanceof GroupPartDefinition) {
            List<PartDefinition> children = ((GroupPartDefinition) partDefinition).getChildren(feedUnit);
            if (children == null) {
                return false;
            }
            int size = children.size();
            for (int i = 0; i < size; i++) {
                if (hasRenderableDefinition((PartDefinition) children.get(i), feedUnit)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAdapterRenderable(BoundedAdapter boundedAdapter) {
        return hasRenderableDefinition(boundedAdapter.getAdapter().getRootDefinition(), boundedAdapter.getFeedUnit());
    }

    @Override
    public void notifyDataSetChanged() {
        // The collection is refreshed first, so the resets below and the list observers notified
        // by super see the new rows.
        this.adapters.refresh();
        this.heightTracker.reset();
        SponsoredUtils.updateUnitPositions(this.feedUnits);
        this.preallocator.reset();
        this.frameRateBlameMarkers.markFrame(DataChangedFrameBlameMarker.obtain());
        // Drops saved per-unit state for units no longer in the feed.
        this.contextStateMap.retainOnly(this.feedUnits.getUnits());
        super.notifyDataSetChanged();
    }

    @Override
    public final FeedEdge getFeedEdge(int position) {
        return this.feedUnits.getEdge(position);
    }

    @Override
    public final int getViewTypeAt(int position) {
        return this.adapters.getViewTypeAt(position);
    }

    @Override
    public final int getSectionPosition(int position) {
        return this.adapters.getSectionPosition(position);
    }

    public final int getRowPosition(int position) {
        return this.adapters.getRowPosition(position);
    }

    public final HasMarkers.Marker getMarker(int position) {
        Object item = getItemAt(position);
        // Rows backed by a BoundedAdapter get a row marker; anything else falls back to an edge
        // marker read from feedUnits at the same position.
        return item instanceof BoundedAdapter ? createRowMarker(position, (BoundedAdapter) item) : createEdgeMarker(position);
    }

    /**
     * The marker captures the edge and row index rather than the position, so getPosition scans
     * for the first position holding the same edge object and adds the row index. For example, if
     * the edge now starts at position 7 and rowIndex is 2, it returns 9; if the edge is gone, it
     * returns Integer.MIN_VALUE.
     */
    private HasMarkers.Marker createRowMarker(int position, BoundedAdapter boundedAdapter) {
        final int rowIndex = boundedAdapter.rowIndex;
        final FeedEdge feedEdge = this.adapters.get(position).feedEdge;
        return new HasMarkers.Marker() {
            @Override
            public final int getPosition() {
                for (int i = 0; i < MultipleRowsStoriesNewsFeedAdapter.this.adapters.size(); i++) {
                    if (MultipleRowsStoriesNewsFeedAdapter.this.adapters.get(i).feedEdge == feedEdge) {
                        return i + rowIndex;
                    }
                }
                return Integer.MIN_VALUE;
            }
        };
    }

    /**
     * Like the row marker but with no row offset: it returns the first position whose edge is the
     * same object, or Integer.MIN_VALUE.
     */
    private HasMarkers.Marker createEdgeMarker(int position) {
        final FeedEdge feedEdge = this.feedUnits.getEdge(position);
        return new HasMarkers.Marker() {
            @Override
            public final int getPosition() {
                for (int i = 0; i < MultipleRowsStoriesNewsFeedAdapter.this.adapters.size(); i++) {
                    if (MultipleRowsStoriesNewsFeedAdapter.this.adapters.get(i).feedEdge == feedEdge) {
                        return i;
                    }
                }
                return Integer.MIN_VALUE;
            }
        };
    }

    @Nullable
    public final FeedUnitSeenTracker getSeenTracker() {
        return this.seenTracker;
    }

    public final int getFeedUnitCount() {
        return this.feedUnits.size();
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        // The width and cached adapters are cleared before notifyDataSetChanged, so refresh
        // rebuilds rows for the new width; the height and seen trackers reset after the rows
        // change.
        this.feedWidthHolder.reset();
        this.adapters.clearCache();
        notifyDataSetChanged();
        this.heightTracker.onConfigurationChanged(newConfig);
        this.seenTracker.reset();
    }

    private AdaptersCollection createAdapters(FeedUnitCollection feedUnitCollection) {
        // The collection is prepared and old per-unit state cleared before the provider builds the
        // adapters collection over it.
        feedUnitCollection.prepare();
        this.contextStateMap.clear();
        return this.adaptersCollectionProvider.get(this.adapterFactory, feedUnitCollection, NewsFeedListType.getInstance(), this.feedEnvironment, this.edgeComparator);
    }

    public final void dump(DumpsysContext dumpsysContext) {
        dumpsysContext.getDumper().dump(this.adapters, dumpsysContext);
    }

    public final int getRowIndexAt(int position) {
        Object itemAt = getItemAt(position);
        // Gives 0 both for a unit's first row and for non-row or out-of-range positions.
        return itemAt instanceof BoundedAdapter ? ((BoundedAdapter) itemAt).rowIndex : 0;
    }

    public final int getRowCountAt(int position) {
        Object itemAt = getItemAt(position);
        // The total rows of the unit at that position, or 0 when there is no BoundedAdapter there.
        return itemAt instanceof BoundedAdapter ? ((BoundedAdapter) itemAt).unitAdapter.getRowCount() : 0;
    }

    public final int getLastRequestedPosition() {
        // The position of the most recent getView call, or 0 before the first one.
        return this.lastRequestedPosition;
    }
}
