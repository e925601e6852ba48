/*
 * Supplies the fallback StyleRenderer, which is null here. It can be given directly, or through a
 * Lazy that defers the call to first use in the scope where the Lazy was built.
 * StyleRendererManager receives the Lazy form.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

public final class StyleRenderer_FallBackStyleRendererMethodAutoProvider extends AbstractProvider<StyleRenderer> {
    @Override
    public final StyleRenderer get() {
      return provideFallbackRenderer();
    }

    public static StyleRenderer provideFallbackRenderer() {
        return null;
    }

    public static Lazy<StyleRenderer> createFallbackLazy(InjectorLike injector) {
      return new Lazy_StyleRenderer_FallBackStyleRendererMethodAutoProvider__com_facebook_messaging_xma_StyleRenderer__com_facebook_messaging_xma_annotations_FallBackStyleRenderer__INJECTED_BY_TemplateInjector(injector);
    }
}
