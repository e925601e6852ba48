/*
 * Supplies the base padding table for feed row styles and computes per-position padding from it.
 * createStyleValues builds the table of base styles; getPaddingValues looks up the style's entry
 * through getStyleValues and adds the style's extra values, an inset adjustment and a
 * level-dependent position offset. getPositionedPaddingValues turns that result into offsets from
 * the row edge: fixed values at some ends, and otherwise the computed padding minus 12, floored at
 * 0. ExperimentalPaddingStyleResolver takes its base values and several answers from this resolver
 * too, so changes here reach both.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.EnumMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DefaultPaddingStyleResolver extends BasePaddingStyleResolver {
    /**
     * Picked by applyInset: compact inset styles take doubleInsetPaddingValues (4 off top and
     * bottom), other inset styles this one (2 off top and bottom, -2 as the padder's first value).
     */
    private static final PaddingStyle$PaddingValues insetPaddingValues = new PaddingStyle$PaddingValues(-2.0f, -2.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(-2.0f, 0.0f));
    private static final PaddingStyle$PaddingValues doubleInsetPaddingValues = new PaddingStyle$PaddingValues(-4.0f, -4.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(0.0f, 0.0f));
    private static final HorizontalPadder noHorizontalPadder = new HorizontalPadder$ConstantHorizontalPadder(0.0f, 0.0f);
    /**
     * Level 0 takes the first* values (2 top or 2 bottom), level 1 the larger ones (8 top, and 12
     * bottom or 6 when compact).
     */
    private static final PaddingStyle$PaddingValues firstTopPaddingValues = new PaddingStyle$PaddingValues(2.0f, 0.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues firstBottomPaddingValues = new PaddingStyle$PaddingValues(0.0f, 2.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues topPaddingValues = new PaddingStyle$PaddingValues(8.0f, 0.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues bottomPaddingValues = new PaddingStyle$PaddingValues(0.0f, 12.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues bottomCompactPaddingValues = new PaddingStyle$PaddingValues(0.0f, 6.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues dividerTopPaddingValues = new PaddingStyle$PaddingValues(6.0f, 0.0f, 0.0f, noHorizontalPadder);
    private static final PaddingStyle$PaddingValues dividerBottomPaddingValues = new PaddingStyle$PaddingValues(2.0f, 6.0f, 0.0f, noHorizontalPadder);
    private static volatile DefaultPaddingStyleResolver instance = null;

    private static DefaultPaddingStyleResolver createInstance(InjectorLike injectorLike) {
        return new DefaultPaddingStyleResolver((FeedStoryUtil) FeedStoryUtil.getInstance(injectorLike));
    }

    @Override
    protected final EnumMap<PaddingStyleResolver.BaseStyle, PaddingStyle$PaddingValues> createStyleValues() {
        EnumMap<PaddingStyleResolver.BaseStyle, PaddingStyle$PaddingValues> enumMap = Maps.newEnumMap(PaddingStyleResolver.BaseStyle.class);
        // Each entry gives top, bottom, a third value left at 0 and a horizontal padder; the
        // LEGACY_* styles and STORY_EDGE have no vertical padding.
        enumMap.put(PaddingStyleResolver.BaseStyle.LEGACY_DEFAULT, new PaddingStyle$PaddingValues(0.0f, 0.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(24.0f, 12.0f)));
        enumMap.put(PaddingStyleResolver.BaseStyle.STORY_EDGE, new PaddingStyle$PaddingValues(0.0f, 0.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(12.0f, 0.0f)));
        enumMap.put(PaddingStyleResolver.BaseStyle.LEGACY_ZERO, new PaddingStyle$PaddingValues(0.0f, 0.0f, 0.0f, noHorizontalPadder));
        // DEFAULT and ZERO both have 6 top and 6 bottom and differ only in the padder;
        // DEFAULT_TEXT trims the bottom to 2.
        enumMap.put(PaddingStyleResolver.BaseStyle.DEFAULT, new PaddingStyle$PaddingValues(6.0f, 6.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(24.0f, 12.0f)));
        enumMap.put(PaddingStyleResolver.BaseStyle.DEFAULT_TEXT, new PaddingStyle$PaddingValues(6.0f, 2.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(24.0f, 12.0f)));
        enumMap.put(PaddingStyleResolver.BaseStyle.ZERO, new PaddingStyle$PaddingValues(6.0f, 6.0f, 0.0f, noHorizontalPadder));
        enumMap.put(PaddingStyleResolver.BaseStyle.DEFAULT_HEADER, new PaddingStyle$PaddingValues(2.0f, 2.0f, 0.0f, new HorizontalPadder$ConstantHorizontalPadder(12.0f, 12.0f)));
        return enumMap;
    }

    /**
     * Same steps as ExperimentalPaddingStyleResolver with half-size offsets; level i must be 0 or
     * 1, otherwise checkArgument throws IllegalArgumentException.
     */
    @Override
    public final PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle, BackgroundStyler.Position position, int i) {
        Preconditions.checkArgument(i >= 0 && i <= 1);
        PaddingStyle$PaddingValues paddingValues = (PaddingStyle$PaddingValues) getStyleValues().get(paddingStyle.getBaseStyle());
        // Extra values first, then the inset, then the position offset.
        PaddingStyle$PaddingValues adjustedValues = paddingStyle.getExtraPaddingValues().add(paddingValues);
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
                return adjustedValues.add(getTopPaddingValues(i)).add(getBottomPaddingValues(i, paddingStyle));
            default:
                break;
        }
        // Positions without a case, such as MIDDLE, return the base, extra and inset values with
        // no position offset.
        return adjustedValues;
    }

    private static PaddingStyle$PaddingValues getTopPaddingValues(int i) {
        return i == 0 ? firstTopPaddingValues : topPaddingValues;
    }

    private static PaddingStyle$PaddingValues getBottomPaddingValues(int i, PaddingStyle paddingStyle) {
        return i == 0 ? firstBottomPaddingValues : paddingStyle.isCompact() ? bottomCompactPaddingValues : bottomPaddingValues;
    }

    private static PaddingStyle$PaddingValues applyInset(PaddingStyle$PaddingValues paddingValues, PaddingStyle paddingStyle) {
        if (!paddingStyle.isInset()) {
            return paddingValues;
        }
        return paddingValues.add(paddingStyle.isCompact() ? doubleInsetPaddingValues : insetPaddingValues);
    }

    /**
     * Rebuilds the padding relative to the row edge; for example a MIDDLE row whose computed top
     * is 20 gets top 8, while a TOP row gets top 2 whatever was computed.
     */
    @Override
    public final PaddingStyle$PaddingValues getPositionedPaddingValues(PaddingStyle paddingStyle, BackgroundStyler.Position position, int i) {
        PaddingStyle$PaddingValues paddingValues = getPaddingValues(paddingStyle, position, i);
        // The third value is set to 0 whatever the computed padding held.
        return new PaddingStyle$PaddingValues(getPositionedTop(paddingValues, position), getPositionedBottom(paddingValues, position), 0.0f, getPositionedHorizontalPadder(paddingValues));
    }

    /**
     * TOP and DIVIDER_BOTTOM use a fixed top of 2; every other position takes the computed top
     * less the edge padding.
     */
    private static float getPositionedTop(PaddingStyle$PaddingValues paddingValues, BackgroundStyler.Position position) {
        switch (position) {
            case TOP:
            case DIVIDER_BOTTOM:
                return 2.0f;
            default:
                return subtractEdgePadding(paddingValues.getTop());
        }
    }

    /**
     * BOTTOM uses a fixed 2 and DIVIDER_BOTTOM 1; every other position takes the computed bottom
     * less the edge padding.
     */
    private static float getPositionedBottom(PaddingStyle$PaddingValues paddingValues, BackgroundStyler.Position position) {
        switch (position) {
            case BOTTOM:
                return 2.0f;
            case DIVIDER_BOTTOM:
                return 1.0f;
            default:
                return subtractEdgePadding(paddingValues.getBottom());
        }
    }

    /**
     * The new padder is built from getPadding(0) less the edge, floored at 0, and from
     * getPadding(1) - getPadding(0); for example 24 and 12 give 12 and -12, while 6 and 6 give 0
     * and 0.
     */
    private static HorizontalPadder getPositionedHorizontalPadder(PaddingStyle$PaddingValues paddingValues) {
        HorizontalPadder padder = paddingValues.getHorizontalPadder();
        return new HorizontalPadder$ConstantHorizontalPadder(subtractEdgePadding(padder.getPadding(0)), padder.getPadding(1) - padder.getPadding(0));
    }

    /**
     * Removes a 12-unit edge and clamps at zero: 20 becomes 8, and 8 becomes 0.
     */
    private static float subtractEdgePadding(float f) {
        return Math.max(f - 12.0f, 0.0f);
    }

    @Override
    public final float getDividerThickness() {
        return 2.0f;
    }

    /**
     * The FeedStoryUtil is handed on to BasePaddingStyleResolver.
     */
    @Inject
    public DefaultPaddingStyleResolver(FeedStoryUtil feedStoryUtil) {
        super(feedStoryUtil);
    }

    /**
     * Double-checked, scope-wrapped lazy creation like the other singletons; with a null injector
     * and no instance yet it returns null, and FeedStoryUtil comes from the application injector.
     */
    public static DefaultPaddingStyleResolver getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (DefaultPaddingStyleResolver.class) {
                if (instance == null && injectorLike != null) {
                    // Creates the singleton inside the singleton scope, then restores the previous scopes.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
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

    public static Provider<DefaultPaddingStyleResolver> getProvider(InjectorLike injectorLike) {
        return new Provider_DefaultPaddingStyleResolver__com_facebook_feed_rows_styling_DefaultPaddingStyleResolver__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
