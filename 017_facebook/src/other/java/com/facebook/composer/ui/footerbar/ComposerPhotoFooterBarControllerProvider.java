/*
 * Assisted factory for the photo footer controller. The caller passes the lazy glyph button, data
 * provider and listener. The factory adds Resources, the composer A/B test spec and the
 * application Product from the injector. A new controller is created on every call.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.abtest.AutoQESpecForComposerAbTestModule;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.fbui.glyph.GlyphButton;
import com.facebook.inject.AbstractAssistedProvider;

public class ComposerPhotoFooterBarControllerProvider extends AbstractAssistedProvider<ComposerPhotoFooterBarController> {
    public final ComposerPhotoFooterBarController create(LazyFooterView<GlyphButton> lazyFooterView, ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider, ComposerPhotoFooterBarController$Listener listener) {
        return new ComposerPhotoFooterBarController(lazyFooterView, dataProvider, listener, (Resources) ResourcesMethodAutoProvider.getInstance(this), AutoQESpecForComposerAbTestModule.getQESpec(this), (Product) ProductMethodAutoProvider.getInstance(this));
    }
}
