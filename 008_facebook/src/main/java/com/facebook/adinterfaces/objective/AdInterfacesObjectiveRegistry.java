/*
 * Maps each ObjectiveType to a provider of its objective and hands out objectives by type. The map
 * is static and is filled by the constructor, so getObjective works only after some registry has
 * been built through getInstance or the injector; each construction overwrites the same four
 * entries. getInstance keeps one registry per Android context in that context's property bag,
 * under a private key. When the context has no bag, it falls back to a single static registry.
 */
package com.facebook.adinterfaces.objective;

import android.content.Context;

import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class AdInterfacesObjectiveRegistry {
    // Key under which the registry is stored in a context's scoped objects
    private static volatile Object instanceKey = null;
    /**
     * Fallback registry used when the caller's context has no property bag.
     */
    private static AdInterfacesObjectiveRegistry registryInstance;
    /**
     * Shared across all registries and contexts; a plain HashMap written only during construction.
     */
    private static final Map<ObjectiveType, Provider<? extends AdInterfacesObjective>> objectivesByType = new HashMap();

    private static AdInterfacesObjectiveRegistry create(InjectorLike injectorLike) {
        return new AdInterfacesObjectiveRegistry(BoostPostObjective.getProvider(injectorLike), LocalAwarenessObjective.getProvider(injectorLike), BoostPostInsightsObjective.provider(injectorLike), BoostPostEditTargetingObjective.provider(injectorLike));
    }

    @Inject
    public AdInterfacesObjectiveRegistry(Provider<BoostPostObjective> boostPostObjective, Provider<LocalAwarenessObjective> localAwarenessObjective, Provider<BoostPostInsightsObjective> boostPostInsightsObjective, Provider<BoostPostEditTargetingObjective> boostPostEditTargetingObjective) {
        objectivesByType.put(ObjectiveType.BOOST_POST, boostPostObjective);
        objectivesByType.put(ObjectiveType.LOCAL_AWARENESS, localAwarenessObjective);
        objectivesByType.put(ObjectiveType.BOOST_POST_INSIGHTS, boostPostInsightsObjective);
        objectivesByType.put(ObjectiveType.EDIT_TARGETING, boostPostEditTargetingObjective);
    }

    public static AdInterfacesObjective getObjective(ObjectiveType objectiveType) {
        // Calls get() on the provider for every lookup; before any registry is built the map is
        // empty, so the provider is null and the call throws NullPointerException.
        return (AdInterfacesObjective) ((Provider) objectivesByType.get(objectiveType)).get();
    }

    public static AdInterfacesObjectiveRegistry getInstance(InjectorLike injectorLike) {
        // Creates the key object lazily with double-checked locking; the key also serves as the
        // lock that serialises lookup and creation below.
        if (instanceKey == null) {
            synchronized (AdInterfacesObjectiveRegistry.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Switches to a different scope state for the lookup; the outer finally restores the saved
        // state whether or not creation succeeds.
        byte savedState = scopeSet.enterScope((byte) 8);
        AdInterfacesObjectiveRegistry instance;
        try {
            Context callerContext = injectorLike.getInjector().getContext();
            // Context-scoped objects need a context to be keyed on, so a missing one fails at
            // once.
            if (callerContext == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag scopedObjectsBag = ContextScope.getPropertyBag(callerContext);
            // Holding the key lock across both the check and the creation means two threads asking
            // for the same context receive one registry.
            synchronized (instanceKey) {
                if (scopedObjectsBag != null) {
                    instance = (AdInterfacesObjectiveRegistry) scopedObjectsBag.getProperty(instanceKey);
                } else {
                    instance = registryInstance;
                }
                // On first use the registry is built inside the context scope with the current
                // injector, then stored in the bag, or in the static fallback when there is no
                // bag.
                if (instance == null) {
                    InjectorThreadStack injector = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(callerContext, injector);
                    try {
                        instance = create(injector.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injector);
                    }
                    if (scopedObjectsBag != null) {
                        scopedObjectsBag.setProperty(instanceKey, instance);
                    } else {
                        registryInstance = instance;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(savedState);
        }
        return instance;
    }
}
