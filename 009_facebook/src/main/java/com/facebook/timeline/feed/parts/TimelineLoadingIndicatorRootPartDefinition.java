/*
 * Chooses the row part for a timeline loading-indicator item. The visible loading-indicator part
 * is registered first, and the invisible-indicator part is attached as its fallback. The root
 * accepts every item itself, while the visible part rejects items marked invisible. Instances are
 * kept per Android context by getInstance, and createInstance pulls both child parts through their
 * own context-scoped getInstance methods.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;

import javax.inject.Inject;

@ContextScoped
public class TimelineLoadingIndicatorRootPartDefinition extends SelectorPartDefinition<TimelineSectionData$LoadingIndicator> {
    private static TimelineLoadingIndicatorRootPartDefinition singletonInstance;
    private static volatile Object instanceKey;

    private static TimelineLoadingIndicatorRootPartDefinition createInstance(InjectorLike injectorLike) {
        // Both children come from their own context-scoped getInstance, so within one context this
        // root shares the same child instances with any other user of those parts.
        return new TimelineLoadingIndicatorRootPartDefinition(TimelineLoadingIndicatorPartDefinition.getInstance(injectorLike), TimelineInvisibleLoadingIndicatorPartDefinition.getInstance(injectorLike));
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$LoadingIndicator item) {
        // The root never rejects an item; filtering by visibility happens in the child parts'
        // isNeeded.
        return true;
    }

    @Inject
    public TimelineLoadingIndicatorRootPartDefinition(TimelineLoadingIndicatorPartDefinition timelineLoadingIndicatorPartDefinition, TimelineInvisibleLoadingIndicatorPartDefinition timelineInvisibleLoadingIndicatorPartDefinition) {
        // Order matters here: addPart registers the visible-indicator part, and the chained
        // addFallback attaches the invisible-indicator part behind it.
        addPart(timelineLoadingIndicatorPartDefinition).addFallback(timelineInvisibleLoadingIndicatorPartDefinition);
    }

    /**
     * Returns the instance bound to the current context, creating and caching it on first use.
     */
    public static TimelineLoadingIndicatorRootPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the lock object; every later cache lookup synchronizes on it.
        if (instanceKey == null) {
            synchronized (TimelineLoadingIndicatorRootPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScope = scopeSet.enterScope((byte) 8);
        try {
            TimelineLoadingIndicatorRootPartDefinition timelineLoadingIndicatorRootPartDefinition;
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Outside a context scope there is nothing to key the instance to, so this throws
            // instead of returning a shared instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Under this lock the cache is read from the context's property bag, or from
            // singletonInstance when the context has none, and filled on a miss.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    timelineLoadingIndicatorRootPartDefinition = (TimelineLoadingIndicatorRootPartDefinition) propertyBag.getProperty(instanceKey);
                } else {
                    timelineLoadingIndicatorRootPartDefinition = singletonInstance;
                }
                if (timelineLoadingIndicatorRootPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // On a miss, createInstance also provisions both children, whose own
                    // getInstance calls run while this context scope is active.
                    contextScope.enterScope(context, threadStack);
                    try {
                        timelineLoadingIndicatorRootPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, timelineLoadingIndicatorRootPartDefinition);
                    } else {
                        singletonInstance = timelineLoadingIndicatorRootPartDefinition;
                    }
                }
            }
            return timelineLoadingIndicatorRootPartDefinition;
        } finally {
            // Restores the saved scope value on every exit path, including the
            // ProvisioningException thrown above.
            scopeSet.exitScope(oldScope);
        }
    }

    public static Lazy<TimelineLoadingIndicatorRootPartDefinition> getLazy(InjectorLike injectorLike) {
        // Returns a Lazy wrapper bound to the injector instead of resolving the root here.
        return new Lazy_TimelineLoadingIndicatorRootPartDefinition__com_facebook_timeline_feed_parts_TimelineLoadingIndicatorRootPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
