package com.facebook.feed.rows.core.binding;

import android.view.View;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Utility methods for creating and composing {@link Binder}s.
 */
public class Binders {

  /**
   * Binds the view, if it exists.
   */
  public static <V extends View> void bind(Binder<V> binder, Optional<V> view) {
    // An absent view is skipped; the binder is not called.
    if (view.isPresent()) {
      binder.bind(view.get());
    }
  }

  /**
   * Returns a no-op binder.
   */
  public static <V extends View> Binder<V> noOp() {
    // This is always the same instance, which lets ListBinder drop it by identity when flattening.
    return (Binder<V>) doNothing;
  }

  /**
   * Returns a binder composed of two subbinders. When run, the subbinders are run in the order
   * given.
   */
  public static <V extends View> Binder<V> compose(Binder<? super V> first,
      Binder<? super V> second) {
    return new ListBinder<V>(first, second);
  }

  public static <V extends View> Binder<V> compose(Binder<? super V> first,
      Binder<? super V> second, Binder<? super V> third) {
    return new ListBinder<V>(first, second, third);
  }

  public static <V extends View> Binder<V> compose(Binder<? super V> first,
      Binder<? super V> second, Binder<? super V> third, Binder<? super V> fourth) {
    return new ListBinder<V>(first, second, third, fourth);
  }

  public static <V extends View> Binder<V> compose(Binder<? super V> first,
      Binder<? super V> second, Binder<? super V> third, Binder<? super V> fourth,
      Binder<? super V> fifth) {
    return new ListBinder<V>(first, second, third, fourth, fifth);
  }

  public static <V extends View> Binder<V> compose(Binder<? super V> first,
      Binder<? super V> second, Binder<? super V> third, Binder<? super V> fourth,
      Binder<? super V> fifth, Binder<? super V> sixth) {
    return new ListBinder<V>(
        first, second, third, fourth, fifth, sixth
    );
  }

  /**
   * Returns a binder composed of an arbitrary number of subbinders. When run, the subbinders
   * are run in the order in which they appear.
   */
  public static <V extends View> Binder<V> compose(ImmutableList<Binder<V>> viewBinders) {
    // Java cannot create a generic array, so a raw array is made and cast.
    Binder<V>[] binders = (Binder<V>[]) new Binder[viewBinders.size()];
    viewBinders.toArray(binders);
    return new ListBinder<V>(binders);
  }

  /**
   * Returns a builder for a binder composed of other binders. This is useful if you don't know
   * how many binders you are going to add.
   */
  public static <V extends View> ListBinderBuilder<V> listBuilder() {
    return new ListBinderBuilder<V>();
  }

  /**
   * Cast a binder from one type to another
   */
  public static <V extends View> Binder<V> cast(Binder<? super V> binder) {
    // Unchecked cast. It holds because a binder for a supertype of V can take any V.
    return (Binder<V>) binder;
  }

  /**
   * Builder for easily constructing {@link ListBinder}s one {@link Binder} at a time.
   */
  public static final class ListBinderBuilder<V extends View> {
    private final ArrayList<Binder<? super V>> binders = Lists.newArrayList();

    public ListBinderBuilder<V> add(Binder<? super V> binder) {
      // Null is rejected here, when it is added, rather than later during bind.
      binders.add(Preconditions.checkNotNull(binder));
      return this;
    }

    public Binder<V> build() {
      return new ListBinder<V>(
          binders.toArray(new Binder[binders.size()])
      );
    }
  }

  /**
   * Binder that automatically runs a list of sub binders in the order they appear.
   */
  static class ListBinder<V extends View> implements Binder<V> {
    private final Binder<V>[] binders;

    ListBinder(Binder<? super V>... binders) {
      Binder<V>[] flattenedArr;
      // A stored array never holds a nested ListBinder, so inlining a nested one copies its
      // binders without going deeper.
      ArrayList<Binder<V>> flattenedList = Lists.newArrayListWithExpectedSize(binders.length);

      flatten(flattenedList, (Binder[]) binders);

      flattenedArr = (Binder<V>[]) new Binder[flattenedList.size()];
      this.binders = flattenedList.toArray(flattenedArr);
    }

    // Nested list binders are inlined and no-op binders are dropped.
    private void flatten(ArrayList<Binder<V>> result, Binder<V>[] binders) {
      for (Binder<V> binder : binders) {
        if (binder instanceof ListBinder) {
          flatten(result, ((ListBinder<V>) binder).binders);
        } else if (binder != (Binder<V>) Binders.noOp()) {
          result.add(binder);
        }
      }
    }

    @Override public void prepare(BinderContext context) {
      for (Binder<V> binder : binders) {
        binder.prepare(context);
      }
    }

    @Override public void bind(V view) {
      for (Binder<V> binder : binders) {
        binder.bind(view);
      }
    }

    @Override public void unbind(V view) {
      // Unbinds in reverse order, so the last binder bound is the first one unbound, mirroring
      // bind.
      for (int i = binders.length - 1; i >= 0; --i) {
        binders[i].unbind(view);
      }
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper(this)
          .add("Binders", Lists.newArrayList(binders).toString())
          .toString();
    }
  }

  private static final Binder doNothing = new BaseBinder() {
    @Override
    public String toString() {
      return "Binders.doNothing()";
    }
  };
}
