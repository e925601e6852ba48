/*
 * Maps each feed row position to a pair of drawable ids and loads the drawable for a position and
 * nesting level from Android resources. The constructor fills an EnumMap once, and each lookup
 * reads it through BackgroundResources.getResourceId, where level 0 picks the outer drawable and
 * any other level the inner one. resolveDrawable and getDefaultDrawable both go through
 * getBackgroundDrawable; the default asks for level 0. One instance is created lazily by
 * getInstance inside the injector's singleton scope.
 */
package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Maps;

import java.util.EnumMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ExperimentalBackgroundResourceResolver implements BackgroundResourceResolver {
    /**
     * Written only under the class lock; volatile so the unlocked first null check in getInstance
     * sees a fully built instance.
     */
    private static volatile ExperimentalBackgroundResourceResolver instance = null;
    /**
     * Filled only in the constructor and read afterwards; a position with no entry yields null
     * from get.
     */
    private final EnumMap<BackgroundStyler.Position, ExperimentalBackgroundResourceResolver$BackgroundResources> resourcesByPosition;

    private static ExperimentalBackgroundResourceResolver createInstance() {
        return new ExperimentalBackgroundResourceResolver();
    }

    /**
     * Ignores backgroundResId and the seen state: only the position and level choose the drawable.
     */
    @Override
    public final Drawable resolveDrawable(Resources resources, BackgroundStyler.Position position, int backgroundResId, int i, GraphQLStorySeenState graphQLStorySeenState) {
        return getBackgroundDrawable(resources, position, i);
    }

    public final Drawable getBackgroundDrawable(Resources resources, BackgroundStyler.Position position, int i) {
        // For example, MIDDLE at level 1 loads feed_item_generic_bg_inner_middle, and MIDDLE at
        // level 0 loads experimental_feed_item_bg_middle.
        return resources.getDrawable(this.resourcesByPosition.get(position).getResourceId(i));
    }

    /**
     * Same as asking for level 0, so the outer drawable of the position.
     */
    @Override
    public final Drawable getDefaultDrawable(Resources resources, BackgroundStyler.Position position) {
        return getBackgroundDrawable(resources, position, 0);
    }

    /**
     * Eight positions are registered; TOP and MIDDLE pair experimental outer drawables with
     * generic inner ones.
     */
    @Inject
    public ExperimentalBackgroundResourceResolver() {
        ExperimentalBackgroundResourceResolver$BackgroundResources backgroundResources = new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.experimental_feed_item_bg_bottom, R.drawable.feed_item_generic_bg_inner_bottom);
        this.resourcesByPosition = Maps.newEnumMap(BackgroundStyler.Position.class);
        this.resourcesByPosition.put(BackgroundStyler.Position.TOP, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.experimental_feed_item_bg_top, R.drawable.feed_item_generic_bg_inner_top_substory));
        this.resourcesByPosition.put(BackgroundStyler.Position.MIDDLE, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.experimental_feed_item_bg_middle, R.drawable.feed_item_generic_bg_inner_middle));
        this.resourcesByPosition.put(BackgroundStyler.Position.BOTTOM, backgroundResources);
        this.resourcesByPosition.put(BackgroundStyler.Position.BOX, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.feed_item_generic_bg_box, R.drawable.feed_item_generic_bg_inner_box));
        // The three divider positions use the same id at both levels, so their drawable does not
        // change with nesting.
        this.resourcesByPosition.put(BackgroundStyler.Position.DIVIDER_TOP, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.experimental_feed_item_bg_middle_with_top_divider, R.drawable.experimental_feed_item_bg_middle_with_top_divider));
        this.resourcesByPosition.put(BackgroundStyler.Position.DIVIDER_BOTTOM, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.feed_item_generic_bg_feed_middle_with_bottom_divider, R.drawable.feed_item_generic_bg_feed_middle_with_bottom_divider));
        this.resourcesByPosition.put(BackgroundStyler.Position.DIVIDER_BOTTOM_NON_TOP, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.feed_item_generic_bg_bottom_divider_nontop, R.drawable.feed_item_generic_bg_bottom_divider_nontop));
        this.resourcesByPosition.put(BackgroundStyler.Position.FOLLOW_UP, new ExperimentalBackgroundResourceResolver$BackgroundResources(R.drawable.feed_item_generic_bg_bottom_with_followup_section, R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section));
    }

    /**
     * Double-checked locking: the first check skips the lock once an instance exists, the second
     * keeps a thread that waited on the lock from building another. With a null injector and no
     * instance yet, nothing is built and null is returned.
     */
    public static ExperimentalBackgroundResourceResolver getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (ExperimentalBackgroundResourceResolver.class) {
                if (instance == null) {
                    if (injectorLike != null) {
                        // Creates the singleton inside the singleton scope, then restores the previous scopes.
                        ScopeSet scopeSet = ScopeSet.get();
                        byte previousScopes = scopeSet.enterSingletonScope();
                        try {
                            // Also enters the injector's SingletonScope; each finally undoes its
                            // own enter, innermost first, even when construction throws.
                            InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                            try {
                                injectorLike.getApplicationInjector();
                                instance = createInstance();
                            } finally {
                                SingletonScope.exitScope(threadStack);
                            }
                        } finally {
                            scopeSet.exitScope(previousScopes);
                        }
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Hands back a generated Provider bound to the given injector rather than an instance.
     */
    public static Provider<ExperimentalBackgroundResourceResolver> getProvider(InjectorLike injectorLike) {
        return new Provider_ExperimentalBackgroundResourceResolver__com_facebook_feed_rows_styling_ExperimentalBackgroundResourceResolver__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
