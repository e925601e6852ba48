package com.facebook.widget.animatablelistview;

import android.view.animation.Interpolator;

import com.facebook.debug.log.BLog;
import com.facebook.widget.animatablelistview.custom.AnimatingListViewCustomAnimation;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * This class is the mechanism through which transactions are built.
 *
 * Every operation is recorded as a mutation and applied to a working copy of the adapter's items.
 * Items marked for removal with an animation stay in the working copy and are only left out of
 * the final list that is computed when the transaction is built.
 *
 * It is advised that all removals occur first, all replacements occur second, and all additions
 * occur third.
 */
public class AnimatingListTransactionBuilder<T> {
  private static Class<?> logTag = AnimatingListTransactionBuilder.class;

  // The adapter this transaction is submitted to.
  private final AnimatingListAdapter<T> adapter;

  private final ImmutableList<T> originalItems;
  private final List<T> items;
  // A set of all items marked for removal.
  private final Set<T> removedItems;
  // The mutations recorded in this transaction.
  private final List<AnimatingListMutation<T>> mutations = Lists.newArrayList();
  private final long animationDuration;
  @Nullable
  private final Interpolator interpolator;
  // A map of replaced items.
  private final Map<T, T> replacements;

  public AnimatingListTransactionBuilder(AnimatingListAdapter<T> adapter) {
    this.adapter = adapter;
    // Copy the adapter's items so edits made while building never reach the adapter before build.
    this.originalItems = ImmutableList.copyOf(adapter.getItems());
    this.items = new ArrayList<>(originalItems);
    this.removedItems = Sets.newHashSet();
    this.replacements = Maps.newHashMap();
    // Duration and interpolator are read once, so later changes on the adapter do not affect this
    // transaction.
    this.animationDuration = adapter.getAnimationDuration();
    this.interpolator = adapter.getInterpolator();
  }

  /**
   * Converts from an index in the source dataset to an index in target dataset.
   * Ie, this method answers, given the current transaction, what would be the index for the
   * item at position {@code index} in the source dataset.
   *
   * @return the adjusted index.
   */
  public int toCurrentIndex(int index) {
    // Only immediate adds and removes shift the index, replayed in recording order; replacements,
    // animated removals and custom animations leave it unchanged. An add at or before the index
    // pushes it forward, while a removal only pulls it back when strictly before it. For example,
    // an ADD of one item at 2 followed by a REMOVE of one item at 0 maps index 5 to 6 and then to
    // 5.
    for (AnimatingListMutation<T> mutation : mutations) {
      switch (mutation.getMutationType()) {
        case ADD:
        case ADD_WITH_ANIMATION_UP:
        case ADD_WITH_ANIMATION_DOWN:
          if (index >= mutation.getIndex()) {
            index += mutation.getCount();
          }
          break;
        case REMOVE:
          if (index > mutation.getIndex()) {
            index -= mutation.getCount();
          }
          break;
      }
    }
    return index;
  }

  /**
   * Shifts an index past the items that are being removed with an animation.
   *
   * @return the adjusted index.
   */
  public int adjustForAnimatingRemovals(int index) {
    // Items being removed with an animation stay in the working list until build, so later indices
    // must step past them. For example, an animated removal of 2 items at 3 maps index 4 to 6.
    for (AnimatingListMutation<T> mutation : mutations) {
      switch (mutation.getMutationType()) {
        case REMOVE_WITH_ANIMATION_UP:
        case REMOVE_WITH_ANIMATION_DOWN:
          if (index >= mutation.getIndex()) {
            index += mutation.getCount();
          }
          break;
      }
    }
    return index;
  }

  /**
   * Adds a single item to the list.
   *
   * @param index integer index of where to add the item.
   * @param item the item to be added.
   */
  public void addItem(int index, T item) {
    BLog.verbose(
        logTag,
        "addItem %d, %s",
        index,
        item);
    mutations.add(
        new AnimatingListMutation<T>(
            ImmutableList.of(item),
            AnimatingListMutation$MutationType.ADD,
            index));
    items.add(index, item);
  }

  /**
   * The parameter shadows the field, so the working list must be reached through this.items.
   */
  public void addAllItems(Collection<? extends T> items) {
    BLog.verbose(
        logTag,
        "addAllItems %d",
        items.size());
    // i captures how many elements we inserted offset by 1.
    // therefore, i < items.size()
    int i = 0;
    // Each mutation gets its final position, because the size is read before the addAll below. For
    // example, with 5 items and 3 added, the indices are 5, 6 and 7.
    for (T item : items) {
      mutations.add(
          new AnimatingListMutation<T>(
              ImmutableList.of(item),
              AnimatingListMutation$MutationType.ADD,
              this.items.size() + i));
      i++;
    }
    this.items.addAll(items);
  }

  /**
   * Adds multiple new non-replaced rows at the given index.
   */
  public void addAllItemsAt(int index, Collection<? extends T> items) {
    BLog.verbose(
        logTag,
        "addAllItems index: %d, size: %d",
        index,
        items.size());
    // i captures how many elements we inserted offset by 1.
    // therefore, i < items.size()
    int i = 0;
    // Each item gets its own single-item ADD mutation, so toCurrentIndex shifts by one per item.
    for (T item : items) {
      mutations.add(
          new AnimatingListMutation<T>(
              ImmutableList.of(item),
              AnimatingListMutation$MutationType.ADD,
              index + i));
      i++;
    }
    this.items.addAll(index, items);
  }

