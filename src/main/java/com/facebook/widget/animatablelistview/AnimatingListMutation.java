package com.facebook.widget.animatablelistview;

import com.facebook.widget.animatablelistview.custom.AnimatingListViewCustomAnimation;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * One step of a list transaction: the rows it concerns, what happens to them and where, or a
 * custom animation to run.
 */
public class AnimatingListMutation<T> {
  private final ImmutableList<T> items;
  private final AnimatingListMutation$MutationType mutationType;
  private final int index;
  @Nullable private final Supplier<AnimatingListViewCustomAnimation> customAnimationSupplier;

  public AnimatingListMutation(
      List<? extends T> items, AnimatingListMutation$MutationType mutationType, int index) {
    this.items = ImmutableList.copyOf(items);
    this.mutationType = mutationType;
    this.index = index;
    this.customAnimationSupplier = null;
  }

  public AnimatingListMutation(Supplier<AnimatingListViewCustomAnimation> customAnimationSupplier) {
    this.items = ImmutableList.of();
    this.mutationType = AnimatingListMutation$MutationType.CUSTOM_ANIMATION;
    this.index = -1;
    this.customAnimationSupplier = customAnimationSupplier;
  }

  public AnimatingListMutation$MutationType getMutationType() {
    return mutationType;
  }

  /** The position of the first row concerned, in the list as it is when this step runs. */
  public int getIndex() {
    return index;
  }

  /** How many rows the step concerns. */
  public int getCount() {
    return items.size();
  }

  public ImmutableList<T> getItems() {
    return items;
  }

  /** A new instance of the custom animation; null for row steps. */
  @Nullable
  public AnimatingListViewCustomAnimation createCustomAnimation() {
    return customAnimationSupplier == null ? null : customAnimationSupplier.get();
  }
}
