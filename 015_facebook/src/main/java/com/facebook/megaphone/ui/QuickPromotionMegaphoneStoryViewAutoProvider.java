/*
 * Fills a megaphone story view's dependencies by looking each one up in the injector and assigning
 * it straight to the matching field of the given instance.
 */
package com.facebook.megaphone.ui;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.quickpromotion.asset.QuickPromotionImageFetcher;
import com.facebook.quickpromotion.ui.QuickPromotionViewHelperProvider;
import com.facebook.user.tiles.UserTileViewLogic;

public final class QuickPromotionMegaphoneStoryViewAutoProvider extends AbstractComponentProvider<QuickPromotionMegaphoneStoryView> {
    @Override
    public void injectComponent(QuickPromotionMegaphoneStoryView instance) {
        instance.viewHelperProvider = getInstance(QuickPromotionViewHelperProvider.class);
        instance.imageFetcher = getInstance(QuickPromotionImageFetcher.class);
        instance.userTileViewLogic = getInstance(UserTileViewLogic.class);
    }

    /**
     * Only the class is checked, so any two instances of this provider compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof QuickPromotionMegaphoneStoryViewAutoProvider;
    }
}
