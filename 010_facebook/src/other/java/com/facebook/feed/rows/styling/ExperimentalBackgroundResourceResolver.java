/*
 * Turns a feed row Position plus an index into a background Drawable loaded from the caller's
 * Resources. The constructor fills a position-to-resources table once, and every
 * getBackgroundDrawable overload funnels into the three-argument form: the story-seen state is
 * dropped and a missing index becomes 0. One static instance is created on demand by getInstance
 * inside the injector's singleton scope, and getProvider hands out a provider that reaches that
 * same getInstance.
 */
package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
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
     * Volatile so that a thread which sees a non-null value in the unlocked check also sees the
     * fully constructed object.
     */
    private static volatile ExperimentalBackgroundResourceResolver instance;
    /**
     * Holds exactly the eight positions put in the constructor; for any other Position, get
     * returns null and getBackgroundDrawable throws NullPointerException.
     */
    private final EnumMap<Position, BackgroundResources> resourcesByPosition;

    private static ExperimentalBackgroundResourceResolver createInstance() {
        return new ExperimentalBackgroundResourceResolver();
    }

    @Inject
    public ExperimentalBackgroundResourceResolver() {
        BackgroundResources bottom = new BackgroundResources(R.drawable.experimental_feed_item_bg_bottom, R.drawable.feed_item_generic_bg_inner_bottom);
        this.resourcesByPosition = Maps.newEnumMap(Position.class);
        this.resourcesByPosition.put(Position.TOP, new BackgroundResources(R.drawable.experimental_feed_item_bg_top, R.drawable.feed_item_generic_bg_inner_top_substory));
        this.resourcesByPosition.put(Position.MIDDLE, new BackgroundResources(R.drawable.experimental_feed_item_bg_middle, R.drawable.feed_item_generic_bg_inner_middle));
        this.resourcesByPosition.put(Position.BOTTOM, bottom);
        this.resourcesByPosition.put(Position.BOX, new BackgroundResources(R.drawable.feed_item_generic_bg_box, R.drawable.feed_item_generic_bg_inner_box));
        // Divider entries pass one drawable id for both slots of the pair.
        this.resourcesByPosition.put(Position.DIVIDER_TOP, new BackgroundResources(R.drawable.experimental_feed_item_bg_middle_with_top_divider, R.drawable.experimental_feed_item_bg_middle_with_top_divider));
        this.resourcesByPosition.put(Position.DIVIDER_BOTTOM, new BackgroundResources(R.drawable.feed_item_generic_bg_feed_middle_with_bottom_divider, R.drawable.feed_item_generic_bg_feed_middle_with_bottom_divider));
        this.resourcesByPosition.put(Position.DIVIDER_BOTTOM_NON_TOP, new BackgroundResources(R.drawable.feed_item_generic_bg_bottom_divider_nontop, R.drawable.feed_item_generic_bg_bottom_divider_nontop));
        this.resourcesByPosition.put(Position.FOLLOW_UP, new BackgroundResources(R.drawable.feed_item_generic_bg_bottom_with_followup_section, R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section));
    }

    @Override
    public final Drawable getBackgroundDrawable(Resources resources, Position position, int i, GraphQLStorySeenState graphQLStorySeenState) {
        // Seen and unseen stories receive the same drawable, because the state is not consulted.
        return getBackgroundDrawable(resources, position, i);
    }

    @Override
    public final Drawable getBackgroundDrawable(Resources resources, Position position, int i) {
        // BackgroundResources picks a resource id from the index; Resources.getDrawable then loads
        // it, which throws Resources.NotFoundException if the id does not exist.
        return resources.getDrawable(this.resourcesByPosition.get(position).getResourceId(i));
    }

    @Override
    public final Drawable getBackgroundDrawable(Resources resources, Position position) {
        return getBackgroundDrawable(resources, position, 0);
    }

    // Lazily creates the singleton inside the injector's singleton scope.
    public static ExperimentalBackgroundResourceResolver getInstance(@Nullable InjectorLike injectorLike) {
        // The unlocked check skips synchronization once the instance exists, and the recheck under
        // the lock keeps two threads from both creating it. With a null injector nothing is
        // created, so the result can still be null.
        if (instance == null) {
            synchronized (ExperimentalBackgroundResourceResolver.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte state = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            injectorLike.getInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // The saved scope state is restored only after the singleton scope has
                        // been exited, so both unwind in reverse order even when construction
                        // throws.
                        scopeSet.exitScope(state);
                    }
                }
            }
        }
        return instance;
    }

    public static Provider<ExperimentalBackgroundResourceResolver> getProvider(InjectorLike injectorLike) {
        // A new provider is made on every call, and nothing is resolved until its get() runs.
        return new Provider_ExperimentalBackgroundResourceResolver__com_facebook_feed_rows_styling_ExperimentalBackgroundResourceResolver__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
