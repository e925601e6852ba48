/*
 * Singleton helper that computes entity card sizes from the screen width and dimension resources.
 * getInstance builds the single instance lazily under the class lock, entering the singleton scope
 * around construction. A call with a null injector before any instance exists returns null.
 */
package com.facebook.entitycards.view;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntityCardDimensionsHelper {
    private static EntityCardDimensionsHelper instance;
    private final ScreenUtil screenUtil;
    private final Resources resources;

    private static EntityCardDimensionsHelper createInstance(InjectorLike injectorLike) {
        return new EntityCardDimensionsHelper(ScreenUtil.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public EntityCardDimensionsHelper(ScreenUtil screenUtil, Resources resources) {
        this.screenUtil = screenUtil;
        this.resources = resources;
    }

    public static EntityCardDimensionsHelper getInstance(@Nullable InjectorLike injectorLike) {
        EntityCardDimensionsHelper entityCardDimensionsHelper;
        synchronized (EntityCardDimensionsHelper.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Saved so the outer finally block restores the caller's scope even if creation
                // throws.
                byte savedScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        // Built with the scope-aware injector while the singleton scope is
                        // entered, so its dependencies are resolved in that scope.
                        instance = createInstance(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
            entityCardDimensionsHelper = instance;
        }
        return entityCardDimensionsHelper;
    }

    // Screen width minus the pager page padding on both sides.
    public int getCardWidth() {
        // For example, a 1080 px screen and 24 px padding give 1080 - 48 = 1032.
        return this.screenUtil.getScreenWidth() - (this.resources.getDimensionPixelSize(R.dimen.entity_card_pager_page_padding) * 2);
    }

    public int getTitleVerticalMargins() {
        // The minimum margin is counted three times, twice and then once; for example, a 10 px
        // margin gives 20 + 10 = 30.
        return (this.resources.getDimensionPixelSize(R.dimen.entity_cards_title_vertical_margin_min) * 2) + this.resources.getDimensionPixelSize(R.dimen.entity_cards_title_vertical_margin_min);
    }
}
