package com.facebook.widget.animatablelistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.widget.animatablelistview.custom.AnimatingListViewCustomAnimation;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A list adapter whose changes come as transactions (beginTransaction, then the builder's steps
 * and build) and are shown with animations: rows added or removed with a slide animation move
 * sideways in or out (each row view is wrapped in an AnimatingItemView), and a transaction's
 * custom animations run beside them. While a transaction animates, the list shows its rows with
 * the ones being removed still in place (getItems); once every animation has ended it shows the
 * transaction's final rows. getPendingItems is always the rows as they will be once the
 * animations end. A transaction begun while another animates first ends the other's animations.
 */
public class AnimatingListAdapter<T> extends BaseAdapter {
  private static final String TAG = "AnimatingListAdapter";
  private static final long DEFAULT_ANIMATION_DURATION_MS = 300;

  private final Context context;
  private final ListView listView;
  private final AnimatingListItemViewProvider<T> itemViewProvider;
  private final FbErrorReporter errorReporter;
  private final AnalyticsTagger analyticsTagger;
  private final Map<T, AnimatingItemInfo> animatingItems = Maps.newHashMap();
  private final List<Animator> runningAnimators = Lists.newArrayList();
  private final List<AnimatingListViewCustomAnimation> runningCustomAnimations =
      Lists.newArrayList();

  private ImmutableList<T> items = ImmutableList.of();
  private ImmutableList<T> pendingItems = ImmutableList.of();
  private long animationDuration = DEFAULT_ANIMATION_DURATION_MS;
  @Nullable private Interpolator interpolator;
  private boolean initialized;

  public AnimatingListAdapter(
      Context context,
      ListView listView,
      AnimatingListItemViewProvider<T> itemViewProvider,
      FbErrorReporter errorReporter,
      AnalyticsTagger analyticsTagger) {
    this.context = context;
    this.listView = listView;
    this.itemViewProvider = itemViewProvider;
    this.errorReporter = errorReporter;
    this.analyticsTagger = analyticsTagger;
  }

  /**
   * Starts the adapter with no rows; called once, before the list is given the adapter.
   */
  public void init() {
    if (initialized) {
      errorReporter.softReport(TAG, "init called twice");
      return;
    }
    initialized = true;
    items = ImmutableList.of();
    pendingItems = ImmutableList.of();
  }

  public void setInterpolator(@Nullable Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  @Nullable
  public Interpolator getInterpolator() {
    return interpolator;
  }

  public long getAnimationDuration() {
    return animationDuration;
  }

  /**
   * A new transaction on the rows as they are once the running animations have ended (those are
   * ended first, so the transaction's positions are those of getPendingItems).
   */
  public AnimatingListTransactionBuilder<T> beginTransaction() {
    flushAnimations();
    return new AnimatingListTransactionBuilder<T>(this);
  }

  /** The rows the list shows now. */
  public ImmutableList<T> getItems() {
    return items;
  }

  /** The rows the list will show once the running animations have ended. */
  public ImmutableList<T> getPendingItems() {
    return pendingItems;
  }

  /**
   * Ends every running animation at once; the list then shows the pending rows.
   */
  public void flushAnimations() {
    if (runningAnimators.isEmpty()) {
      return;
    }
    for (Animator animator : Lists.newArrayList(runningAnimators)) {
      animator.end();
    }
    finishAnimations();
  }

  /**
   * Shows a transaction built by an AnimatingListTransactionBuilder: shownItems while its
   * animations run (rows being removed still in place), then finalItems.
   */
  void applyTransaction(
      AnimatingListTransactionBuilder<T> transaction,
      ImmutableList<T> shownItems,
      ImmutableList<T> finalItems,
      ImmutableList<AnimatingListMutation<T>> mutations) {
    flushAnimations();
    items = shownItems;
    pendingItems = finalItems;
    long duration = transaction.getAnimationDuration();
    Interpolator transactionInterpolator = transaction.getInterpolator();
    for (AnimatingListMutation<T> mutation : mutations) {
      switch (mutation.getMutationType()) {
        case ADD_WITH_ANIMATION_UP:
          animateItems(mutation.getItems(), 0f, 1f, duration, transactionInterpolator);
          break;
        case ADD_WITH_ANIMATION_DOWN:
          animateItems(mutation.getItems(), 0f, -1f, duration, transactionInterpolator);
          break;
        case REMOVE_WITH_ANIMATION_UP:
          animateItems(mutation.getItems(), 1f, 0f, duration, transactionInterpolator);
          break;
        case REMOVE_WITH_ANIMATION_DOWN:
          animateItems(mutation.getItems(), -1f, 0f, duration, transactionInterpolator);
          break;
        case CUSTOM_ANIMATION:
          startCustomAnimation(mutation.createCustomAnimation());
          break;
        default:
          break;
      }
    }
    if (runningAnimators.isEmpty()) {
      finishAnimations();
    } else {
      notifyDataSetChanged();
    }
  }

  private void animateItems(
      List<T> animated,
      float fromOffset,
      float toOffset,
      long duration,
      @Nullable Interpolator transactionInterpolator) {
    for (T item : animated) {
      AnimatingItemInfo itemInfo = new AnimatingItemInfo();
      itemInfo.setAnimationOffset(fromOffset);
      animatingItems.put(item, itemInfo);
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(itemInfo, "animationOffset", fromOffset, toOffset);
      animator.setDuration(duration);
      if (transactionInterpolator != null) {
        animator.setInterpolator(transactionInterpolator);
      }
      startAnimator(animator);
    }
  }

  private void startCustomAnimation(@Nullable AnimatingListViewCustomAnimation customAnimation) {
    if (customAnimation == null) {
      return;
    }
    runningCustomAnimations.add(customAnimation);
    customAnimation.onAnimationStarted();
    startAnimator(customAnimation.getAnimator());
  }

  private void startAnimator(final Animator animator) {
    runningAnimators.add(animator);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (runningAnimators.remove(animator) && runningAnimators.isEmpty()) {
          finishAnimations();
        }
      }
    });
    animator.start();
    listView.invalidate();
  }

  private void finishAnimations() {
    runningAnimators.clear();
    for (AnimatingListViewCustomAnimation customAnimation : runningCustomAnimations) {
      customAnimation.onAnimationStopped();
    }
    runningCustomAnimations.clear();
    animatingItems.clear();
    items = pendingItems;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return itemViewProvider.getItemId(items.get(position));
  }

  @Override
  public int getViewTypeCount() {
    return itemViewProvider.getViewTypeCount();
  }

  @Override
  public int getItemViewType(int position) {
    return itemViewProvider.getItemViewType(items.get(position));
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    T item = items.get(position);
    AnimatingItemView itemView = convertView instanceof AnimatingItemView
        ? (AnimatingItemView) convertView
        : new AnimatingItemView(context);
    View wrapped = itemView.getWrappedView();
    View view = itemViewProvider.getView(item, wrapped, itemView);
    if (view != wrapped) {
      itemView.removeAllViews();
      itemView.addView(view);
      analyticsTagger.tagChild(listView, view);
    }
    itemView.setItemInfo(animatingItems.get(item));
    return itemView;
  }
}
