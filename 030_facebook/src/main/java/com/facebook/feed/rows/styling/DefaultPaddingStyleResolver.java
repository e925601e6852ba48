/*
 * Computes the padding for a feed row in four steps. It starts from the base style's values, runs
 * them through the style's horizontal padder, adds a negative offset for styles that use negative
 * padding, and finally adds a fixed increment for the row's position. Every vertical increment is
 * a multiple of BASE_SPACING (2), so changing that one constant scales all of them. The base-style
 * table comes from createStyles and is read through getStyles in the base class, and getInstance
 * shares one instance.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.HorizontalPadder$ConstantHorizontalPadder;
import com.facebook.feed.rows.styling.PaddingStyle$PaddingValues;
import com.facebook.feed.rows.styling.PaddingStyleResolver.BaseStyle;
import com.facebook.feed.util.FeedStoryUtil;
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
public class DefaultPaddingStyleResolver extends BasePaddingStyleResolver {
  private static volatile DefaultPaddingStyleResolver _UL_INSTANCE;

  /**
   * Unit for every vertical increment below; for example, SUBSTORY_TOP_PADDING_VALUES starts with
   * 4 * 2 = 8 and DIVIDER_PADDING_VALUES with 3 * 2 = 6.
   */
  private static final float BASE_SPACING = 2;
  private static final float SIDE_PADDING = 12;
  private static final HorizontalPadder ZERO_HORIZONTAL_PADDER = new HorizontalPadder$ConstantHorizontalPadder(0, 0);
  private static final PaddingStyle$PaddingValues TOP_PADDING_VALUES = new PaddingStyle$PaddingValues(
      BASE_SPACING, 0, 0, ZERO_HORIZONTAL_PADDER);
  private static final PaddingStyle$PaddingValues BOTTOM_PADDING_VALUES = new PaddingStyle$PaddingValues(
      0, BASE_SPACING, 0, ZERO_HORIZONTAL_PADDER);
  private static final PaddingStyle$PaddingValues SUBSTORY_TOP_PADDING_VALUES = new PaddingStyle$PaddingValues(
      4 * BASE_SPACING, 0, 0, ZERO_HORIZONTAL_PADDER);
  /**
   * After a substory the second value is 6 * 2 = 12 in a non-zero-padding view, and 3 * 2 = 6 in
   * the zero-padding variant below.
   */
  private static final PaddingStyle$PaddingValues SUBSTORY_BOTTOM_NON_ZERO_PADDING_VALUES = new PaddingStyle$PaddingValues(
      0, 6 * BASE_SPACING, 0, ZERO_HORIZONTAL_PADDER);
  private static final PaddingStyle$PaddingValues SUBSTORY_BOTTOM_ZERO_PADDING_VALUES = new PaddingStyle$PaddingValues(
      0, 3 * BASE_SPACING, 0, ZERO_HORIZONTAL_PADDER);
  /**
   * Used for negative-padding styles that are not zero-padding: -2 in each of the first two values
   * and a horizontal padder of (-2, 0).
   */
  private static final PaddingStyle$PaddingValues NEGATIVE_PADDING_VALUES = new PaddingStyle$PaddingValues(
      -BASE_SPACING, -BASE_SPACING, 0, new HorizontalPadder$ConstantHorizontalPadder(-BASE_SPACING, 0));
  /**
   * Used for negative-padding zero-padding styles: twice the offset, -4 in each of the first two
   * values, and no horizontal shift.
   */
  private static final PaddingStyle$PaddingValues NEGATIVE_ZERO_HORIZONTAL_PADDING_VALUES = new PaddingStyle$PaddingValues(
      -2 * BASE_SPACING, -2 * BASE_SPACING, 0, new HorizontalPadder$ConstantHorizontalPadder(0, 0));
  private static final PaddingStyle$PaddingValues DIVIDER_PADDING_VALUES = new PaddingStyle$PaddingValues(
      3 * BASE_SPACING, 0, 0, ZERO_HORIZONTAL_PADDER );

  @Inject
  public DefaultPaddingStyleResolver(FeedStoryUtil feedStoryUtil) {
    super(feedStoryUtil);
  }

  @Override
  public final PaddingStyle$PaddingValues resolvePaddingValues(
      PaddingStyle paddingStyle, BackgroundStyler.Position position) {
    // The base style must be one of the seven that createStyles puts in the map.
    PaddingStyle$PaddingValues stylePadding = getStyles().get(paddingStyle.getBaseStyle());

    // Order matters: the padder sees the raw base values, then the negative offset is added, then
    // the position increment, so the padder never sees either offset.
    HorizontalPadder horizontalPadder = paddingStyle.getHorizontalPadder();
    stylePadding = horizontalPadder.applyTo(stylePadding);
    stylePadding = applyHorizontalOffset(stylePadding, paddingStyle);

    // Example: DEFAULT at TOP starts from first and second values of 6 and 6, then adds
    // TOP_PADDING_VALUES, whose first value is 2.
    switch (position) {
      case TOP:
        stylePadding = stylePadding.add(TOP_PADDING_VALUES);
        break;
      case BOTTOM:
        stylePadding = stylePadding.add(BOTTOM_PADDING_VALUES);
        break;
      case SUBSTORY_TOP:
        stylePadding = stylePadding.add(SUBSTORY_TOP_PADDING_VALUES);
        break;
      case SUBSTORY_BOTTOM_FOR_NON_ZERO_PADDING_VIEW:
        stylePadding = stylePadding.add(SUBSTORY_BOTTOM_NON_ZERO_PADDING_VALUES);
        break;
      case SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW:
        stylePadding = stylePadding.add(SUBSTORY_BOTTOM_ZERO_PADDING_VALUES);
        break;
      case DIVIDER:
        stylePadding = stylePadding.add(DIVIDER_PADDING_VALUES);
        break;
      // MIDDLE and any other position not listed keep the style padding with no increment.
      default:
        break;
    }

    return stylePadding;
  }

  private static PaddingStyle$PaddingValues applyHorizontalOffset(PaddingStyle$PaddingValues stylePadding,
      PaddingStyle paddingStyle) {
    // Styles that do not use negative padding pass through unchanged, whatever their zero-padding
    // flag.
    if (paddingStyle.usesNegativePadding()) {
      PaddingStyle$PaddingValues negativePadding = paddingStyle.isZeroPadding() ?
          NEGATIVE_ZERO_HORIZONTAL_PADDING_VALUES: NEGATIVE_PADDING_VALUES;
      stylePadding = stylePadding.add(negativePadding);
    }

    return stylePadding;
  }

  @Override
  protected final EnumMap<PaddingStyleResolver.BaseStyle, PaddingStyle$PaddingValues> createStyles() {
    EnumMap<BaseStyle, PaddingStyle$PaddingValues> result = Maps.newEnumMap(BaseStyle.class);
    result.put(BaseStyle.LEGACY_DEFAULT,
        new PaddingStyle$PaddingValues(0, 0, 0, new HorizontalPadder$ConstantHorizontalPadder(SIDE_PADDING * 2, SIDE_PADDING)));
    result.put(BaseStyle.STORY_EDGE,
        new PaddingStyle$PaddingValues(0, 0, 0, new HorizontalPadder$ConstantHorizontalPadder(SIDE_PADDING, 0)));
    result.put(BaseStyle.LEGACY_ZERO, new PaddingStyle$PaddingValues(0, 0, 0, ZERO_HORIZONTAL_PADDER));
    result.put(BaseStyle.DEFAULT,
        new PaddingStyle$PaddingValues(3 * BASE_SPACING, 3 * BASE_SPACING, 0, new HorizontalPadder$ConstantHorizontalPadder(SIDE_PADDING * 2, SIDE_PADDING)));
    result.put(BaseStyle.DEFAULT_TEXT,
        new PaddingStyle$PaddingValues(3 * BASE_SPACING, 1 * BASE_SPACING, 0, new HorizontalPadder$ConstantHorizontalPadder(SIDE_PADDING * 2, SIDE_PADDING)));
    result.put(BaseStyle.ZERO, new PaddingStyle$PaddingValues(3 * BASE_SPACING, 3 * BASE_SPACING, 0, ZERO_HORIZONTAL_PADDER));
    result.put(BaseStyle.DEFAULT_HEADER,
        new PaddingStyle$PaddingValues(BASE_SPACING, BASE_SPACING, 0, new HorizontalPadder$ConstantHorizontalPadder(SIDE_PADDING, SIDE_PADDING)));
    return result;
  }

  public final float getBaseSpacing() {
    return BASE_SPACING;
  }

  @Override
  public final float getDividerThickness() {
    // A fixed 2.0f, not derived from BASE_SPACING.
    return 2.0f;
  }

  // CHECKSTYLE:OFF Injector

  public static DefaultPaddingStyleResolver getInstance(
      final @Nullable InjectorLike injector) {
    // Double-checked locking on the volatile field; with a null injector and no instance yet, this
    // returns null.
    if (_UL_INSTANCE == null) {
      synchronized (DefaultPaddingStyleResolver.class) {
        if (_UL_INSTANCE == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte totterScope = scopeSet.enterSingletonScope();
          try {
            final SingletonScope singletonScope = injector.
                getInstance(SingletonScope.class);
            final InjectorThreadStack injectorThreadStack = singletonScope.
                enterScope();
            try {
              // Built from the application injector while inside singleton scope; both scopes are
              // exited in finally blocks even if creation throws.
              _UL_INSTANCE =
                  create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(totterScope);
          }

        }
      }
    }
    return _UL_INSTANCE;
  }

  public static Provider<DefaultPaddingStyleResolver> getProvider(
      final InjectorLike injector) {
    return new Provider_DefaultPaddingStyleResolver__com_facebook_feed_rows_styling_DefaultPaddingStyleResolver__INJECTED_BY_TemplateInjector(injector);
  }

  private static DefaultPaddingStyleResolver create(
      final InjectorLike injector) {
    return new DefaultPaddingStyleResolver(FeedStoryUtil.getInstance(injector));
  }

  // CHECKSTYLE:ON
}
