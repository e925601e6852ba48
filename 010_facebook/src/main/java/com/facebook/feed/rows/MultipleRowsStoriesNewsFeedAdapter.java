/*
 * Serves a news feed list where one feed unit can span several list rows. List positions resolve
 * through an AdaptersCollection built from the FeedUnitCollection, and each position yields either
 * a BoundedAdapter (one row of a unit plus its offset) or another item such as a FeedEdge. getView
 * picks a view type through the row type chooser and row controller, takes a view from the
 * preallocator when none is recycled, and binds it through the row's Binder or the feed unit
 * renderer. DataSetInvalidated events and direct notifyDataSetChanged calls rebuild the position
 * mapping, reset the height tracker and notify the preallocator. destroy releases the
 * preallocator, the collection and the event subscription.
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
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.abtest.ViewPreallocationExperiment;
import com.facebook.feed.rows.abtest.ViewPreallocationExperiment$Config;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsScrollHandler;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.feed.sponsored.SponsoredUtils;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.HasMarkers;
import com.facebook.feed.ui.HasMarkers$Marker;
import com.facebook.feed.ui.NewStoriesAnimationChoreographer;
import com.facebook.feed.ui.NewStoriesAnimationChoreographerProvider;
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
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocator$AllocationOrderPolicy;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocatorProvider;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.annotation.Nullable;

public class MultipleRowsStoriesNewsFeedAdapter extends FbBaseAdapter implements DumpsysDumpable, NewsFeedAdapter, PreallocatingAdapter {
   private final FeedBaseRowTypes rowTypes;
   final boolean isInlineStyle;
   final IFeedUnitRenderer renderer;
   private final FeedUnitViewFactory viewFactory;
   private final BaseFeedStoryMenuHelper menuHelper;
   private final DiagnosticsRunner diagnosticsRunner;
   private final ViewBindingsMap viewBindings;
   private final ListItemRowController rowController;
   private final FeedUnitAdapterFactory adapterFactory;
   final StoryRenderContext renderContext;
   private final BetterListView listView;
   private final FeedEdgeListItemComparator comparator;
   /**
    * Maps list positions to feed unit rows; every position lookup, count and marker in this
    * adapter goes through it.
    */
   protected AdaptersCollection<FeedEdge> adapters;
   private final AdaptersCollectionProvider adaptersCollectionProvider;
   /**
    * Package-private so the anonymous markers can re-read unit indexes after the feed changes.
    */
   FeedUnitCollection feedUnits;
   private FeedUnitHeightTracker heightTracker;
   private final ViewAdapterPreallocator preallocator;
   private final EventsStream eventsStream;
   private Subscription dataSetSubscription;
   private final NewStoriesAnimationChoreographer animationChoreographer;
   private final MultiRowConversionTracker conversionTracker;
   /**
    * Set only by destroy; nothing here checks it before other calls.
    */
   private boolean destroyed = false;
   /**
    * Last position handed to getView, recorded before binding starts.
    */
   private int currentPosition;
   private final FeedRowTypeChooser rowTypeChooser;

   public MultipleRowsStoriesNewsFeedAdapter(
      QuickExperimentController quickExperimentController,
      ViewPreallocationExperiment viewPreallocationExperiment,
      FeedBaseRowTypes rowTypes,
      boolean isInlineStyle,
      FeedUnitCollection feedUnitCollection,
      IFeedUnitRenderer feedUnitRenderer,
      BaseFeedStoryMenuHelper menuHelper,
      FeedUnitViewFactory viewFactory,
      ListItemRowController rowController,
      FeedUnitAdapterFactory adapterFactory,
      StoryRenderContext renderContext,
      DiagnosticsRunner diagnosticsRunner,
      ViewBindingsMap viewBindings,
      BetterListView listView,
      FeedEdgeListItemComparator feedEdgeListItemComparator,
      FeedUnitHeightTrackerProvider feedUnitHeightTrackerProvider,
      ViewAdapterPreallocatorProvider viewAdapterPreallocatorProvider,
      AdaptersCollectionProvider adaptersCollectionProvider,
      NewStoriesAnimationChoreographerProvider animationChoreographerProvider,
      EventsStream eventsStream,
      MultiRowConversionTracker multiRowConversionTracker,
      MultipleRowsScrollHandler multipleRowsScrollHandler,
      MultipleRowsStoriesRecycleCallback listener,
      FeedRowTypeChooser feedRowTypeChooser
   ) {
      this.rowTypes = rowTypes;
      this.isInlineStyle = isInlineStyle;
      this.renderer = Preconditions.checkNotNull(feedUnitRenderer);
      this.viewFactory = viewFactory;
      this.menuHelper = menuHelper;
      this.diagnosticsRunner = diagnosticsRunner;
      this.viewBindings = viewBindings;
      this.rowController = rowController;
      this.adapterFactory = adapterFactory;
      this.renderContext = renderContext;
      this.listView = listView;
      this.comparator = feedEdgeListItemComparator;
      this.adaptersCollectionProvider = adaptersCollectionProvider;
      this.feedUnits = feedUnitCollection;
      this.conversionTracker = multiRowConversionTracker;
      this.rowTypeChooser = feedRowTypeChooser;
      this.listView.setRecyclerListener(listener::apply);
      this.listView.addOnScrollListener(multipleRowsScrollHandler.getOnScrollListener());
      // The collection is created and updated before the height tracker, preallocator and
      // animation choreographer are built, since each of them receives this adapter and may query
      // its counts.
      this.adapters = this.createAdapters(this.feedUnits);
      this.adapters.update();
      this.heightTracker = feedUnitHeightTrackerProvider.createFeedUnitHeightTracker(this.listView, this);
      ViewPreallocationExperiment$Config viewPreallocationExperimentConfig = quickExperimentController.getConfig(viewPreallocationExperiment);
      ViewAdapterPreallocator$AllocationOrderPolicy allocationOrderPolicy = viewPreallocationExperimentConfig.getAllocationOrderPolicy();
      // Exposure is logged right after the config is read, so it covers the allocation order
      // policy actually passed on.
      quickExperimentController.logExposure(viewPreallocationExperiment);
      this.preallocator = viewAdapterPreallocatorProvider.get(allocationOrderPolicy, this, this.listView, 15);
      this.eventsStream = eventsStream;
      // The subscription is kept so destroy can unsubscribe it.
      this.dataSetSubscription = this.subscribeToDataSetInvalidation();
      this.animationChoreographer = animationChoreographerProvider.get(this.listView, this);
      ClickTargetFinder.register(this.listView);
   }

   @Override
   public final NewStoriesAnimationChoreographer getAnimationChoreographer() {
      return this.animationChoreographer;
   }

   @Override
   public int getViewTypeCount() {
      return this.rowController.getViewTypeCount();
   }

   /**
    * Positions at or past the end give a null item, which still goes to the chooser; whenever the
    * chooser returns null, the default row type from FeedBaseRowTypes is used.
    */
   private FeedRowType getRowType(int position) {
      Object item = getItemAt(position);
      FeedRowType rowType = this.rowTypeChooser.chooseRowType(item);
      return rowType != null ? rowType : this.rowTypes.defaultRowType;
   }

   @Override
   public int getItemViewType(int position) {
      // The view type is the row controller's index for the row type; createView maps it back with
      // getRowTypeAt, so both must use the same controller.
      return this.rowController.getViewType(this.getRowType(position));
   }

   /**
    * Releases the preallocator first, then the collection, then the event subscription; a second
    * call repeats all three steps.
    */
   public final void destroy() {
      this.preallocator.release();
      this.adapters.destroy();
      this.eventsStream.unsubscribe(this.dataSetSubscription);
      this.destroyed = true;
   }

   public final boolean isDestroyed() {
      return this.destroyed;
   }

   @Override
   public final void onDisplayed() {
      this.conversionTracker.onFeedDisplayed();
   }

   @Override
   public final void onAttached() {
   }

   @Override
   public int getCount() {
      return this.adapters.getCount();
   }

   /**
    * Unwraps a BoundedAdapter to the item it wraps, so callers see the same object for every row
    * of one unit; other items come back unchanged.
    */
   @Override
   public Object getItem(int position) {
      Object item = getItemAt(position);
      if (item instanceof BoundedAdapter) {
         BoundedAdapter adapter = (BoundedAdapter)item;
         return adapter.item;
      }
      return item;
   }

   private Subscription subscribeToDataSetInvalidation() {
      // Any DataSetInvalidated on the stream runs this adapter's own notifyDataSetChanged, so the
      // mapping rebuild and preallocator update happen for events as well as direct calls.
      return this.eventsStream.subscribe(DataSetInvalidated.class, new Action<DataSetInvalidated>() {
         public void dispatch(DataSetInvalidated event) {
            MultipleRowsStoriesNewsFeedAdapter.this.notifyDataSetChanged();
         }
      });
   }

   private Object getItemAt(int position) {
      // Only the upper bound is checked; negative positions go straight to the collection.
      if (position >= this.adapters.getCount()) {
         return null;
      }
      return this.adapters.getAdapterAt(position);
   }

   @Override
   public long getItemId(int position) {
      // The id is the position itself, so the same row gets a new id whenever rows before it are
      // added or removed.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      currentPosition = position;

      Object item = getItemAt(position);
      int itemViewType = this.getItemViewType(position);
      if (convertView == null) {
         // Without a recycled view the preallocator supplies one for this position; the result is
         // used without a null check.
         convertView = this.preallocator.obtainView(position);
      }

      // Forces visibility on whichever view arrives, recycled or preallocated.
      convertView.setVisibility(View.VISIBLE);
      this.bindView(item, convertView, itemViewType, parent);
      // The binder is looked up after binding, and diagnostics run only when one is registered for
      // this view.
      Binder binder = (Binder) this.viewBindings.getBinder(convertView).orNull();
      if (binder != null) {
         this.diagnosticsRunner.runDiagnostics(binder, parent);
      }

      return convertView;
   }

   public final View createView(int viewType, ViewGroup parent) {
      FeedRowType rowType = this.rowController.getRowTypeAt(viewType);
      return this.viewFactory.createView(rowType, parent);
   }

   /**
    * Chooses one of three paths: unknown views get a debug-only bind, BoundedAdapter items bind
    * one row through their Binder, and bare FeedEdge items go through the renderer; any other item
    * leaves the view untouched.
    */
   public final void bindView(Object item, final View convertView, int itemViewType, ViewGroup parent) {
      Preconditions.checkArgument(convertView != null);
      if (convertView instanceof UnknownFeedUnitView) {
         // Reaching the unknown-view path outside a debug build throws IllegalStateException.
         Preconditions.checkState(BuildConstants.isDebugBuild());
         Object feedUnit = item instanceof BoundedAdapter ? ((BoundedAdapter) item).getFeedUnit() : item;
         ((UnknownFeedUnitView) convertView).bind(feedUnit, null, false, false,  renderContext);
      } else if (item instanceof BoundedAdapter) {
         BoundedAdapter adapter = (BoundedAdapter) item;
         FeedUnit feedUnit = (FeedUnit) adapter.feedUnitAdapter.getFeedUnit();
         boolean isFlat = convertView instanceof IFeedUnitView && this.menuHelper.hasMenuButton(feedUnit, (IFeedUnitView) convertView);
         final Binder binder = adapter.feedUnitAdapter.getBinder(adapter.offset);

         // Offset 0 is the unit's first row, so conversion is counted once each time a unit's
         // first row is bound rather than once per row.
         if (adapter.offset == 0) {
            if (this.isAdapterRenderable(adapter)) {
               this.conversionTracker.trackConvertedStory();
            } else {
               this.conversionTracker.trackUnconvertedStory();
            }
         }

         // Tags the view with the unit's cache id.
         convertView.setTag(R.id.feed_unit_cache_id, feedUnit.getCacheId());
         // The actual bind runs inside the diagnostics runner under the BIND action.
         this.diagnosticsRunner.run(DiagnosticsRunner.Action.BIND, new Runnable() {
            @Override
            public void run() {
               binder.bind(convertView);
            }
         });
      } else if (item instanceof FeedEdge) {
         // The cache id tag is set for any view, but rendering happens only when the view is a
         // BindableFeedUnitView.
         FeedUnit feedUnit = ((FeedEdge) item).getFeedUnit();
         convertView.setTag(R.id.feed_unit_cache_id, feedUnit.getCacheId());
         boolean isFlat = convertView instanceof IFeedUnitView && this.menuHelper.hasMenuButton(feedUnit, (IFeedUnitView) convertView);
         if (convertView instanceof BindableFeedUnitView) {
            this.renderer.render(feedUnit, convertView, parent, FeedUnitViewStyle.NEWSFEED_STORY, isFlat, isInlineStyle,  renderContext);
         }

      }
   }

   /**
    * Walks the part tree recursively: the fallback part definition is true before isNeeded is
    * asked, a part that is not needed is false, a FallbackAttachmentPartDefinition is true, a
    * group is true if any child is, and every other part is false. Example: a needed group with
    * children [A not needed, B a needed FallbackAttachmentPartDefinition] checks A (false), then B
    * (true), so the result is true.
    */
   private boolean isRenderable(PartDefinition feedUnitPart, FeedUnit feedUnit) {
      if (feedUnitPart == FeedUnitAdapter.FALLBACK_PART_DEFINITION) {
         return true;
      }
      if (!feedUnitPart.isNeeded(feedUnit)) {
         return false;
      }
      if (feedUnitPart instanceof FallbackAttachmentPartDefinition) {
         return true;
      }
      if (feedUnitPart instanceof GroupPartDefinition) {
         GroupPartDefinition groupPartDefinition = (GroupPartDefinition) feedUnitPart;
         List childParts = groupPartDefinition.getChildren(feedUnit);
         if (childParts == null) {
            return false;
         }
         int childPartsLength = childParts.size();
         for (int i = 0; i < childPartsLength; i++) {
            PartDefinition childPart = (PartDefinition) childParts.get(i);
            if (this.isRenderable(childPart, feedUnit)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Returns whether the adapter's part definitions can render its feed unit.
    */
   private boolean isAdapterRenderable(BoundedAdapter adapter) {
      PartDefinition feedUnitPart = adapter.feedUnitAdapter.getPartDefinition();
      return this.isRenderable(feedUnitPart, (FeedUnit) adapter.getFeedUnit());
   }

   @Override
   public void notifyDataSetChanged() {
      // The collection is updated before super.notifyDataSetChanged so the list re-queries counts
      // and items against the new mapping; the height tracker is reset because row positions may
      // have shifted.
      this.adapters.update();
      this.heightTracker.reset();
      SponsoredUtils.processSponsoredStories(this.feedUnits);
      this.preallocator.onDataSetChanged();
      super.notifyDataSetChanged();
   }

   @Override
   public final FeedEdge getFeedEdge(int index) {
      // Takes a feed unit index, not a list position.
      return this.feedUnits.getEdge(index);
   }

   @Override
   public final int getHeaderCount() {
      return this.listView.getHeaderViewsCount();
   }

   @Override
   public final int getFeedItem(int position) {
      // Converts a list position to the index of the feed unit that owns it.
      return this.adapters.getAdapterIndex(position);
   }

   @Override
   public final int getAdapterPosition(int index) {
      // Converts a feed unit index to the list position of its first row.
      return this.adapters.getAdapterPosition(index);
   }

   @Override
   public final int getAdapterOffset(int index) {
      return this.adapters.getAdapterPosition(index);
   }

   @Override
   public final HasMarkers$Marker getMarker(final int forPosition) {
      Object item = getItemAt(forPosition);
      if (item instanceof BoundedAdapter) {
         BoundedAdapter adapter = (BoundedAdapter) item;
         return createBoundMarker(forPosition, adapter);
      } else {
         return createEdgeMarker(forPosition);
      }
   }

   private HasMarkers$Marker createBoundMarker(final int forPosition, BoundedAdapter adapter) {
      final int offset = adapter.offset;
      // getPosition finds the edge's current unit index, maps it to the first row's position and
      // adds the offset. Example: unit index 3 starting at position 10 with offset 2 gives 12;
      // after one unit is inserted before it, indexOf gives 4 and the position follows.
      final FeedEdge feedEdge = this.adapters.getAdapterAt(forPosition).item;
      return new HasMarkers$Marker() {
         @Override
         public int getPosition() {
            return adapters.getAdapterPosition(feedUnits.indexOf(feedEdge)) + offset;
         }
      };
   }

   private HasMarkers$Marker createEdgeMarker(final int forPosition) {
      // Uses the list position directly as a feed unit index, and getPosition returns the edge's
      // current unit index.
      final FeedEdge feedEdge = this.feedUnits.getEdge(forPosition);
      return new HasMarkers$Marker() {
         @Override
         public int getPosition() {
            return feedUnits.indexOf(feedEdge);
         }
      };
   }

   @Override
   @Nullable
   public final FeedUnitHeightTracker getHeightTracker() {
      // Always set in the constructor, so it is non-null here despite the annotation.
      return this.heightTracker;
   }

   /**
    * This adapter keeps no seen tracker: only the height of its units is tracked.
    */
   @Override
   @Nullable
   public final FeedUnitSeenTracker getSeenTracker() {
      return null;
   }

   @Override
   public final int getFeedUnitCount() {
      return this.feedUnits.size();
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      // A configuration change invalidates the collection first, then lets the height tracker
      // react to the new configuration.
      this.adapters.invalidate();
      this.heightTracker.onConfigurationChanged(newConfig);
   }

   private AdaptersCollection createAdapters(FeedUnitCollection feedUnits) {
      // Casts the feed to ListItemCollection for the provider, so the collection passed in must
      // also be one.
      return this.adaptersCollectionProvider.create(this.adapterFactory, (ListItemCollection) feedUnits, NewsFeedListType.getInstance(), this.comparator);
   }

   public final void dump(DumpsysContext dc) {
      // Dumps only the adapters collection.
      dc.getDumper().dump(this.adapters, dc);
   }

   @Override
   public final int getUnitRowIndex(int position) {
      Object item = getItemAt(position);
      if (item instanceof BoundedAdapter) {
         BoundedAdapter adapter = (BoundedAdapter) item;
         return adapter.offset;
      } else {
         return 0;
      }
   }

   @Override
   public final int getUnitRowCount(int position) {
      Object item = getItemAt(position);
      if (item instanceof BoundedAdapter) {
         BoundedAdapter adapter = (BoundedAdapter) item;
         return adapter.feedUnitAdapter.getRowCount();
      } else {
         return 0;
      }
   }

   /**
    * Reflects the last getView call, which may not be the row currently on screen.
    */
   public final int getCurrentPosition() {
      return currentPosition;
   }
}
