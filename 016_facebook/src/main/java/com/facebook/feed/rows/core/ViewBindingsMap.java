/*
 * Keeps a two-way record between views and the binders currently bound to them, so a recycled view
 * can find its binder and an event can find a binder's view. Both maps are WeakHashMaps, so an
 * entry disappears once its key is otherwise unreachable. The view side of the reverse map is held
 * through a WeakReference, so that map never keeps a view alive through its values. bind writes
 * both directions and unbind removes both; the two getters each read one direction and return
 * Optional instead of null.
 */
package com.facebook.feed.rows.core;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ViewBindingsMap {
  private static ViewBindingsMap instance;

  /**
   * Weakly keyed by view; the binder value is held strongly for as long as the view key lives.
   */
  private final WeakHashMap<View, Binder<? extends View>> bindersByView;


  /**
   * Reverse lookup from a binder to the view it was last bound to.
   */
  private final WeakHashMap<Binder<? extends View>, WeakReference<? extends View>> viewsByBinder;

  private static ViewBindingsMap createInstance(InjectorLike injector) {
    return new ViewBindingsMap();
  }

  @Inject
  public ViewBindingsMap() {
    bindersByView = new WeakHashMap<View, Binder<? extends View>>();
    viewsByBinder = new WeakHashMap<Binder<? extends View>, WeakReference<? extends View>>();
  }

  public static ViewBindingsMap getInstance(@Nullable InjectorLike injector) {
    synchronized (ViewBindingsMap.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previous = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previous);
        }
      }
    }
    return instance;
  }

  /**
   * The check is reference identity, so only the shared Binders.noOp() instance is skipped.
   * Binding a view again replaces its entry in bindersByView.
   */
  public <V extends View> void bind(V view, Binder<? extends V> binder) {
    // The empty binder is never tracked.
    if (binder == Binders.noOp()) {
      return;
    }

    bindersByView.put(view, binder);
    viewsByBinder.put(binder, new WeakReference<V>(view));
  }

  @SuppressWarnings("unchecked")
  public <V extends View> Binder<V> unbind(V view) {
    // Removing from bindersByView first yields the binder needed to clear the reverse entry; a
    // view with no binder returns null and touches neither map.
    Binder<V> binder = (Binder<V>) bindersByView.remove(view);
    if (binder != null) {
      viewsByBinder.remove(binder);
    }
    return binder;
  }

  @SuppressWarnings("unchecked")
  public <V extends View> Optional<V> getView(Binder<V> binder) {
    WeakReference<? extends View> weakREf = viewsByBinder.get(binder);
    // Absent both when the binder has no entry and when the view has already been collected, since
    // fromNullable turns a cleared reference into absent.
    return weakREf == null ? Optional.<V>absent() : Optional.fromNullable((V) weakREf.get());
  }

  @SuppressWarnings("unchecked")
  public <V extends View> Optional<Binder<V>> getBinder(V view) {
    Binder<V> binder = (Binder<V>) bindersByView.get(view);
    return Optional.fromNullable(binder);
  }
}
