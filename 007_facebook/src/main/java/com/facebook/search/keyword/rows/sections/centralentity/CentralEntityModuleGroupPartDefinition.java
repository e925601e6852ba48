/*
 * Groups the two rows of a keyword-search central entity module: the photos row first, then the
 * info row. isNeeded gates the whole group on the module's isValid result. Neither child filters
 * on its own, because both child isNeeded methods return true. Both child definitions are resolved
 * once through their own getInstance when this group is created. getInstance caches the group per
 * context, using the same locking and property-bag steps as the child definitions.
 */
package com.facebook.search.keyword.rows.sections.centralentity;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityModule;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class CentralEntityModuleGroupPartDefinition implements GroupPartDefinition<KeywordSearchCentralEntityModule> {
    private static CentralEntityModuleGroupPartDefinition instance;
    private static volatile Object instanceLock;
    private final CentralEntityPhotosModulePartDefinition photosPartDefinition;
    private final CentralEntityInfoModulePartDefinition infoPartDefinition;

    @Override
    public final ImmutableList<PartDefinition<KeywordSearchCentralEntityModule>> getChildren(KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
        // Builds a new immutable list on each call, and its contents do not depend on the module
        // passed in.
        return createChildren();
    }

    @Override
    public final boolean isNeeded(KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
        // The only filter for this module type: an invalid module produces neither the photos row
        // nor the info row.
        return keywordSearchCentralEntityModule.isValid();
    }

    @Inject
    public CentralEntityModuleGroupPartDefinition(CentralEntityPhotosModulePartDefinition centralEntityPhotosModulePartDefinition, CentralEntityInfoModulePartDefinition centralEntityInfoModulePartDefinition) {
        this.photosPartDefinition = centralEntityPhotosModulePartDefinition;
        this.infoPartDefinition = centralEntityInfoModulePartDefinition;
    }

    private ImmutableList<PartDefinition<KeywordSearchCentralEntityModule>> createChildren() {
        // The list order sets the row order, so the photos row is placed above the info row.
        return ImmutableList.of(this.photosPartDefinition, this.infoPartDefinition);
    }

    /**
     * Lazily creates the lock, then returns the definition cached in the context's property bag,
     * or in the static field when there is no bag. It throws ProvisioningException when called
     * without a context.
     */
    public static CentralEntityModuleGroupPartDefinition getInstance(InjectorLike injectorLike) {
        if (instanceLock == null) {
            synchronized (CentralEntityModuleGroupPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        CentralEntityModuleGroupPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // The lock object also serves as the key in the context's property bag
            synchronized (instanceLock) {
                if (propertyBag != null) {
                    definition = (CentralEntityModuleGroupPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // Caching in the property bag ties the instance to this context; the static
                    // field is the fallback only when the context has no bag.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    private static CentralEntityModuleGroupPartDefinition createInstance(InjectorLike injectorLike) {
        // Resolving both children here makes them context-scoped instances that are shared with
        // any other user in the same context.
        return new CentralEntityModuleGroupPartDefinition(CentralEntityPhotosModulePartDefinition.getInstance(injectorLike), CentralEntityInfoModulePartDefinition.getInstance(injectorLike));
    }
}
