/*
 * Feeds a list view from a collection of feed units in which one unit may cover several list rows.
 * The constructor builds an adapters collection from the feed units and refreshes it. It also
 * attaches recycle, scroll and click-target helpers to the list view, creates the height tracker,
 * seen tracker and view preallocator, and subscribes to data-set-invalidated events. getView picks
 * a view type from the row type chooser, reuses or obtains a view, and hands it to bindView, which
 * branches on whether the item is one row of a unit or a whole feed edge. notifyDataSetChanged
 * rebuilds the rows and the state that depends on them before the list hears of the change.
 */
package com.facebook.feed.rows;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.view.tracking.ClickTargetFinder;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.common.build.BuildConstants;
import com.facebook.debug.dumpsys.DumpsysContext;
import com.facebook.debug.dumpsys.DumpsysDumpable;
import com.facebook.feed.analytics.conversion.MultiRowConversionTracker;
import com.facebook.feed.logging.FeedUnitSeenTracker;
import com.facebook.feed.logging.FeedUnitSeenTrackerProvider;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.abtest.ViewPreallocationExperiment;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.RowIdentifier;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscriber;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.feed.sponsored.SponsoredUtils;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.HasMarkers;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.ui.UnknownFeedUnitView;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTracker;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTrackerProvider;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbBaseAdapter;
import com.facebook.widget.viewadapterpreallocator.PreallocatingAdapter;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocator;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocatorProvider;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.annotation.Nullable;

/**
 * NewsFeed adapter capable of handling stories with multiple rows
 */
