package com.facebook.search.news.aggregatedstories;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolverMethodAutoProvider;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Context-scoped background styler. It is built with the aggregated story resource resolver, so its
 * binders use that resolver's backgrounds.
 */
@ContextScoped
public class AggregatedStoryBackgroundStyler extends DefaultBackgroundStyler {

    /**
     * All arguments pass to DefaultBackgroundStyler unchanged. The only difference from the
     * default styler is the resolver type required here.
     */
    @Inject
    public AggregatedStoryBackgroundStyler(Context context,
                                           Resources resources,
                                           FeedStoryUtil feedStoryUtil,
                                           AggregatedStoryBackgroundResourceResolver resourceResolver,
                                           PaddingStyleResolver paddingStyleResolver,
                                           SeenStateUtil seenStateUtil,
                                           UnseenStoryFringingManager unseenStoryFringingManager,
                                           FbErrorReporter errorReporter) {
        super(context, resources, feedStoryUtil, resourceResolver, paddingStyleResolver,
            seenStateUtil, unseenStoryFringingManager, errorReporter);
    }

    private static AggregatedStoryBackgroundStyler create(InjectorLike injector)
    {
        // Each dependency is resolved from the injector given. getInstance takes that injector
        // from inside the context scope, so context-scoped dependencies such as the resource
        // resolver belong to the same context.
        return new AggregatedStoryBackgroundStyler(injector.getInstance(Context.class),
                                                    ResourcesMethodAutoProvider.getInstance(injector),
                                                    FeedStoryUtil.getInstance(injector),
                                                    AggregatedStoryBackgroundResourceResolver.getInstance(injector),
                                                    PaddingStyleResolverMethodAutoProvider.getInstance(injector),
                                                    SeenStateUtil.getInstance(injector),
                                                    UnseenStoryFringingManager.getInstance(injector),
                                                    FbErrorReporterImpl.getInstance(injector));
    }

    /**
     * Created lazily in getInstance. It serves both as the monitor for lookups and as the key in
     * each context's property bag.
     */
    private static volatile Object lock;
    /**
     * Fallback cache for contexts without a property bag, shared by all of them.
     */
    private static AggregatedStoryBackgroundStyler instance;

    /**
     * Throws ProvisioningException when no context is active on the injector's thread stack. When
     * two threads ask for the same context, they serialize on the lock: only the first creates the
     * instance, and the second gets the cached one. For example, two calls from one context that
     * has a property bag return the same object, while a call from a second such context creates a
     * second object.
     */
    public static AggregatedStoryBackgroundStyler getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (AggregatedStoryBackgroundStyler.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope state is kept and restored in the outer finally, whatever the
        // outcome.
        byte oldScopeState = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup, creation and storing all happen under this lock, so each cache slot is
            // filled at most once.
            synchronized (lock) {
                AggregatedStoryBackgroundStyler scopedInstance =
                        propertyBag != null ?
                                (AggregatedStoryBackgroundStyler) propertyBag.getProperty(lock) :
                                instance;
                if (scopedInstance == null) {
                    InjectorThreadStack injectorThreadStack =
                            injector.getScopeAwareInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        AggregatedStoryBackgroundStyler unscopedInstance =
                                create(injectorThreadStack.getCurrentInjector());
                        scopedInstance = unscopedInstance;
                    } finally {
                        // Exiting the scope in finally keeps the thread stack balanced even if a
                        // dependency fails to provide.
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, scopedInstance);
                    } else {
                        instance = scopedInstance;
                    }
                }
                // On a cache hit this returns without entering the context scope or touching the
                // injector thread stack.
                return scopedInstance;
            }
        } finally {
            scopeSet.exitScope(oldScopeState);
        }
    }
}