  /**
   * Adds a sequence of new rows at the given index with
   * a slide-down animation.
   */
  public void addItemsWithAnimationSlideDown(int index, List<? extends T> items) {
    BLog.verbose(
        logTag,
        "addItemsWithAnimationSlideDown %d, %s",
        index,
        items);
    mutations.add(
        new AnimatingListMutation<T>(
            items,
            AnimatingListMutation$MutationType.ADD_WITH_ANIMATION_DOWN,
            index));
    this.items.addAll(index, items);
  }

  /**
   * Adds a sequence of new rows at the given index with
   * a slide-up animation.
   */
  public void addItemsWithAnimationSlideUp(int index, List<? extends T> items) {
    BLog.verbose(
        logTag,
        "addItemWithAnimationSlideUp %d, %s",
        index,
        items);
    mutations.add(
        new AnimatingListMutation<T>(
            items,
            AnimatingListMutation$MutationType.ADD_WITH_ANIMATION_UP,
            index));
    this.items.addAll(index, items);
  }

  /**
   * Immediately remove a single item.
   *
   * @param index the index of the item to be removed.
   */
  public void removeItem(int index) {
    BLog.verbose(
        logTag,
        "removeItem %d",
        index);
    // Read the item before removing it so the mutation can carry it.
    T item = items.get(index);
    items.remove(index);
    mutations.add(
        new AnimatingListMutation<T>(
            ImmutableList.of(item),
            AnimatingListMutation$MutationType.REMOVE,
            index));
  }

  /**
   * Marks a sequence of items for removal with a slide-down animation.
   *
   * @param index the index of the first item to be removed.
   * @param count The number of items to slide down.
   */
  public void markItemsForRemovalWithAnimationSlideDown(int index, int count) {
    BLog.verbose(
        logTag,
        "markItemsForRemovalWithAnimationSlideDown %d %d",
        index,
        count);
    // Copy the subList, since it is a view that later edits to the working list would change. The
    // items stay in the working list and are only left out in computeFinalItems.
    ArrayList<T> markedForRemoval = Lists.newArrayList(items.subList(index, index+count));
    mutations.add(
        new AnimatingListMutation<T>(
            markedForRemoval,
            AnimatingListMutation$MutationType.REMOVE_WITH_ANIMATION_DOWN,
            index));
    // This is a set, so every equal item in the list is dropped at build, not only the marked
    // positions.
    removedItems.addAll(markedForRemoval);
  }

  /**
   * Marks a sequence of items for removal with a slide-up animation.
   *
   * @param index the index of the first item to be removed.
   * @param count The number of items to slide up.
   */
  public void markItemsForRemovalWithAnimationSlideUp(int index, int count) {
    BLog.verbose(
        logTag,
        "markItemsForRemovalWithAnimationSlideUp %d %d",
        index,
        count);
    ArrayList<T> markedForRemoval = Lists.newArrayList(items.subList(index, index+count));
    mutations.add(
        new AnimatingListMutation<T>(
          markedForRemoval,
          AnimatingListMutation$MutationType.REMOVE_WITH_ANIMATION_UP,
          index));
    removedItems.addAll(markedForRemoval);
  }

  /**
   * Immediately replace a single item.
   *
   * @param index the index of the item to be replaced.
   * @param item the new item you'd like to use to replace the old item
   */
  public void replaceItem(int index, T item) {
    BLog.verbose(
        logTag,
        "replaceItem %d %s",
        index,
        item);
    // This is an immediate swap in the working list, so the old item is gone at build.
    items.set(index, item);
    mutations.add(
        new AnimatingListMutation<T>(
            ImmutableList.of(item),
            AnimatingListMutation$MutationType.REPLACE,
            index));
  }

  /**
   * Add a custom animation, a custom animation is a callback object that handles
   * a particular animation.
   */
  public void addCustomAnimation(Supplier<AnimatingListViewCustomAnimation> customAnimationSupplier) {
    mutations.add(new AnimatingListMutation<T>(customAnimationSupplier));
  }

  public T getItem(int index) {
    return items.get(index);
  }

  /**
   * Build method for AnimatingListTransactionBuilder.
   * This will submit the transaction to the attached adapter.
   */
  public void build() {
    BLog.verbose(logTag, "build");
    // The snapshot still holds the items marked for animated removal. Those items only disappear
    // from finalItems.
    ImmutableList<T> originalList = ImmutableList.copyOf(items);
    ImmutableList<T> finalItems = computeFinalItems(originalList);
    ImmutableList<AnimatingListMutation<T>> mutationList = ImmutableList.copyOf(mutations);
    adapter.applyTransaction(this, originalList, finalItems, mutationList);
  }

  // Computes the list of items that remains once the transaction has completed.
  private ImmutableList<T> computeFinalItems(List<T> items) {
    ImmutableList.Builder<T> b = ImmutableList.builder();
    for (T item : items) {
      // Skip if new item is slated for removal
      if (!removedItems.contains(item)) {
        if (replacements.containsKey(item)) {
          b.add(replacements.get(item));
        } else {
          b.add(item);
        }
      }
    }
    return b.build();
  }

  public long getAnimationDuration() {
    return animationDuration;
  }

  @Nullable
  public Interpolator getInterpolator() {
    return interpolator;
  }
}
