/*
 * Keeps a lookup from concrete ScrollableItemListFeedUnit classes to the chaining view controller
 * that renders them. getInstance hands out one manager per context, built from the multibound
 * controller set. The constructor asks each controller to register itself, which calls back into
 * registerController, and getController then answers lookups by exact class.
 */
package com.facebook.feed.ui.chaining;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class HScrollChainingViewControllerManager {

  private static HScrollChainingViewControllerManager sharedInstance;

  private static volatile Object lock;

  /**
   * The lock object is created once with double-checked locking and then doubles as the key under
   * which the manager is stored in a context's property bag. A context must be available or
   * ProvisioningException is thrown, and the previous scope is restored in the finally block even
   * when creation fails.
   */
  public static HScrollChainingViewControllerManager getInstance(final InjectorLike injector) {
    if (lock == null) {
      synchronized (HScrollChainingViewControllerManager.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    HScrollChainingViewControllerManager instance;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag =
          injector.getInstance(ContextScope.class).getPropertyBag(context);
      synchronized (lock) {
        // Instances are cached per context when a property bag exists, otherwise shared
        if (propertyBag != null) {
          instance = (HScrollChainingViewControllerManager) propertyBag.getProperty(lock);
        } else {
          instance = sharedInstance;
        }
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(lock, instance);
          } else {
            sharedInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return instance;
  }

  private static HScrollChainingViewControllerManager createInstance(final InjectorLike injector) {
    return new HScrollChainingViewControllerManager(
        STATICDI_MULTIBIND_PROVIDER$HScrollChainingViewController.createControllers(injector));
  }

  /**
   * Keyed by exact class, so a subclass of a registered feed unit class finds nothing, and
   * registering a second controller for the same class replaces the first.
   */
  private final Map<Class, HScrollChainingViewController> controllers = Maps.newHashMap();

  @Inject
  public HScrollChainingViewControllerManager(Set<HScrollChainingViewController> controllers) {
    for (HScrollChainingViewController controller : controllers) {
      controller.register(this);
    }
  }

  public void registerController(
      Class<? extends ScrollableItemListFeedUnit> clazz,
      HScrollChainingViewController controller) {
    controllers.put(clazz, controller);
  }

  public HScrollChainingViewController getController(Class clazz) {
    // Fails with IllegalArgumentException for classes outside ScrollableItemListFeedUnit, while a
    // valid class with no registered controller yields null.
    Preconditions.checkArgument(
        ScrollableItemListFeedUnit.class.isAssignableFrom(clazz),
        "HScrollChainingView can only be bound to FeedUnits which implement the" +
          " ScrollableItemListFeedUnit interface.");
    return controllers.get(clazz);
  }
}
