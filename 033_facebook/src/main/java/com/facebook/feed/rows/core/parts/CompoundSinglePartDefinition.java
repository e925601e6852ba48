package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.binding.Binders.ListBinderBuilder;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * This class is a basic utility class to help set up the binder and predicates for
 * the PartDefinition. It is not strictly required for a SinglePartDefinition to extend this class.
 */
public class CompoundSinglePartDefinition<T, V extends View> implements SinglePartDefinition<T, V> {
  /**
   * Binding functions and predicates run in the order they were added.
   */
  private final ArrayList<Function<T, Binder<V>>> mBindingFunctions = Lists.newArrayList();
  private final ArrayList<Predicate<T>> mPredicates = Lists.newArrayList();
  @Nullable
  private SinglePartDefinition<T, V> mDefinition;
  @Nullable
  private FeedRowType mRowType;

  /**
   * May be called at most once; a second call fails checkState.
   */
  protected void setDefinition(SinglePartDefinition<T, V> mDefinition) {
    Preconditions.checkState(this.mDefinition == null);
    this.mDefinition = mDefinition;
  }

  /**
   * May be called at most once; a row type set here overrides the delegate's.
   */
  protected void setRowType(FeedRowType type) {
    Preconditions.checkState(mRowType == null);
    mRowType = type;
  }

  /**
   * Adds a binding function to this definition.
   * Note that if {@link #setDefinition(SinglePartDefinition)} is explicitly called,
   * binders given by that definition will come before the ones specified
   * via this function.
   */
  protected void addBindingFunction(Function<T, Binder<V>> bindingFunction) {
    mBindingFunctions.add(bindingFunction);
  }

  /**
   * Adds a predicate to this definition; the definition is not applicable if it fails.
   * Note that if {@link #setDefinition(SinglePartDefinition)} is explicitly called,
   * the delegated predicate will also be checked in addition to the
   * ones added through <code>addPredicate</code>.
   */
  protected void addPredicate(Predicate<T> predicate) {
    mPredicates.add(predicate);
  }

  /**
   * Either setRowType or setDefinition must have been called before this.
   */
  @Override
  public final FeedRowType getRowType() {
    return mRowType != null ? mRowType : mDefinition.getRowType();
  }

  @Override
  public final boolean isNeeded(T input) {
    // The delegate is checked first, then each predicate in order; the first failure returns false
    // without evaluating the rest. With no delegate and no predicates, every input is applicable.
    boolean definitionCheck =
      mDefinition == null || mDefinition.isNeeded(input);
    if (!definitionCheck) {
      return false;
    }

    for (int i = 0; i < mPredicates.size(); i++) {
      if (!mPredicates.get(i).apply(input)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final Binder<V> getBinder(T input) {
    // The delegate's binder comes first, followed by one binder per binding function in add order.
    Binders.ListBinderBuilder builder = Binders.<V>listBuilder();
    if (mDefinition != null) {
      builder.add(mDefinition.getBinder(input));
    }
    for (int i = 0; i < mBindingFunctions.size(); i++) {
      builder.add(mBindingFunctions.get(i).apply(input));
    }
    return builder.build();
  }
}