public class MultipleRowsStoriesNewsFeedAdapter extends FbBaseAdapter
    implements DumpsysDumpable, NewsFeedAdapter, PreallocatingAdapter {

  private final FeedBaseRowTypes rowTypes;
  /**
   * List positions index into this collection. bindView handles an entry that is a BoundedAdapter,
   * which is one row of a unit, and an entry that is a FeedEdge.
   */
  protected AdaptersCollection<FeedEdge> adapters;
  private final FeedUnitViewFactory viewFactory;
  private final ListItemRowController rowController;
  private final FeedUnitAdapterFactory adapterFactory;
  private final DiagnosticsRunner diagnosticsRunner;
  private final ViewBindingsMap viewBindings;
  private final BaseFeedStoryMenuHelper menuHelper;
  private final BetterListView listView;
  private FeedUnitHeightTracker heightTracker;
  private FeedUnitSeenTracker seenTracker;
  private final AdaptersCollectionProvider adaptersProvider;
  private final MultiRowConversionTracker conversionTracker;
  private final MultipleRowsScrollHandler scrollHandler;
  private final FeedFrameRateLogger frameRateLogger;
  private final FeedRowTypeChooser rowTypeChooser;
  private final ViewAdapterPreallocator preallocator;
  private final EventsStream eventsStream;

  private final ContextStateMap contextStateMap;
  final StoryRenderContext renderContext;

  final IFeedUnitRenderer renderer;
  final boolean isCompact;

  /**
   * getFeedEdge, getFeedUnitCount and the markers read this collection directly, while getCount
   * comes from the adapters collection.
   */
  FeedUnitCollection feedUnits;
  /**
   * getView overwrites this on every call, and getCurrentPosition returns it.
   */
  private int currentPosition;
  private Subscription dataSetSubscription;

  /**
   * Only release sets this, and nothing in this class sets it back to false.
   */
  private boolean released = false;
  private final FeedEdgeListItemComparator comparator;

  public MultipleRowsStoriesNewsFeedAdapter(
      QuickExperimentController quickExperimentController,
      ViewPreallocationExperiment viewPreallocationExperiment,
      FeedBaseRowTypes rowTypes,
      boolean isCompact,
      FeedUnitCollection feedUnits,
      IFeedUnitRenderer renderer,
      BaseFeedStoryMenuHelper menuHelper,
      FeedUnitViewFactory viewFactory,
      ListItemRowController rowController,
      FeedUnitAdapterFactory adapterFactory,
      StoryRenderContext baseRenderContext,
      DiagnosticsRunner diagnosticsRunner,
      ViewBindingsMap viewBindings,
      BetterListView listView,
      FeedEdgeListItemComparator comparator,
      FeedUnitHeightTrackerProvider heightTrackerProvider,
      FeedUnitSeenTrackerProvider seenTrackerProvider,
      ViewAdapterPreallocatorProvider preallocatorProvider,
      AdaptersCollectionProvider adaptersProvider,
      EventsStream eventsStream,
      MultiRowConversionTracker conversionTracker,
      MultipleRowsScrollHandler scrollHandler,
      MultipleRowsStoriesRecycleCallback recycleCallback,
      FeedRowTypeChooser rowTypeChooser,
      FeedFrameRateLogger frameRateLogger,
      ContextStateMap contextStateMap) {

    this.contextStateMap = contextStateMap;
    this.rowTypes = rowTypes;
    this.isCompact = isCompact;
    this.renderer = Preconditions.checkNotNull(renderer);
    this.viewFactory = viewFactory;
    this.menuHelper = menuHelper;
    this.diagnosticsRunner = diagnosticsRunner;
    this.viewBindings = viewBindings;
    this.rowController = rowController;
    this.adapterFactory = adapterFactory;
    this.renderContext = baseRenderContext;
    this.listView = listView;
    this.comparator = comparator;
    this.adaptersProvider = adaptersProvider;
    this.feedUnits = feedUnits;
    this.conversionTracker = conversionTracker;
    this.rowTypeChooser = rowTypeChooser;
    this.frameRateLogger = frameRateLogger;
    // The constructor registers the recycle listener and scroll listener on the list view that is
    // passed in, so building this adapter changes that view.
    this.listView.setRecyclerListener(recycleCallback.getRecyclerListener());
    this.scrollHandler = scrollHandler;
    this.listView.addOnScrollListener(this.scrollHandler.getScrollListener());

    // createAdapters prepares the feed units and clears the context state map. The new collection
    // is refreshed before the height tracker, seen tracker and preallocator are handed this
    // adapter.
    adapters = createAdapters(feedUnits);

    adapters.refresh();

    heightTracker = heightTrackerProvider.get(listView, this);

    // The experiment config supplies the order in which views are preallocated, and exposure to
    // the experiment is logged right after its config is read.
    ViewAdapterPreallocator.AllocationOrderPolicy policy =
        ((ViewPreallocationExperiment.Config) quickExperimentController.getConfig(viewPreallocationExperiment))
            .getAllocationOrderPolicy();
    quickExperimentController.logExposure(viewPreallocationExperiment);
    seenTracker = seenTrackerProvider.get(this);

    preallocator = preallocatorProvider.get(
        policy,
        this,
        listView,
        15);

    this.eventsStream = eventsStream;
    // The subscription is kept so that release can unsubscribe. Until then, every
    // DataSetInvalidated event on the stream calls notifyDataSetInvalidated.
    dataSetSubscription = subscribeToDataSetInvalidated();
    ClickTargetFinder.attach(this.listView);
  }

  @Override
  public int getViewTypeCount() {
    return rowController.getViewTypeCount();
  }

  /**
   * Beyond the last row the chooser receives null. Whenever the chooser returns null,
   * rowTypes.defaultRowType is used.
   */
  private FeedRowType getRowType(int position) {
    Object item = getItemAt(position);
    FeedRowType t = rowTypeChooser.getRowType(item);
    return (t == null) ? rowTypes.defaultRowType : t;
  }

  @Override
  public int getItemViewType(int position) {
    FeedRowType t = getRowType(position);
    // The row controller maps the row type to an integer view type. Android list adapters require
    // this value to lie between 0 and getViewTypeCount() - 1.
    return rowController.getViewType(t);
  }

  /**
   * Remove all subscriber listeners and release resources
   */
  public final void release() {
    // Stops preallocation, releases the row adapters and drops the event subscription. The
    // listeners added to the list view in the constructor are left in place.
    preallocator.release();
    adapters.release();
    eventsStream.unsubscribe(dataSetSubscription);
    released = true;
  }

  public final boolean isReleased() {
    return released;
  }

  @Override
  public final void pauseTracking() {
    scrollHandler.onPause();
    conversionTracker.onPause();
  }

  /**
   * onResume is currently a no-op for this adapter.
   */
  @Override
  public final void onResume() {
  }

  @Override
  public int getCount() {
    return adapters.size();
  }

  /**
   * A BoundedAdapter row is unwrapped to its data field, so every row of a unit returns the same
   * object. Other items come back as they are, and positions past the end give null.
   */
  @Override
  public Object getItem(int position) {
    Object item = getItemAt(position);
    if (item instanceof BoundedAdapter) {
      return ((BoundedAdapter) item).data;
    }
    return item;
  }

  private Subscription subscribeToDataSetInvalidated() {
    return eventsStream.subscribe(DataSetInvalidated.class, new Subscriber<DataSetInvalidated>() {
      @Override
      public void call(DataSetInvalidated event) {
        notifyDataSetInvalidated();
      }
    });
  }

  /**
   * A position at or past the end returns null instead of throwing. A negative position is passed
   * through to adapters.get.
   */
  private Object getItemAt(int position) {
    if (position >= adapters.size()) {
      return null;
    } else {
      return adapters.get(position);
    }
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so a row's id changes whenever rows before it are added or removed.
    return position;
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    // This is recorded before binding, so getCurrentPosition already reports this position while
    // the row is being bound.
    currentPosition = position;
    Object tag = getItemAt(position);

    int type = getItemViewType(position);

    frameRateLogger.onBindView(type);

    View v;
    if (convertView == null) {
      // With nothing to recycle, the preallocator provides the view, possibly one it built ahead
      // of time.
      v = preallocator.obtainView(position);
    } else {
      v = convertView;
    }
    // the view could be used previously by other rows, reset its visibility.
    v.setVisibility(View.VISIBLE);

    // Binding happens after the visibility reset, so a binder that hides the view has the final
    // say.
    bindView(tag, v, type, parent);

    // Diagnostics run only for views that have a binder registered in the view bindings map.
    Binder binder = viewBindings.getBinder(v);
    if (binder != null) {
      diagnosticsRunner.runDiagnostics(binder, parent);
    }

    return v;
  }

  public final View createRowView(int type, ViewGroup parent) {
    // The integer view type is turned back into a row type, and the view factory creates a view
    // for that row type.
    View v = viewFactory.createView(rowController.getRowType(type), parent);
    return v;
  }

  public final void bindView(@Nullable Object data, View v, int type, ViewGroup parent) {
    Preconditions.checkArgument(v != null);
    if (v instanceof UnknownFeedUnitView) {
      // Unknown-unit views are allowed only in internal builds. In any other build this check
      // throws IllegalStateException.
      Preconditions.checkState(BuildConstants.isInternalBuild());
      UnknownFeedUnitView unknownView = (UnknownFeedUnitView) v;
      Object feedUnit = (data instanceof BoundedAdapter) ?
          ((BoundedAdapter) data).getFeedUnit() :
          data;
      unknownView.bind(feedUnit, null, false, false, renderContext);
    } else if (data instanceof BoundedAdapter) {
      // This is an unchecked cast. The feed unit comes from the row's adapter, not from the row
      // data, because each row of a unit may carry different data.
      final BoundedAdapter<FeedEdge> rowAdapter = (BoundedAdapter<FeedEdge>) data;
      final FeedUnit unit = (FeedUnit) rowAdapter.adapter.getFeedUnit();
      final boolean hideMenu = (v instanceof IFeedUnitView) ?
          menuHelper.shouldHideMenu(unit, (IFeedUnitView) v) :
          false;
      // get the appropriate binder for the current view index
      final Binder binder = rowAdapter.adapter.getBinder(rowAdapter.rowIndex);

      // Only the first row of a unit reports to the conversion tracker, so a unit is counted each
      // time its first row is bound, including rebinds while scrolling.
      if (rowAdapter.rowIndex == 0) {
        if (isAdapterRenderable(rowAdapter)) {
          conversionTracker.onRenderableRowBound();
        } else {
          conversionTracker.onUnrenderableRowBound();
        }
      }

      // update cacheId on the view
      v.setTag(R.id.feed_unit_cache_id, unit.getCacheId());
      // The bind itself runs through the diagnostics runner under the BIND action. The captured
      // locals are final so that the anonymous Runnable can use them.
      diagnosticsRunner.run(DiagnosticsRunner.Action.BIND,
          new Runnable() {
            @Override
            public void run() {
              binder.bind(rowAdapter.data, unit, v, parent, renderContext, hideMenu);
            }
          });
    } else if (data instanceof FeedEdge) {
      // On the whole-edge path the renderer draws the unit only when the view is a
      // BindableFeedUnitView. Any other view just gets the cache id tag.
      FeedEdge edge = (FeedEdge) data;
      FeedUnit unit = edge.getFeedUnit();
      v.setTag(R.id.feed_unit_cache_id, unit.getCacheId());

      boolean hideMenu = (v instanceof IFeedUnitView) && menuHelper.shouldHideMenu(unit, (IFeedUnitView) v);

      if (v instanceof BindableFeedUnitView) {
        renderer.render(
            unit,
            v,
            parent,
            FeedUnitViewStyle.NEWSFEED_STORY,
            hideMenu,
            isCompact,
            renderContext);
      }
    }
  }

  public final RowIdentifier getRowIdentifier() {
    return adapters.getRowIdentifier();
  }

  /**
   * Renderability is checked recursively. The default part always counts as renderable without
   * calling isNeeded. A part that is not needed never counts. A needed fallback attachment part
   * counts. A needed group counts if any child does: for example, children [not needed, needed
   * fallback] return true at the second child. Any other part type returns false even when it is
   * needed.
   */
  private boolean isUnitRenderable(PartDefinition pd, FeedUnit feedUnit) {
    if (pd == FeedUnitAdapter.DEFAULT_PART_DEFINITION) {
      return true;
    }
    if (!pd.isNeeded(feedUnit)) {
      return false;
    }

    // a fallback attachment part always counts as renderable
    if (pd instanceof FallbackAttachmentPartDefinition) {
      return true;
    }

    // a group part is renderable if any of its children is
    if (pd instanceof GroupPartDefinition) {
      GroupPartDefinition groupPd = (GroupPartDefinition) pd;

      List<PartDefinition> parts = groupPd.getChildren(feedUnit);
      if (parts == null) {
        return false;
      }

      for (int i = 0, len = parts.size(); i < len; i++) {
        if (isUnitRenderable(parts.get(i), feedUnit)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Check if an adapter can actually be displayed.
   */
  private boolean isAdapterRenderable(BoundedAdapter<FeedEdge> adapter) {
    // Checks the part definition of the whole unit against that unit, whatever row the adapter is
    // on.
    return isUnitRenderable(adapter.adapter.getPartDefinition(), adapter.getFeedUnit());
  }

  @Override
  public void notifyDataSetChanged() {
    // The rows are rebuilt first, because the height tracker, the preallocator and the frame-rate
    // logger are reset against them. The base class then notifies the list's observers last, so
    // the list reads the new state.
    adapters.refresh();

    heightTracker.invalidate();
    SponsoredUtils.update(feedUnits);

    // after updating adapters, we refresh preallocation
    preallocator.refresh();
    frameRateLogger.reset();

    contextStateMap.update(feedUnits.getItems());
    super.notifyDataSetChanged();
  }

  @Override
  public final FeedEdge getFeedEdge(int position) {
    // The position is used as an index into the feed units, not into the list rows.
    return feedUnits.getEdge(position);
  }

  @Override
  public final int getSectionStart(int sectionIndex) {
    return adapters.getSectionStart(sectionIndex);
  }

  @Override
  public final int getSectionOffset(int sectionIndex) {
    return adapters.getSectionOffset(sectionIndex);
  }

  public final HasMarkers.Marker getMarker(final int position) {
    Object item = getItemAt(position);
    if (item instanceof BoundedAdapter) {
      // Rows that belong to a unit get a marker that adds the row offset. Any other item falls
      // back to the marker for the whole edge.
      return createAdapterMarker(position, (BoundedAdapter<FeedEdge>) item);
    } else {
      return createEdgeMarker(position);
    }
  }

  private HasMarkers.Marker createAdapterMarker(
      final int currentAdapterIndex,
      final BoundedAdapter<FeedEdge> data) {

    // The row index and edge are captured once, but a() looks the edge up again on each call. For
    // example, if the edge has moved to index 4 and this is row 2, it returns 6.
    final int currentIndex = data.rowIndex;
    final FeedEdge edge = adapters.get(currentAdapterIndex).data;
    return new HasMarkers.Marker() {

      @Override
      public final int a() {
        return feedUnits.indexOf(edge) + currentIndex;
      }
    };
  }

  private HasMarkers.Marker createEdgeMarker(final int currentAdapterIndex) {
    // The adapter position indexes the feed units directly here. The marker then follows the
    // edge's current index.
    final FeedEdge edge = feedUnits.getEdge(currentAdapterIndex);
    return new HasMarkers.Marker() {
      @Override
      public final int a() {
        return feedUnits.indexOf(edge);
      }
    };
  }

  @Nullable
  public final FeedUnitHeightTracker getHeightTracker() {
    return heightTracker;
  }

  @Nullable
  public final FeedUnitSeenTracker getSeenTracker() {
    return seenTracker;
  }

  public final int getFeedUnitCount() {
    return feedUnits.size();
  }

  public final void onConfigurationChanged(Configuration newConfig) {
    // The adapters are invalidated before notifyDataSetChanged refreshes them. After that the
    // height tracker receives the new configuration and the seen tracker is reset.
    adapters.invalidate();
    notifyDataSetChanged();
    heightTracker.onConfigurationChanged(newConfig);
    seenTracker.reset();
  }

  /**
   * Creates the adapters collection for the given feed units.
   */
  private AdaptersCollection createAdapters(FeedUnitCollection feedUnits) {
    // The feed units are prepared and the old per-context state is cleared before any adapter is
    // built. The cast requires the feed unit collection to also be a ListItemCollection, or it
    // throws ClassCastException.
    feedUnits.prepare();
    contextStateMap.clear();
    return adaptersProvider.get(adapterFactory, (ListItemCollection) feedUnits, NewsFeedListType.getInstance(), comparator);
  }

  public final void dump(DumpsysContext dumpContext) {
    dumpContext.getDumper().dump(adapters, dumpContext);
  }

  public final int getRowPosition(int currentPosition) {
    Object currentItem = getItemAt(currentPosition);
    // Returns the row's index within its unit. Whole-edge items and positions past the end give 0.
    return (currentItem instanceof BoundedAdapter) ? ((BoundedAdapter) currentItem).rowIndex : 0;
  }

  public final int getRowCount(int currentPosition) {
    Object currentItem = getItemAt(currentPosition);
    // Returns how many rows the position's unit spans. Whole-edge items and positions past the end
    // give 0, not 1.
    return (currentItem instanceof BoundedAdapter) ? ((BoundedAdapter) currentItem).adapter.getRowCount() : 0;
  }

  /**
   * Get Current Position being bound, i.e. the last position passed to getView().
   */
  public final int getCurrentPosition() {
    // This keeps the last position bound even after the data set changes, until getView runs
    // again.
    return currentPosition;
  }
}
