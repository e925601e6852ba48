/*
 * Maps each scrollable unit class to the controller that renders it, and hands out one such map
 * per Android context. The constructor receives the set of controllers and lets each register
 * itself, which fills the map through registerController. The view then looks up a controller by
 * the exact class of the unit it binds. get() lazily creates the instance under a shared lock
 * object and caches it in the context's property bag.
 */
package com.facebook.feed.ui.itemlistfeedunits;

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
public class HScrollFeedUnitControllerManager {
    /**
     * Used only when the context has no property bag, and then shared by every such caller.
     */
    private static HScrollFeedUnitControllerManager unscopedInstance;
    /**
     * Lazily created object that serves as both the property bag key and the lock; it is volatile
     * so the double-checked creation in get() is seen by other threads.
     */
    private static volatile Object scopeKey = null;
    /**
     * Keyed by exact class, so a subclass of a registered unit type finds no controller in
     * getController.
     */
    private final Map<Class, HScrollFeedUnitController> controllers = Maps.newHashMap();

    private static HScrollFeedUnitControllerManager createInstance(InjectorLike injector) {
        return new HScrollFeedUnitControllerManager(STATICDI_MULTIBIND_PROVIDER$HScrollFeedUnitController.createControllers(injector));
    }

    @Inject
    public HScrollFeedUnitControllerManager(Set<HScrollFeedUnitController> controllers) {
        for (HScrollFeedUnitController controller : controllers) {
            controller.register(this);
        }
    }

    public void registerController(Class<? extends ScrollableItemListFeedUnit> unitType, HScrollFeedUnitController controller) {
        this.controllers.put(unitType, controller);
    }

    // One instance per context, kept in the context's property bag; falls back to a shared instance without a bag.
    public static HScrollFeedUnitControllerManager get(InjectorLike injector) {
        // Double-checked creation, so only one key object is ever used for both the lock and the
        // bag lookups.
        if (scopeKey == null) {
            synchronized (HScrollFeedUnitControllerManager.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The scope returned here is restored in the finally block, even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        HScrollFeedUnitControllerManager manager;
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag bag = injector.getInstance(ContextScope.class).getPropertyBag(context);
            // Lookup and creation both happen under the same lock, so concurrent callers for one
            // bag end up with a single instance.
            synchronized (scopeKey) {
                if (bag != null) {
                    manager = (HScrollFeedUnitControllerManager) bag.getProperty(scopeKey);
                } else {
                    manager = unscopedInstance;
                }
                if (manager == null) {
                    manager = createInstance(injector);
                    if (bag != null) {
                        bag.setProperty(scopeKey, manager);
                    } else {
                        unscopedInstance = manager;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return manager;
    }

    public HScrollFeedUnitController getController(Class unitType) {
        // A class outside ScrollableItemListFeedUnit fails with IllegalArgumentException, while a
        // valid class with no registered controller returns null; the view reports that case and
        // hides itself.
        Preconditions.checkArgument(ScrollableItemListFeedUnit.class.isAssignableFrom(unitType), "HScrollFeedUnitView can only be bound to FeedUnits which implement the ScrollableItemListFeedUnit interface.");
        return this.controllers.get(unitType);
    }
}
