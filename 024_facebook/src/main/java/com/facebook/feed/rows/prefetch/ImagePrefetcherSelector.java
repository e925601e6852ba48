/*
 * Hands out one ImagePrefetcher per feed list type within a context. getPrefetcher looks the type
 * up in a map and, on a miss, asks the default factory for a new prefetcher and stores it, so
 * later calls for the same type get the same object. getInstance keeps one selector per context,
 * in the context's property bag or a static fallback, so everyone in that context shares the map.
 */
package com.facebook.feed.rows.prefetch;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;

@ContextScoped
public class ImagePrefetcherSelector {
    private static ImagePrefetcherSelector instance;
    private static volatile Object lock;
    private final DefaultImagePrefetcherFactory factory;
    /**
     * Filled lazily by getPrefetcher; entries are never removed.
     */
    private final Map<FeedListType, ImagePrefetcher> prefetchers;

    /**
     * The factory comes from DefaultImagePrefetcherFactory.getInstance, so each selector gets its
     * own newly built factory.
     */
    private static ImagePrefetcherSelector newInstance(InjectorLike injector) {
        return new ImagePrefetcherSelector(DefaultImagePrefetcherFactory.getInstance());
    }

    @Inject
    public ImagePrefetcherSelector(DefaultImagePrefetcherFactory factory) {
        this.factory = factory;
        this.prefetchers = Maps.newHashMap();
    }

    /**
     * Example: the first call with a given type creates and caches a prefetcher; a second call
     * with that type returns the cached one without touching the factory.
     */
    public final ImagePrefetcher getPrefetcher(FeedListType feedListType) {
        ImagePrefetcher prefetcher = this.prefetchers.get(feedListType);
        if (prefetcher != null) {
            return prefetcher;
        }
        prefetcher = createPrefetcher();
        this.prefetchers.put(feedListType, prefetcher);
        return prefetcher;
    }

    private ImagePrefetcher createPrefetcher() {
        // createPrefetcher is static on the factory, so the result does not depend on the
        // factory's state.
        return this.factory.createPrefetcher();
    }

    // Returns the instance held by the current context scope, creating it on first use.
    public static ImagePrefetcherSelector getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (ImagePrefetcherSelector.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet $ss_key = ScopeSet.get();
        byte $ss_snapshot = $ss_key.enterScope((byte) 8);
        try {
            ImagePrefetcherSelector imagePrefetcherSelector;
            Context $ss_context = injector.getInjector().getScopeAwareInjector().getContext();
            if ($ss_context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag $ss_propertyBag = ContextScope.getPropertyBag($ss_context);
            synchronized (lock) {
                ImagePrefetcherSelector cachedSelector;
                if ($ss_propertyBag != null) {
                    cachedSelector = (ImagePrefetcherSelector) $ss_propertyBag.getProperty(lock);
                } else {
                    cachedSelector = instance;
                }
                // On a miss the selector is built inside the context scope and stored where the
                // lookup found nothing, so the next call in this context hits the cache.
                if (cachedSelector == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope($ss_context, threadStack);
                    try {
                        cachedSelector = newInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if ($ss_propertyBag != null) {
                        $ss_propertyBag.setProperty(lock, cachedSelector);
                    } else {
                        instance = cachedSelector;
                    }
                }
                imagePrefetcherSelector = cachedSelector;
            }
            return imagePrefetcherSelector;
        } finally {
            $ss_key.exitScope($ss_snapshot);
        }
    }
}
