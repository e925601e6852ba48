package com.facebook.widget.recyclerview.staging;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.recyclerview.BetterRecyclerView;
import com.facebook.widget.recyclerview.staging.abtest.AutoQESpecForRecyclerViewStagingTestModule;
import com.facebook.widget.recyclerview.staging.abtest.GeneratedRecyclerViewStagingExperiment$Config;
import com.google.common.annotations.VisibleForTesting;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Controller implementation for view staging feature.
 * <p/>
 * While the list is idle, views for the positions just past the last visible one are bound
 * ahead of time and handed back to the RecyclerView through a ViewCacheExtension when those
 * positions are laid out.
 * <p/>
 * You don't need to implement any extra interfaces to your adapter to leverage this feature - it
 * only requires attachment and detachment to a BetterRecyclerView.
 */
public class RecyclerViewStagingController {

  // Tag value marking a view that was already measured ahead of time
  @VisibleForTesting
  public static final Object blockMeasureSentinel = new Object();

  /**
   * Reading the flag also clears it, so a second call for the same view returns false.
   */
  public static boolean isBlockMeasured(View view) {
    boolean measure = view.getTag(R.id.block_measure_tag) == blockMeasureSentinel;
    clearBlockMeasureTag(view);
    return measure;
  }

  private static void clearBlockMeasureTag(View view) {
    view.setTag(R.id.block_measure_tag, null);
  }

  BetterRecyclerView recyclerView;

  // Recycler captured from the view cache extension, used to bind and release staged views.
  RecyclerView.Recycler recycler;
  RecyclerView.Adapter adapter;
  RecyclerView.RecycledViewPool recycledViewPool;
  RecyclerView.LayoutManager layoutManager;
  /**
   * Staged view holders by adapter position.
   */
  final SparseArray<RecyclerView.ViewHolder> viewHolders = new SparseArray<RecyclerView.ViewHolder>();
  final ExecutorService executor;
  private final int aheadCount;
  private final int behindCount;
  private final RecyclerViewStagingController$PositionChangedObserver positionObserver = new RecyclerViewStagingController$PositionChangedObserver(this);
  private final RecyclerView.OnScrollListener scrollListener = new RecyclerViewStagingController$StagingOnScrollListener(this);
  int preBindingPosition = RecyclerView.NO_POSITION;
  RecyclerViewStagingController$PreBinder preBinder;
  boolean scrollingDown;
  int lastVisiblePosition;

  static final String logTag = RecyclerViewStagingController.class.getSimpleName();

  private static RecyclerViewStagingController createInstance(InjectorLike injector) {
    return new RecyclerViewStagingController(AutoQESpecForRecyclerViewStagingTestModule.getInstance(injector), (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * Not cached: each call builds a new controller.
   */
  public static RecyclerViewStagingController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public RecyclerViewStagingController(
      AutoQESpecForRecyclerViewStagingTestModule qe,
      @ForUiThread ExecutorService executor) {
    this.executor = executor;
    // The counts are read once. Later config changes do not affect an existing controller.
    GeneratedRecyclerViewStagingExperiment$Config config = qe.getConfig();
    aheadCount = config.getAheadCount();
    behindCount = config.getBehindCount();
  }

  /**
   * Attaches to the given view, detaching from any previous one first.
   */
  public final void attachRecyclerView(BetterRecyclerView recyclerView) {
    detachRecyclerView();
    this.recyclerView = recyclerView;
    // With no item view cache, views scrapped by the list go straight to the recycled pool, which
    // PreBinder draws from.
    this.recyclerView.setItemViewCacheSize(0);
    this.recyclerView.setViewCacheExtension(new RecyclerViewStagingController$StagingViewCacheExtension(this));
    this.recyclerView.addOnScrollListener(scrollListener);
    // The adapter must already be set on the view; registering the observer on a null adapter
    // throws.
    adapter = this.recyclerView.getAdapter();
    adapter.registerAdapterDataObserver(positionObserver);
    recycledViewPool = this.recyclerView.getRecycledViewPool();
    layoutManager = this.recyclerView.getLayoutManager();
  }

  /**
   * Detaches from the current view and recycles all staged views.
   */
  public final void detachRecyclerView() {
    // Does nothing when not attached, so attachRecyclerView can always call it first.
    if (recyclerView == null) {
      return;
    }
    // Cancels pre-binding and recycles staged views while recycler and adapter are still set; they
    // are only cleared further down.
    cancelPreBinder();
    recycleAllViews();
    recyclerView.setViewCacheExtension(null);
    recyclerView.removeOnScrollListener(scrollListener);
    adapter.unregisterAdapterDataObserver(positionObserver);
    recyclerView.setRecycledViewPool(null);
    layoutManager = null;
    recycledViewPool = null;
    recyclerView = null;
    recycler = null;
    adapter = null;
    preBindingPosition = RecyclerView.NO_POSITION;
  }

  /**
   * Walks backwards because recycleViewHolder removes entries, which shifts the indices after the
   * removed one.
   */
  final void recycleOutOfRangeViews() {
    for (int i = viewHolders.size() - 1; i >= 0; --i) {
      RecyclerView.ViewHolder holder = viewHolders.valueAt(i);
      if (isOutOfRange(holder.getLayoutPosition())) {
        recycleViewHolder(holder);
      }
    }
  }

  private void recycleViewHolder(RecyclerView.ViewHolder holder) {
    clearBlockMeasureTag(holder.itemView);
    viewHolders.remove(holder.getLayoutPosition());
    recycler.recycleView(holder.itemView);
  }

  final void recycleAllViews() {
    for (int i = viewHolders.size() - 1; i >= 0; --i) {
      RecyclerView.ViewHolder holder = viewHolders.valueAt(i);
      recycleViewHolder(holder);
    }
    preBindingPosition = RecyclerView.NO_POSITION;
  }

  /**
   * Example: last visible 10, aheadCount 3, behindCount 2, 50 items gives a staging range of
   * 11..14. Views are kept while their position is in 11..16.
   */
  private int getRangeStart() {
    return lastVisiblePosition + 1;
  }

  private int getRangeEnd() {
    // Clamped to the item count. With 12 items and last visible 10, the end is 12.
    return Math.min(adapter.getItemCount(), getRangeStart() + aheadCount);
  }

  private boolean isOutOfRange(int position) {
    return position < getRangeStart() || position > getRangeEnd() + behindCount;
  }

  /**
   * The end is exclusive: a range of 11..14 stages 11, 12 and 13. Returns NO_POSITION when every
   * slot is staged or the range is empty.
   */
  final int findUnstagedPosition() {
    int currentPos = getRangeStart();
    int end = getRangeEnd();
    for (; currentPos < end; ++currentPos) {
      if (viewHolders.get(currentPos) == null) {
        return currentPos;
      }
    }
    return RecyclerView.NO_POSITION;
  }

  /**
   * Does nothing when no pre-binder exists. The cancelled one stays in the field.
   */
  final void cancelPreBinder() {
    if (preBinder != null) {
      preBinder.cancel();
    }
  }
}
