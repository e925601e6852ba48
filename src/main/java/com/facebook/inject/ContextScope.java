package com.facebook.inject;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.ContextUtils;
import com.google.inject.Key;

import javax.inject.Provider;

/**
 * The scope of one Context: a context-scoped instance is kept in the PropertyBag found in the
 * context chain (an activity, for example), or once for the Application when the chain has none.
 * Entering the scope of a Context makes an injector for that Context current on the thread.
 */
public class ContextScope implements Scope {
  private final FbInjector rootInjector;

  ContextScope(FbInjector rootInjector) {
    this.rootInjector = rootInjector;
  }

  /**
   * The PropertyBag that holds the context-scoped instances of the context, or null when the
   * context chain has none.
   */
  public static PropertyBag getPropertyBag(Context context) {
    return ContextUtils.findContextOfType(context, PropertyBag.class);
  }

  /**
   * The Context of the injector current on this thread.
   */
  public Context getContext() {
    return rootInjector.getInjectorThreadStack().getContext();
  }

  /**
   * Makes an injector for the context current on the thread's stack; exitScope undoes it.
   */
  public void enterScope(Context context, InjectorThreadStack stack) {
    stack.push(injectorFor(context));
  }

  public static void exitScope(InjectorThreadStack stack) {
    stack.pop();
  }

  /**
   * Enters the scope of the context on this thread; exitContext undoes it.
   */
  public void enterContext(Context context) {
    enterScope(context, rootInjector.getInjectorThreadStack());
  }

  public void exitContext() {
    exitScope(rootInjector.getInjectorThreadStack());
  }

  FbInjector injectorFor(Context context) {
    if (context == rootInjector.getContext()) {
      return rootInjector;
    }
    return new ContextAwareInjector(rootInjector, this, context);
  }

  @Override
  public <T> Provider<T> scope(Key<T> key, Provider<T> unscoped) {
    return new ContextScopedProvider<T>(this, unscoped);
  }
}
