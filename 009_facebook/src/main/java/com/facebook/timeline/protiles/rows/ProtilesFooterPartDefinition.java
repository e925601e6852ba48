/*
 * Part definition for the protiles footer row: isNeeded accepts any non-null ProtileModel,
 * getBinder returns a fresh ProtilesHeaderBinder for it, and getRowType gives the row type that
 * creates ProtilesFooterView. The binder's click listener posts through the eventsStream held
 * here. getInstance hands out one instance per Android context, creating it through the injector
 * inside the context scope and caching it in that context's property bag.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.views.ProtilesFooterView;

import javax.inject.Inject;

@ContextScoped
public class ProtilesFooterPartDefinition implements SinglePartDefinition<ProtileModel, ProtilesFooterView> {
    /**
     * Shared by every instance; the row type builds its view without any model.
     */
    public static final FeedRowType ROW_TYPE = new ProtilesFooterPartDefinition$1();
    /**
     * Fallback cache used only when the context has no property bag, so all such contexts share
     * this one instance.
     */
    private static ProtilesFooterPartDefinition sharedInstance;
    /**
     * Key under which the instance is stored in a property bag; created once and also used as the
     * lock around lookup and creation.
     */
    private static volatile Object contextKey;
    final EventsStream eventsStream;

    private static ProtilesFooterPartDefinition createInstance(InjectorLike injectorLike) {
        return new ProtilesFooterPartDefinition(EventsStream.getInstance(injectorLike));
    }

    @Inject
    public ProtilesFooterPartDefinition(EventsStream eventsStream) {
        this.eventsStream = eventsStream;
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Override
    public final boolean isNeeded(ProtileModel model) {
        // Only a null model hides the row; an empty model still gets a footer, whose title the
        // binder sets to null.
        return hasModel(model);
    }

    public final Binder getBinder(ProtileModel model) {
        return newBinder(model);
    }

    private Binder<ProtilesFooterView> newBinder(ProtileModel protileModel) {
        return new ProtilesFooterPartDefinition$ProtilesHeaderBinder(this, protileModel);
    }

    private static boolean hasModel(ProtileModel protileModel) {
        return protileModel != null;
    }

    public static ProtilesFooterPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the key; being volatile, a key set by one thread is seen by
        // others.
        if (contextKey == null) {
            synchronized (ProtilesFooterPartDefinition.class) {
                if (contextKey == null) {
                    contextKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The earlier scopes are restored in the finally block below, even if provisioning throws.
        byte oldScopes = scopeSet.enterScope((byte) 8);
        ProtilesFooterPartDefinition protilesFooterPartDefinition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Outside a context scope there is no context to key the instance to, so provisioning
            // fails here.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // One instance per context, kept in the context's property bag or, without one, in a static field.
            synchronized (contextKey) {
                if (bag != null) {
                    protilesFooterPartDefinition = (ProtilesFooterPartDefinition) bag.getProperty(contextKey);
                } else {
                    protilesFooterPartDefinition = sharedInstance;
                }
                if (protilesFooterPartDefinition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope, so createInstance resolves its
                    // dependencies through the stack's current injector for this context.
                    contextScope.enterScope(context, stack);
                    try {
                        protilesFooterPartDefinition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // Stored only after creation succeeds; if createInstance throws, nothing is
                    // cached and the next call tries again.
                    if (bag != null) {
                        bag.setProperty(contextKey, protilesFooterPartDefinition);
                    } else {
                        sharedInstance = protilesFooterPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(oldScopes);
        }
        return protilesFooterPartDefinition;
    }
}
