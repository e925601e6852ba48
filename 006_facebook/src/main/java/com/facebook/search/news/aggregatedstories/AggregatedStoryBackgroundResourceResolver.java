/*
 * Context-scoped resolver that sets the three background drawables, top, middle and bottom, to the
 * aggregated story set, and inherits everything else from the sliding stories resolver.
 * getInstance creates the instance lazily under a static lock. It caches the instance in the
 * context's property bag, or in a static field shared by contexts that have no bag.
 */
package com.facebook.search.news.aggregatedstories;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.news.slidingstories.background.SlidingStoriesBackgroundResourceResolver;

import javax.inject.Inject;

@ContextScoped
public class AggregatedStoryBackgroundResourceResolver extends SlidingStoriesBackgroundResourceResolver {

    @Inject
    public AggregatedStoryBackgroundResourceResolver() {
        // Assigns the inherited resource id fields directly. No injected dependencies are needed,
        // which is why create takes no injector.
        this.topBackgroundResId = R.drawable.aggregated_story_generic_bg_top;
        this.middleBackgroundResId = R.drawable.aggregated_story_generic_bg_middle;
        this.bottomBackgroundResId = R.drawable.aggregated_story_generic_bg_bottom;
    }

    private static AggregatedStoryBackgroundResourceResolver create()
    {
        return new AggregatedStoryBackgroundResourceResolver();
    }

    private static volatile Object lock;
    private static AggregatedStoryBackgroundResourceResolver instance;

    /**
     * The lock object is created once, with a double check on the class monitor, and is volatile
     * so other threads see it once it is set. The same object is also the key under which the
     * instance is stored in a context's property bag.
     */
    public static AggregatedStoryBackgroundResourceResolver getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (AggregatedStoryBackgroundResourceResolver.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Keeps the previous scope state so the finally block can restore it even when
        // provisioning throws.
        byte oldScopeState = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Context-scoped objects can only be provided while a context is active on the
            // injector's thread stack. Otherwise this fails at once.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context when the context has a property bag, otherwise a single shared one
            synchronized (lock) {
                AggregatedStoryBackgroundResourceResolver scopedInstance =
                        propertyBag != null ?
                                (AggregatedStoryBackgroundResourceResolver) propertyBag.getProperty(lock) :
                                instance;
                if (scopedInstance == null) {
                    InjectorThreadStack injectorThreadStack =
                            injector.getScopeAwareInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope. The scope is exited in finally so
                    // that a failed create does not leave it entered.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        injectorThreadStack.getCurrentInjector();
                        AggregatedStoryBackgroundResourceResolver unscopedInstance =
                                create();
                        scopedInstance = unscopedInstance;
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Caches the new instance in the same place it was looked up, so the next call
                    // for this context returns it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, scopedInstance);
                    } else {
                        instance = scopedInstance;
                    }
                }
                return scopedInstance;
            }
        } finally {
            scopeSet.exitScope(oldScopeState);
        }
    }
}
