/*
 * Context-scoped binder factory that hands the aggregated story resource resolver to
 * BackgroundStylerBinderFactory, together with the standard padding, seen-state and position
 * helpers. getInstance keeps one instance per context. The instance is stored in the context's
 * property bag, keyed by a static lock object, or in a single static field for contexts without a
 * bag, and it is built with that context's injector.
 */
package com.facebook.search.news.aggregatedstories;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.styling.BackgroundStylerBinderFactory;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.rows.styling.PositionResolver;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class AggregatedStoryBackgroundStylerBinderFactory extends BackgroundStylerBinderFactory {

    /**
     * All eight arguments go to the parent constructor in the order received. The third, the
     * aggregated story resolver passed as BackgroundResourceStylerProvider, is the only argument
     * specific to this subclass.
     */
    @Inject
    public AggregatedStoryBackgroundStylerBinderFactory(Context context,
                                                        FbErrorReporter errorReporter,
                                                        AggregatedStoryBackgroundResourceResolver BackgroundResourceStylerProvider,
                                                        PaddingStyleResolver paddingStyleResolver,
                                                        FeedStoryUtil feedStoryUtil,
                                                        UnseenStoryFringingManager unseenStoryFringingManager,
                                                        SeenStateUtil seenStateUtil,
                                                        PositionResolver positionResolver) {
        super(context, errorReporter, BackgroundResourceStylerProvider, paddingStyleResolver,
                feedStoryUtil, unseenStoryFringingManager, seenStateUtil, positionResolver);
    }

    private static AggregatedStoryBackgroundStylerBinderFactory create(InjectorLike injector)
    {
        // The padding resolver comes from DefaultPaddingStyleResolver and is cast through Object
        // to PaddingStyleResolver. The resolver comes from its own context-scoped getInstance, so
        // this factory shares it with other users in the same context.
        return new AggregatedStoryBackgroundStylerBinderFactory((Context) injector.getInstance(Context.class),
                                                        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
                                                        (AggregatedStoryBackgroundResourceResolver) AggregatedStoryBackgroundResourceResolver.getInstance(injector),
                                                        (PaddingStyleResolver) (Object) DefaultPaddingStyleResolver.getInstance(injector),
                                                        (FeedStoryUtil) FeedStoryUtil.getInstance(injector),
                                                        (UnseenStoryFringingManager) UnseenStoryFringingManager.getInstance(injector),
                                                        (SeenStateUtil) SeenStateUtil.getInstance(injector),
                                                        (PositionResolver) PositionResolver.getInstance(injector));
    }

    /**
     * Lazily created monitor for getInstance, which is also the property bag key for the cached
     * instance.
     */
    private static volatile Object lock;
    /**
     * Shared instance for every context that has no property bag.
     */
    private static AggregatedStoryBackgroundStylerBinderFactory instance;

    /**
     * Requires an active context on the injector's thread stack and throws ProvisioningException
     * without one. The first call per context builds the instance, and later calls return the
     * cached one.
     */
    public static AggregatedStoryBackgroundStylerBinderFactory getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (AggregatedStoryBackgroundStylerBinderFactory.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The prior scope state is restored in the outer finally on every exit path, including the
        // exception above.
        byte oldScopeState = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Checking and filling the cache under one lock stops two threads from building
            // separate instances for the same context.
            synchronized (lock) {
                AggregatedStoryBackgroundStylerBinderFactory scopedInstance =
                        propertyBag != null ?
                                (AggregatedStoryBackgroundStylerBinderFactory) propertyBag.getProperty(lock) :
                                instance;
                if (scopedInstance == null) {
                    InjectorThreadStack injectorThreadStack =
                            injector.getScopeAwareInjector().getInjectorThreadStack();
                    // The instance is built only while this context's scope is entered, so its
                    // context-scoped dependencies come from the same context.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        AggregatedStoryBackgroundStylerBinderFactory unscopedInstance =
                                create(injectorThreadStack.getCurrentInjector());
                        scopedInstance = unscopedInstance;
                    } finally {
                        // Runs even if create throws, so the thread stack does not stay in the
                        // context scope.
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Stores the result where the lookup above found nothing, so the same call
                    // path hits the cache next time.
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
