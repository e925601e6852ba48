package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Predicate;

/**
 * Helpers for single part definitions.
 */
public class SinglePartDefinitions {

  private SinglePartDefinitions() {
  }

  /**
   * Starts a part that is the given part with more row type, predicates or binders: its binder
   * comes first, then the added ones in order; it is needed when the part and every added
   * predicate say so.
   */
  public static <T, V extends View> Builder<T, V> builder(SinglePartDefinition<T, V> part) {
    return new Builder<T, V>(part);
  }

  /**
   * Reads, from the item a part is given, the input of another part.
   */
  public interface ReadInputFromModel<T, I> {
    I readInput(T model);
  }

  /**
   * A part for items of type T that shows, through {@code part}, the input {@code reader} reads
   * from each item: same row type, and needed and bound as {@code part} is for that input. The
   * reader's input must be of the type {@code part} takes.
   */
  @SuppressWarnings("unchecked")
  public static <T, V extends View> SinglePartDefinition<T, V> mapInput(
      SinglePartDefinition<?, V> part, final ReadInputFromModel<T, ?> reader) {
    final SinglePartDefinition<Object, V> inner = (SinglePartDefinition<Object, V>) part;
    return new SinglePartDefinition<T, V>() {
      @Override
      public FeedRowType getRowType() {
        return inner.getRowType();
      }

      @Override
      public Binder<V> getBinder(T item) {
        return inner.getBinder(reader.readInput(item));
      }

      @Override
      public boolean isNeeded(T item) {
        return inner.isNeeded(reader.readInput(item));
      }
    };
  }

  public static class Builder<T, V extends View> {
    private final BuiltPartDefinition<T, V> definition = new BuiltPartDefinition<T, V>();

    Builder(SinglePartDefinition<T, V> part) {
      definition.setDefinition(part);
    }

    public Builder<T, V> with(FeedRowType rowType) {
      definition.setRowType(rowType);
      return this;
    }

    public Builder<T, V> with(Predicate<T> predicate) {
      definition.addPredicate(predicate);
      return this;
    }

    public Builder<T, V> with(Function<T, Binder<V>> bindingFunction) {
      definition.addBindingFunction(bindingFunction);
      return this;
    }

    /**
     * Adds the same binder for every item.
     */
    public Builder<T, V> withBinder(Binder<V> binder) {
      definition.addBindingFunction((Function) Functions.constant(binder));
      return this;
    }

    public SinglePartDefinition<T, V> build() {
      return definition;
    }
  }

  private static class BuiltPartDefinition<T, V extends View>
      extends CompoundSinglePartDefinition<T, V> {
  }
}
