/*
 * Supplies the DivebarController that DivebarModule builds, either fresh on each get() or, through
 * getController, as one instance per context. getController enters a fixed scope id, finds the
 * current context and looks the controller up in that context's property bag. It falls back to a
 * static field when the context has no bag. On a miss it builds the controller inside the context
 * scope and stores it, all under one shared lock.
 */
package com.facebook.divebar;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.ContextScope;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.drawers.DrawerVersionCheck;

/**
 * Provides the context scoped {@link DivebarController} created by
 * {@link DivebarModule}. One instance is cached per context.
 */
public final class DivebarControllerMethodAutoProvider extends AbstractProvider<DivebarController> {
  /**
   * Created once, lazily, and never replaced. It is both the monitor for the cache and the key of
   * the controller inside each context's property bag.
   */
  private static volatile Object lock;

  /**
   * Holds the controller only for contexts whose property bag is null, so every such context
   * shares this one instance.
   */
  private static DivebarController cachedController;

  @Override
  public DivebarController get() {
    return createController();
  }

  /**
   * Uses this provider as the injector and caches nothing, so each call may build a new
   * controller.
   */
  private DivebarController createController() {
    return DivebarModule.createController(DrawerVersionCheck.getInstance(this), DrawerBasedDivebarControllerImpl.getProvider(this), DivebarControllerImpl.getProvider(this));
  }

  private static DivebarController createControllerFromInjector(final InjectorLike injector) {
    return DivebarModule.createController(DrawerVersionCheck.getInstance(injector), DrawerBasedDivebarControllerImpl.getProvider(injector), DivebarControllerImpl.getProvider(injector));
  }

  /**
   * Returns the same controller for the same context on repeat calls. It throws
   * ProvisioningException when no context is in scope.
   */
  public static DivebarController getController(final InjectorLike injector) {
    // Double-checked creation: the volatile read skips the class lock once the object exists, and
    // the inner check stops two threads from making two keys.
    if (null == lock) {
      synchronized (DivebarControllerMethodAutoProvider.class) {
        if (null == lock) {
          lock = new Object();
        }
      }
    }
    final ScopeSet scopeSet = ScopeSet.get();
    // The returned state is restored in the outer finally, so the caller's scope survives even if
    // building the controller throws.
    byte savedScopeState = scopeSet.enterScope((byte) 8);
    DivebarController entryCopy;
    try {
      Context applicationContext = injector.getInjector().getScopeAwareInjector().getContext();
      if (null == applicationContext) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      final ContextScope contextScope = injector.getInstance(ContextScope.class);
      final PropertyBag entryCache = ContextScope.getPropertyBag(applicationContext);
      // Lookup, creation and store share one lock, so two threads asking for the same context
      // cannot both build a controller.
      synchronized (lock) {
        entryCopy =
          (null != entryCache) ? (DivebarController) entryCache.getProperty(lock) : cachedController;
        if (null == entryCopy) {
          final InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The controller is built by the thread stack's current injector while the context scope
          // is entered, so its own context-scoped dependencies bind to this context.
          contextScope.enterScope(applicationContext, threadStack);

          try {
            entryCopy = createControllerFromInjector(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }

          if (null != entryCache) {
            entryCache.setProperty(lock, entryCopy);
          } else {
            cachedController = entryCopy;
          }
        }
      }
    } finally {
      scopeSet.exitScope(savedScopeState);
    }
    return entryCopy;
  }
}
