/*
 * Chooses how a saved-collection unit's attachment is drawn by wrapping two child parts in a
 * selector: a single-item part added first and a pager part chained behind it as the fallback. One
 * instance is kept per Android context. getInstance looks it up in the context's property bag
 * under a shared lock object. On a miss it builds the instance through createInstance inside the
 * context scope, so the child parts are also resolved for that context.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionAttachmentSelectorPartDefinition extends SelectorPartDefinition<GraphQLSavedCollectionFeedUnit> {
    /**
     * Serves both as the monitor that guards lookup and creation and as the key the instance is
     * stored under in each context's property bag. It is volatile so the unlocked null test sees a
     * fully created object.
     */
    private static volatile Object lock;
    /**
     * Used instead of the property bag when the context has none, so all bag-less contexts share
     * this one instance.
     */
    private static SavedCollectionAttachmentSelectorPartDefinition instance;

    /**
     * Returning true makes the selector apply to any saved-collection unit it is given; choosing
     * between the child parts is left to the selector.
     */
    @Override
    public final boolean isNeeded(GraphQLSavedCollectionFeedUnit item) {
        return true;
    }

    @Inject
    public SavedCollectionAttachmentSelectorPartDefinition(SavedCollectionPagerPartDefinition savedCollectionPagerPartDefinition, SavedCollectionSingleItemPartDefinition savedCollectionSingleItemPartDefinition) {
        // Order matters: the single-item part is registered as the primary part, and addFallback
        // places the pager part behind it.
        addPart(savedCollectionSingleItemPartDefinition).addFallback(savedCollectionPagerPartDefinition);
    }

    // Returns the instance bound to the current context, creating it on first request.
    public static SavedCollectionAttachmentSelectorPartDefinition getInstance(InjectorLike injectorLike) {
        // The lock is created once, under the class monitor. The second null test stops two
        // threads that both saw null from creating two different keys, which would split the
        // per-context lookups.
        if (lock == null) {
            synchronized (SavedCollectionAttachmentSelectorPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Sets the thread's scope set to the value 8 and keeps the previous value. The outer
        // finally restores it, even when a ProvisioningException is thrown.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Without a context there is nowhere to keep a per-context instance, so the call fails
            // instead of building one.
            if (context != null) {
                ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
                PropertyBag bag = ContextScope.getPropertyBag(context);
                SavedCollectionAttachmentSelectorPartDefinition savedCollectionAttachmentSelectorPartDefinition;
                synchronized (lock) {
                    // Lookup and creation run under the same monitor, which keeps two threads from
                    // each building an instance for one context.
                    savedCollectionAttachmentSelectorPartDefinition = bag != null ? (SavedCollectionAttachmentSelectorPartDefinition) bag.getProperty(lock) : instance;
                    if (savedCollectionAttachmentSelectorPartDefinition == null) {
                        InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                        // Entering the context scope before createInstance lets the child parts'
                        // own getInstance calls find this context. The inner finally pops the
                        // scope even if construction throws, and nothing is stored in that case.
                        contextScope.enterScope(context, stack);
                        try {
                            savedCollectionAttachmentSelectorPartDefinition = createInstance(stack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(stack);
                        }
                        if (bag != null) {
                            bag.setProperty(lock, savedCollectionAttachmentSelectorPartDefinition);
                        } else {
                            instance = savedCollectionAttachmentSelectorPartDefinition;
                        }
                    }
                }
                return savedCollectionAttachmentSelectorPartDefinition;
            }
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScopes);
        }
    }

    private static SavedCollectionAttachmentSelectorPartDefinition createInstance(InjectorLike injectorLike) {
        return new SavedCollectionAttachmentSelectorPartDefinition(SavedCollectionPagerPartDefinition.getInstance(injectorLike), SavedCollectionSingleItemPartDefinition.getInstance(injectorLike));
    }
}
