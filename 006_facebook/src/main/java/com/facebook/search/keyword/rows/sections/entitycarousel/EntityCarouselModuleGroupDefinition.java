/*
 * Turns a keyword-search entity carousel module into a group of two rows: a title row followed by
 * a photos row. The whole group is skipped when the module has no title or no user list. The two
 * child part definitions come from their own context-scoped getInstance calls, made while this
 * class is created for a context. getChildren then returns those same two, in fixed order, for
 * every module. getInstance caches one instance per Android Context, so later lookups in that
 * context reuse it.
 */
package com.facebook.search.keyword.rows.sections.entitycarousel;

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
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class EntityCarouselModuleGroupDefinition implements GroupPartDefinition<KeywordSearchEntityCarouselUserModule> {
    /**
     * Fallback instance, used only when the context has no property bag; it is read and written
     * only while holding lock.
     */
    private static EntityCarouselModuleGroupDefinition sharedInstance;
    /**
     * Created lazily by double-checked locking on the class object; volatile lets a thread that
     * sees it non-null outside the synchronized block also see the finished object. The same
     * object is the monitor and also the key for this class's entry in each context's property
     * bag.
     */
    private static volatile Object lock;
    private final EntityCarouselPhotosPartDefinition photosPartDefinition;
    private final EntityCarouselTitlePartDefinition titlePartDefinition;

    /**
     * Receives the injector that getInstance makes current after entering the context scope, so
     * both child definitions are resolved for that same context.
     */
    private static EntityCarouselModuleGroupDefinition create(InjectorLike injectorLike) {
        return new EntityCarouselModuleGroupDefinition(EntityCarouselTitlePartDefinition.getInstance(injectorLike), EntityCarouselPhotosPartDefinition.getInstance(injectorLike));
    }

    @Override
    public final ImmutableList getChildren(KeywordSearchEntityCarouselUserModule item) {
        return getPartDefinitions();
    }

    @Override
    public final boolean isNeeded(KeywordSearchEntityCarouselUserModule feedModule) {
        return hasContent(feedModule);
    }

    @Inject
    public EntityCarouselModuleGroupDefinition(EntityCarouselTitlePartDefinition entityCarouselTitlePartDefinition, EntityCarouselPhotosPartDefinition entityCarouselPhotosPartDefinition) {
        this.titlePartDefinition = entityCarouselTitlePartDefinition;
        this.photosPartDefinition = entityCarouselPhotosPartDefinition;
    }

    private ImmutableList<PartDefinition<KeywordSearchEntityCarouselUserModule>> getPartDefinitions() {
        return ImmutableList.of(this.titlePartDefinition, this.photosPartDefinition);
    }

    /**
     * Returns the instance for the context on the current injector thread stack and creates it on
     * the first call for that context. A call made with no context throws ProvisioningException.
     */
    public static EntityCarouselModuleGroupDefinition getInstance(InjectorLike injectorLike) {
        if (lock == null) {
            synchronized (EntityCarouselModuleGroupDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        // The previous scope value is saved and restored in finally, so a failure during creation
        // still leaves ScopeSet as it was.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        EntityCarouselModuleGroupDefinition entityCarouselModuleGroupDefinition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Instances are cached per context, so a lookup with no current context has nowhere to
            // store or find one and fails here.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, kept in its property bag; a shared one when the context has no bag
            synchronized (lock) {
                if (propertyBag != null) {
                    entityCarouselModuleGroupDefinition = (EntityCarouselModuleGroupDefinition) propertyBag.getProperty(lock);
                } else {
                    entityCarouselModuleGroupDefinition = sharedInstance;
                }
                // Cache miss: create and store while still holding lock, so two threads in the
                // same context cannot each build an instance.
                if (entityCarouselModuleGroupDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        entityCarouselModuleGroupDefinition = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        // Runs in finally so that a create that throws does not leave the context
                        // scope entered on the thread stack.
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, entityCarouselModuleGroupDefinition);
                    } else {
                        sharedInstance = entityCarouselModuleGroupDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return entityCarouselModuleGroupDefinition;
    }

    /**
     * Only null checks are made, so a non-null but empty user list still counts as content.
     * Example: users present and title null gives false; both present gives true.
     */
    private static boolean hasContent(KeywordSearchEntityCarouselUserModule keywordSearchEntityCarouselModule) {
        return (keywordSearchEntityCarouselModule.getUsers() == null || keywordSearchEntityCarouselModule.getTitle() == null) ? false : true;
    }
}
