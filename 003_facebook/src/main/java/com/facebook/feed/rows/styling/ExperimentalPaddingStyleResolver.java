/*
 * Computes padding values for feed rows, taking base styles from DefaultPaddingStyleResolver and
 * adding its own larger inset and position offsets. getPaddingValues builds its result in a fixed
 * order: the base style's values, plus the style's extra values, plus an inset adjustment, plus a
 * position offset picked by nesting level 0 or 1. The static PaddingValues constants hold those
 * offsets and are shared by all calls. Positions it has no case for, style-only padding,
 * positioned padding and left padding are handed unchanged to the wrapped default resolver.
 */
package com.facebook.feed.rows.styling;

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
    /**
     * Applied by applyInset to non-compact inset styles; doubleInsetPaddingValues goes to compact
     * ones. Each is twice the matching value in DefaultPaddingStyleResolver.
     */
    private static final PaddingStyle$PaddingValues insetPaddingValues = new PaddingStyle$PaddingValues(-4.0f, -4.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(-4.0f, 0.0f));
    private static final PaddingStyle$PaddingValues doubleInsetPaddingValues = new PaddingStyle$PaddingValues(-8.0f, -8.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(0.0f, 0.0f));
    private static final HorizontalPadder noHorizontalPadder = new HorizontalPadder$ConstantHorizontalPadder(0.0f, 0.0f);
    /**
     * The first* values apply at level 0, the others at level 1; for example a TOP row gets 4
     * extra top at level 0 and 10 at level 1.
     */
    private static final PaddingStyle$PaddingValues firstTopPaddingValues = new PaddingStyle$PaddingValues(4.0f, 0.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues firstBottomPaddingValues = new PaddingStyle$PaddingValues(0.0f, 4.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues topPaddingValues = new PaddingStyle$PaddingValues(10.0f, 0.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues bottomPaddingValues = new PaddingStyle$PaddingValues(0.0f, 12.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues bottomCompactPaddingValues = new PaddingStyle$PaddingValues(0.0f, 6.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues dividerTopPaddingValues = new PaddingStyle$PaddingValues(6.0f, 0.0f, 0.0f, noHorizontalPadder);
    /**
     * Divider offsets do not depend on the level: DIVIDER_BOTTOM adds 4 top and 6 bottom,
     * DIVIDER_TOP 6 top.
     */
    private static final PaddingStyle$PaddingValues dividerBottomPaddingValues = new PaddingStyle$PaddingValues(4.0f, 6.0f, 0.0f, noHorizontalPadder);
    private static volatile ExperimentalPaddingStyleResolver instance = null;
    /**
     * Supplies the base style table and answers the queries and positions this class does not
     * handle itself.
     */
    private DefaultPaddingStyleResolver defaultPaddingStyleResolver;

    private static ExperimentalPaddingStyleResolver createInstance(InjectorLike injectorLike) {
        return new ExperimentalPaddingStyleResolver(DefaultPaddingStyleResolver.getInstance(injectorLike));
    }

    /**
     * The row's depth reaches its side padding through the padder, so positions take the values
     * of the outermost level here.
     */
    @Override
    public final PaddingStyle$PaddingValues resolvePaddingValues(PaddingStyle paddingStyle, BackgroundStyler.Position position) {
        return getPaddingValues(paddingStyle, position, 0);
    }

    public final PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle, BackgroundStyler.Position position, int i) {
        // Level i must be 0 or 1; anything else makes checkArgument throw
        // IllegalArgumentException.
        Preconditions.checkArgument(i >= 0 && i <= 1);
        // Base values come from the default resolver's table, so base styles match the default
        // resolver's.
        PaddingStyle$PaddingValues paddingValues = this.defaultPaddingStyleResolver.getStyles().get(paddingStyle.getBaseStyle());
        PaddingStyle$PaddingValues adjustedValues = paddingStyle.getExtraPaddingValues().add(paddingValues);
        // The inset goes on after the extra values and before the position offset.
        adjustedValues = applyInset(adjustedValues, paddingStyle);
        switch (position) {
            case TOP:
                return adjustedValues.add(getTopPaddingValues(i));
            case BOTTOM:
                return adjustedValues.add(getBottomPaddingValues(i, paddingStyle));
            case DIVIDER_TOP:
                return adjustedValues.add(dividerTopPaddingValues);
            case DIVIDER_BOTTOM:
                return adjustedValues.add(dividerBottomPaddingValues);
            case BOX:
                // BOX takes offsets at both ends; for example a compact style at level 1 gets 10
                // top and 6 bottom.
                return adjustedValues.add(getTopPaddingValues(i)).add(getBottomPaddingValues(i, paddingStyle));
            // Any other position, such as MIDDLE, drops the values computed above and takes the
            // default resolver's result for the same style and position.
            default:
                return this.defaultPaddingStyleResolver.resolvePaddingValues(paddingStyle, position);
        }
    }

    private static PaddingStyle$PaddingValues getTopPaddingValues(int i) {
        return i == 0 ? firstTopPaddingValues : topPaddingValues;
    }

    private static PaddingStyle$PaddingValues getBottomPaddingValues(int i, PaddingStyle paddingStyle) {
        // Level 1 bottom is 6 for compact styles and 12 otherwise; level 0 is 4 either way.
        return i == 0 ? firstBottomPaddingValues : paddingStyle.isCompact() ? bottomCompactPaddingValues : bottomPaddingValues;
    }

    @Override
    public final PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle) {
        return this.defaultPaddingStyleResolver.getPaddingValues(paddingStyle);
    }

    /**
     * The level argument is not read; the result depends only on style and position.
     */
    public final PaddingStyle$PaddingValues getPositionedPaddingValues(PaddingStyle paddingStyle, BackgroundStyler.Position position, int i) {
        return this.defaultPaddingStyleResolver.resolvePaddingValues(paddingStyle, position);
    }

    @Override
    public final int getLeftPaddingPx(PaddingStyle paddingStyle, FeedUnit feedUnit, float f) {
        return this.defaultPaddingStyleResolver.getLeftPaddingPx(paddingStyle, feedUnit, f);
    }

    /**
     * Returns the input unchanged unless the style is inset; compact inset styles take off 8 at
     * top and bottom with no horizontal offset, others 4 with -4 as the padder's first value.
     */
    private static PaddingStyle$PaddingValues applyInset(PaddingStyle$PaddingValues paddingValues, PaddingStyle paddingStyle) {
        if (!paddingStyle.isInset()) {
            return paddingValues;
        }
        return paddingValues.add(paddingStyle.isCompact() ? doubleInsetPaddingValues : insetPaddingValues);
    }

    /**
     * Twice the default resolver's thickness of 2.
     */
    @Override
    public final float getDividerThickness() {
        return 4.0f;
    }

    @Inject
    public ExperimentalPaddingStyleResolver(DefaultPaddingStyleResolver defaultPaddingStyleResolver) {
        this.defaultPaddingStyleResolver = defaultPaddingStyleResolver;
    }

    /**
     * Same double-checked, scope-wrapped creation as the other singletons; the wrapped
     * DefaultPaddingStyleResolver is fetched from the application injector while inside the
     * singleton scope.
     */
    public static ExperimentalPaddingStyleResolver getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (ExperimentalPaddingStyleResolver.class) {
                if (instance == null && injectorLike != null) {
                    // Creates the singleton inside the singleton scope, then restores the previous scopes.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    public static Provider<ExperimentalPaddingStyleResolver> getProvider(InjectorLike injectorLike) {
        return new Provider_ExperimentalPaddingStyleResolver__com_facebook_feed_rows_styling_ExperimentalPaddingStyleResolver__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
