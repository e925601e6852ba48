/*
 * Keeps a map from item-list unit class to the controller that renders it, one map per Android
 * context. Construction hands the manager to each controller, whose register call stores the
 * controller under its unit class. getController then looks up by exact class and returns null
 * when none is registered. get() creates the instance lazily and caches it in the context's
 * property bag, using a static object as both bag key and lock.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.model.ItemListFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class ItemListFeedUnitControllerManager {
    /**
     * Shared instance used only when the context has no property bag.
     */
    private static ItemListFeedUnitControllerManager unscopedInstance;
    /**
     * Volatile so the key created under the class lock is seen by other threads.
     */
    private static volatile Object scopeKey = null;
    /**
     * A later registration for the same class replaces the earlier one.
     */
    private final Map<Class, ItemListFeedUnitController> controllers = Maps.newHashMap();

    private static ItemListFeedUnitControllerManager createInstance(InjectorLike injector) {
        return new ItemListFeedUnitControllerManager(STATICDI_MULTIBIND_PROVIDER$ItemListFeedUnitController.provideItemListFeedUnitControllers(injector));
    }

    @Inject
    public ItemListFeedUnitControllerManager(Set<ItemListFeedUnitController> controllers) {
        for (ItemListFeedUnitController controller : controllers) {
            controller.register(this);
        }
    }

    public void registerController(Class<? extends ItemListFeedUnit> unitType, ItemListFeedUnitController controller) {
        this.controllers.put(unitType, controller);
    }

    /**
     * This lookup does no type check; an unknown class yields null.
     */
    public ItemListFeedUnitController getController(Class cls) {
        return this.controllers.get(cls);
    }

    // One instance per context, kept in the context's property bag; falls back to a shared instance without a bag.
    public static ItemListFeedUnitControllerManager get(InjectorLike injector) {
        // Double-checked, so only one key object is ever created.
        if (scopeKey == null) {
            synchronized (ItemListFeedUnitControllerManager.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Enters a scope around provisioning; the previous scope is restored in the finally block.
        byte previousScope = scopeSet.enterScope((byte) 8);
        ItemListFeedUnitControllerManager itemListFeedUnitControllerManager;
        try {
            // Provisioning throws if no context is on the injector's thread stack.
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag bag = injector.getInstance(ContextScope.class).getPropertyBag(context);
            // Reading and creating under one lock means concurrent callers share a single instance
            // per bag.
            synchronized (scopeKey) {
                if (bag != null) {
                    itemListFeedUnitControllerManager = (ItemListFeedUnitControllerManager) bag.getProperty(scopeKey);
                } else {
                    itemListFeedUnitControllerManager = unscopedInstance;
                }
                if (itemListFeedUnitControllerManager == null) {
                    itemListFeedUnitControllerManager = createInstance(injector);
                    if (bag != null) {
                        bag.setProperty(scopeKey, itemListFeedUnitControllerManager);
                    } else {
                        unscopedInstance = itemListFeedUnitControllerManager;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return itemListFeedUnitControllerManager;
    }
}
