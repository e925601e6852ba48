/*
 * Provides the fallback pool that StyleRendererPoolManager receives; both the instance get and the
 * static provideFallbackPool return null.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.AbstractProvider;

public final class StyleRendererPool_FallbackStyleRendererPoolMethodAutoProvider extends AbstractProvider<StyleRendererPool> {
    public final StyleRendererPool get() {
        return null;
    }

    public static StyleRendererPool provideFallbackPool() {
        return null;
    }
}
