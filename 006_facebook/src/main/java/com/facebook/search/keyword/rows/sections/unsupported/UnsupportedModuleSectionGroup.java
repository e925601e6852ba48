/*
 * Groups the three rows that render an unsupported search module: an empty top edge row, the text
 * row and an empty bottom edge row, in that order. getChildren returns the same three
 * context-scoped part definitions for every module, and isNeeded accepts all modules. create
 * obtains each child through its own getInstance, so the children are the instances cached for the
 * same context. getInstance caches the group per context, or once process-wide when the context
 * has no property store.
 */
package com.facebook.search.keyword.rows.sections.unsupported;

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
import com.facebook.search.keyword.model.KeywordSearchUnsupportedModule;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class UnsupportedModuleSectionGroup implements GroupPartDefinition<KeywordSearchUnsupportedModule> {
    /**
     * Used only when the context has no property store.
     */
    private static UnsupportedModuleSectionGroup instance;
    /**
     * Guards creation and is this class's key in each context's property store.
     */
    private static volatile Object lock;
    private final UnsupportedModuleBottomSection bottomSection;
    private final UnsupportedModuleSection section;
    private final UnsupportedModuleTopSection topSection;

    private static UnsupportedModuleSectionGroup create(InjectorLike injector) {
        // Runs inside this group's context scope. While the group's lock is held, each child's
        // getInstance takes its own separate lock and caches the child in the same context store.
        return new UnsupportedModuleSectionGroup(UnsupportedModuleTopSection.getInstance(injector), UnsupportedModuleSection.getInstance(injector), UnsupportedModuleBottomSection.getInstance(injector));
    }

    @Inject
    public UnsupportedModuleSectionGroup(UnsupportedModuleTopSection topSection, UnsupportedModuleSection section, UnsupportedModuleBottomSection bottomSection) {
        this.topSection = topSection;
        this.section = section;
        this.bottomSection = bottomSection;
    }

    @Override
    public final ImmutableList getChildren(KeywordSearchUnsupportedModule feedProps) {
        return getParts();
    }

    private ImmutableList<PartDefinition<KeywordSearchUnsupportedModule>> getParts() {
        // The order top, middle, bottom matches the TOP, MIDDLE and BOTTOM background positions. A
        // new list is built on every call, and ImmutableList.of throws if any child is null.
        return ImmutableList.of(this.topSection, this.section, this.bottomSection);
    }

    @Override
    public final boolean isNeeded(KeywordSearchUnsupportedModule feedProps) {
        // Returns true without looking at the module.
        return true;
    }

    /**
     * Returns the group for the injector's context and creates it and its children on first use.
     * Throws ProvisioningException when the injector has no context.
     */
    public static UnsupportedModuleSectionGroup getInstance(InjectorLike injector) {
        // Double-checked locking creates the lock object once; because the field is volatile,
        // other threads see it after assignment.
        if (lock == null) {
            synchronized (UnsupportedModuleSectionGroup.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The outer finally restores the previous scope whether or not provisioning succeeds.
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedModuleSectionGroup unsupportedModuleSectionGroup;
        try {
            Context context = injector.getScopeAwareInjector().getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag contextScopedStore = ContextScope.getPropertyBag(context);
            synchronized (lock) {
                // One instance per context when the context has a store, otherwise a single shared one.
                if (contextScopedStore != null) {
                    unsupportedModuleSectionGroup = (UnsupportedModuleSectionGroup) contextScopedStore.getProperty(lock);
                } else {
                    unsupportedModuleSectionGroup = instance;
                }
                if (unsupportedModuleSectionGroup == null) {
                    InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // Keeps the context scope entered while create fetches the three children; the
                    // finally pops it even on failure.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        unsupportedModuleSectionGroup = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedStore != null) {
                        // Stored only after every child and the group have been built, so a
                        // failure leaves nothing cached.
                        contextScopedStore.setProperty(lock, unsupportedModuleSectionGroup);
                    } else {
                        instance = unsupportedModuleSectionGroup;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return unsupportedModuleSectionGroup;
    }
}
