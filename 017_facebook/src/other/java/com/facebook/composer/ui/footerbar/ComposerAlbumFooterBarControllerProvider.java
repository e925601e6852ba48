/*
 * Assisted factory for the album footer controller. Callers pass the lazy view, data provider and
 * listener, while Resources is looked up from the injector through this provider. Each create call
 * builds a new controller.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.fbui.glyph.GlyphButton;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerAlbumFooterBarControllerProvider extends AbstractAssistedProvider<ComposerAlbumFooterBarController> {
    public final ComposerAlbumFooterBarController create(
            @Nonnull LazyFooterView<GlyphButton> lazyFooterView,
            @Nonnull ComposerAlbumFooterBarController$AlbumFooterBarDataProvider dataProvider,
             @Nonnull ComposerAlbumFooterBarController$Listener listener) {
        return new ComposerAlbumFooterBarController(
            lazyFooterView,
            dataProvider,
            listener,
            (Resources) ResourcesMethodAutoProvider.getInstance(this));

    }
}
