/*
 * Computes feed row padding from the base values of a wrapped DefaultPaddingStyleResolver, adding
 * fixed amounts that depend on row position, row index and the style's compact and edge-offset
 * flags. Only TOP, BOTTOM, DIVIDER_TOP, DIVIDER_BOTTOM and BOX are computed here. Every other
 * position, and the position-free, secondary and computePadding queries, return the default
 * resolver's answer unchanged. The single static instance comes from getInstance, which fetches
 * the default resolver's singleton through the same injector before wrapping it.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.HorizontalPadder$ConstantHorizontalPadder;
import com.facebook.feed.rows.styling.PaddingStyle$PaddingValues;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ExperimentalPaddingStyleResolver implements PaddingStyleResolver {
    private static final PaddingStyle$PaddingValues EDGE_OFFSET = new PaddingStyle$PaddingValues(-4.0f, -4.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(-4.0f, 0.0f));
    private static final PaddingStyle$PaddingValues COMPACT_EDGE_OFFSET = new PaddingStyle$PaddingValues(-8.0f, -8.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(0.0f, 0.0f));
    private static final HorizontalPadder NO_HORIZONTAL_PADDING = new HorizontalPadder$ConstantHorizontalPadder(0.0f, 0.0f);
    private static final PaddingStyle$PaddingValues TOP_PADDING = new PaddingStyle$PaddingValues(4.0f, 0.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static final PaddingStyle$PaddingValues BOTTOM_PADDING = new PaddingStyle$PaddingValues(0.0f, 4.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static final PaddingStyle$PaddingValues INNER_TOP_PADDING = new PaddingStyle$PaddingValues(10.0f, 0.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static final PaddingStyle$PaddingValues INNER_BOTTOM_PADDING = new PaddingStyle$PaddingValues(0.0f, 12.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static final PaddingStyle$PaddingValues COMPACT_INNER_BOTTOM_PADDING = new PaddingStyle$PaddingValues(0.0f, 6.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static final PaddingStyle$PaddingValues DIVIDER_TOP_PADDING = new PaddingStyle$PaddingValues(6.0f, 0.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static final PaddingStyle$PaddingValues DIVIDER_BOTTOM_PADDING = new PaddingStyle$PaddingValues(4.0f, 6.0f, 0.0f, NO_HORIZONTAL_PADDING);
    private static volatile ExperimentalPaddingStyleResolver instance;
    /**
     * Both the source of base values and the target of every delegation; it is assigned only in
     * the constructor.
     */
    private DefaultPaddingStyleResolver defaultResolver;

    private static ExperimentalPaddingStyleResolver createInstance(InjectorLike injectorLike) {
        return new ExperimentalPaddingStyleResolver(DefaultPaddingStyleResolver.getInstance(injectorLike));
    }

    @Override
    public final PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle, Position position, int i) {
        PaddingStyle$PaddingValues result;
        // i must be 0 or 1; any other value makes Guava's checkArgument throw
        // IllegalArgumentException before any lookup, and this holds even for positions that end
        // up delegated.
        Preconditions.checkArgument(i >= 0 && i <= 1);
        // Base values come from the default resolver's table keyed by padding type. The style's
        // modifier is applied before the edge offset is added.
        PaddingStyle$PaddingValues paddingValues = (PaddingStyle$PaddingValues) this.defaultResolver.getBasePaddingValues().get(paddingStyle.getPaddingType());
        paddingValues = applyEdgeOffset(paddingStyle.getModifier().apply(paddingValues), paddingStyle);
        switch (position) {
            case TOP:
                result = paddingValues.add(getTopPadding(i));
                break;
            case BOTTOM:
                result = paddingValues.add(getBottomPadding(i, paddingStyle));
                break;
            case DIVIDER_TOP:
                result = paddingValues.add(DIVIDER_TOP_PADDING);
                break;
            case DIVIDER_BOTTOM:
                result = paddingValues.add(DIVIDER_BOTTOM_PADDING);
                break;
            case BOX:
                // BOX adds both ends: with i=0 that is TOP_PADDING (4, 0, 0) and then
                // BOTTOM_PADDING (0, 4, 0); with i=1 on a non-compact style it is
                // INNER_TOP_PADDING (10, 0, 0) and then INNER_BOTTOM_PADDING (0, 12, 0).
                result = paddingValues.add(getTopPadding(i)).add(getBottomPadding(i, paddingStyle));
                break;
            default:
                // Returns the default resolver's result for the same arguments, so the base,
                // modifier and edge offset computed above play no part for these positions.
                result = this.defaultResolver.getPaddingValues(paddingStyle, position, i);
                break;
        }
        return result;
    }

    private static PaddingStyle$PaddingValues getTopPadding(int i) {
        // Compactness has no effect on the top: index 0 gives the 4 value and index 1 gives the
        // inner 10 value.
        return i == 0 ? TOP_PADDING : INNER_TOP_PADDING;
    }

    private static PaddingStyle$PaddingValues getBottomPadding(int i, PaddingStyle paddingStyle) {
        // Only a nonzero index consults compactness: i=1 gives 6 when the style is compact and 12
        // otherwise, while i=0 gives 4 in either case.
        if (i != 0) {
            return paddingStyle.isCompact() ? COMPACT_INNER_BOTTOM_PADDING : INNER_BOTTOM_PADDING;
        } else {
            return BOTTOM_PADDING;
        }
    }

    @Override
    public final PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle) {
        return this.defaultResolver.getPaddingValues(paddingStyle);
    }

    @Override
    public final PaddingStyle$PaddingValues getSecondaryPaddingValues(PaddingStyle paddingStyle, Position position, int i) {
        return this.defaultResolver.getSecondaryPaddingValues(paddingStyle, position, i);
    }

    @Override
    public final int computePadding(PaddingStyle paddingStyle, FeedUnit feedUnit, float f) {
        return this.defaultResolver.computePadding(paddingStyle, feedUnit, f);
    }

    @Override
    public final float getBasePadding() {
        // A fixed 4 that is not taken from the default resolver, unlike the other delegated
        // queries.
        return 4.0f;
    }

    // Lazily creates the singleton inside the injector's singleton scope.
    public static ExperimentalPaddingStyleResolver getInstance(@Nullable InjectorLike injectorLike) {
        // The unlocked read avoids locking once the instance exists, and the locked recheck
        // prevents a second creation. A null injector never builds the resolver, so the result can
        // be null.
        if (instance == null) {
            synchronized (ExperimentalPaddingStyleResolver.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte state = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            // The injector is passed along so that
                            // DefaultPaddingStyleResolver.getInstance obtains the wrapped
                            // singleton while the singleton scope is still entered.
                            instance = createInstance(injectorLike.getInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Restores the saved scope state even when construction throws.
                        scopeSet.exitScope(state);
                    }
                }
            }
        }
        return instance;
    }

    public static Provider<ExperimentalPaddingStyleResolver> getProvider(InjectorLike injectorLike) {
        return new Provider_ExperimentalPaddingStyleResolver__com_facebook_feed_rows_styling_ExperimentalPaddingStyleResolver__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Inject
    public ExperimentalPaddingStyleResolver(DefaultPaddingStyleResolver defaultPaddingStyleResolver) {
        this.defaultResolver = defaultPaddingStyleResolver;
    }

    private static PaddingStyle$PaddingValues applyEdgeOffset(PaddingStyle$PaddingValues paddingValues, PaddingStyle paddingStyle) {
        if (paddingStyle.hasEdgeOffset()) {
            // A compact style adds (-8, -8, 0) with a zero horizontal padder; otherwise the style
            // adds (-4, -4, 0) with a (-4, 0) padder. Styles without an edge offset pass through
            // unchanged.
            paddingValues = paddingValues.add(paddingStyle.isCompact() ? COMPACT_EDGE_OFFSET : EDGE_OFFSET);
        }
        return paddingValues;
    }
}
