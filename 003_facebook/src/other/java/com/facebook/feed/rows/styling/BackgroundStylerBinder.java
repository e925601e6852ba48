/*
 * Computes a feed row's background drawable and padding and applies them to a View. bind must run
 * before applyToView. bind resolves a position, turns the padding style for that position and the
 * story's rendering depth into pixel padding, then builds a base drawable and wraps it in up to
 * two inset overlay layers. applyToView only copies those cached results onto the view. The
 * rendering depth and the unseen-fringing flag are fixed in the constructor, while position,
 * padding and drawable are recomputed on every bind. Without a story, the depth is 0 and the
 * default drawable is used.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Preconditions;

public class BackgroundStylerBinder extends BaseBinder<View> {
  private static final String LOG_TAG = BackgroundStylerBinder.class.getSimpleName();

  // Background specific details
  private final int topLayerResId;
  /**
   * Together with topLayerResId, these are drawable resource ids for the overlay layers. Only
   * values above 0 add a layer, so the -1 the factory passes for position binders adds none.
   */
  private final int bottomLayerResId;
  private final BackgroundResourceResolver resourceResolver;

  // For calculating position
  private final BackgroundStyler.Position legacyPosition;
  /**
   * When it is non-null and useLegacyPosition is true, this becomes the resolved position
   * directly, bypassing the position resolver and the mismatch report.
   */
  private final BackgroundStyler.Position secondaryPosition;
  /**
   * When false, legacyPosition is used as is. When true, the position comes from secondaryPosition
   * or is computed by positionResolver.
   */
  private final boolean useLegacyPosition;
  private final PositionResolver positionResolver;
  private final FbErrorReporter errorReporter;

  // For calculating padding
  private final PaddingStyle paddingStyle;
  private final PaddingStyleResolver paddingStyleResolver;
  private final Context context;

  // For calculating rendering depth
  private final FeedStoryUtil feedStoryUtil;

  // For dealing with seen/unseen state and fringing
  private final SeenStateUtil seenStateUtil;
  private final UnseenStoryFringingManager fringingManager;

  /**
   * Null for binders built by the factory's createBinder, which also passes null for
   * feedStoryUtil, fringingManager and seenStateUtil. Every use of those helpers sits behind the
   * story or fringingManager null checks.
   */
  private final GraphQLStory story;
  private int renderingDepth;
  private boolean showUnseenFringing;

  /**
   * Set on each bind and read by computePadding, applyBackgrounds and the layer helpers. These
   * fields stay zero or null until the first bind.
   */
  private BackgroundStyler.Position resolvedPosition;
  private int paddingLeft;
  private int paddingTop;
  private int paddingRight;
  private int paddingBottom;
  private Drawable backgroundDrawable;

  public BackgroundStylerBinder(
      Context context,
      FbErrorReporter errorReporter,
      PositionResolver positionResolver,
      BackgroundResourceResolver resourceResolver,
      PaddingStyleResolver paddingStyleResolver,
      PaddingStyle paddingStyle,
      BackgroundStyler.Position legacyPosition,
      BackgroundStyler.Position secondaryPosition,
      int topLayerResId,
      int bottomLayerResId,
      boolean useLegacyPosition,
      GraphQLStory story,
      FeedStoryUtil feedStoryUtil,
      UnseenStoryFringingManager fringingManager,
      SeenStateUtil seenStateUtil) {
    this.context = context;
    this.errorReporter = errorReporter;
    this.positionResolver = positionResolver;
    this.resourceResolver = resourceResolver;
    this.paddingStyleResolver = paddingStyleResolver;
    this.paddingStyle = paddingStyle;
    this.legacyPosition = legacyPosition;
    this.secondaryPosition = secondaryPosition;
    this.topLayerResId = topLayerResId;
    this.bottomLayerResId = bottomLayerResId;
    this.useLegacyPosition = useLegacyPosition;
    this.story = story;
    this.feedStoryUtil = feedStoryUtil;
    this.fringingManager = fringingManager;
    this.seenStateUtil = seenStateUtil;

    // Read once here, so the binder keeps using this value even if the manager's enabled flag
    // later changes.
    this.showUnseenFringing =
        fringingManager != null && fringingManager.isEnabled();
    // Computed once per binder; a binder without a story gets depth 0.
    updateRenderingDepth();
  }

  private void updateRenderingDepth() {
    renderingDepth = story != null ? feedStoryUtil.getRenderingDepth(story) : 0;
  }

  @Override
  public final void bind(BinderContext context) {
    // The order matters: padding needs the resolved position, and the top-layer insets reuse the
    // padding computed just before.
    resolvePosition(context);
    computePadding();
    applyBackgrounds();
  }

  @Override
  public final void applyToView(View view) {
    // If bind has not run yet, this sets a null drawable and zero padding.
    view.setBackgroundDrawable(backgroundDrawable);
    view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }

  private void resolvePosition(BinderContext context) {
    // For example, with useLegacyPosition false and legacyPosition BOTTOM, the result is BOTTOM
    // without consulting the resolver or reporting anything.
    if (!useLegacyPosition) {
      resolvedPosition = legacyPosition;
    } else {
      if (secondaryPosition != null) {
        resolvedPosition = secondaryPosition;
      } else {
        // A binder without a story falls back to MIDDLE instead of calling the resolver.
        resolvedPosition = story != null
            ? (positionResolver.resolvePosition(context, story, renderingDepth))
            : BackgroundStyler.Position.MIDDLE;

        // Report calculated positions that differ from the legacy one in an unexpected way
        if (resolvedPosition != legacyPosition && legacyPosition != null &&
            !isLegacyPositionMismatch()) {
          // For example, legacy TOP with computed MIDDLE is reported. Legacy TOP with computed
          // DIVIDER_BOTTOM is one of the pairs in isLegacyPositionMismatch and is skipped. A null
          // legacy position is never compared.
          SoftError error = SoftError.newBuilder(
              StringFormatUtil.format(
                  LOG_TAG + " position calculation: " +
                  "legacy:%s calculate:%s",
                  legacyPosition.name(),
                  resolvedPosition.name()),
              "different position detected")
              .setEnabled(true)
              .build();
          errorReporter.report(error);
        }
      }
    }
  }

  private boolean isLegacyPositionMismatch() {
    // True only for the five legacy/computed pairs listed; resolvePosition skips the soft error
    // exactly when this returns true.
    return (legacyPosition == BackgroundStyler.Position.TOP &&
        resolvedPosition == BackgroundStyler.Position.DIVIDER_BOTTOM) ||
        (legacyPosition == BackgroundStyler.Position.DIVIDER_TOP &&
        resolvedPosition == BackgroundStyler.Position.MIDDLE) ||
        (legacyPosition == BackgroundStyler.Position.BOTTOM &&
        resolvedPosition == BackgroundStyler.Position.MIDDLE) ||
        (legacyPosition == BackgroundStyler.Position.TOP &&
        resolvedPosition == BackgroundStyler.Position.DIVIDER_BOTTOM_NON_TOP) ||
        (legacyPosition == BackgroundStyler.Position.MIDDLE &&
        resolvedPosition == BackgroundStyler.Position.BOX);
  }
  private void computePadding() {
    // The values are chosen for the style at the resolved position and depth. The horizontal
    // padding is itself depth-dependent and is evaluated at the same depth.
    PaddingStyle$PaddingValues paddingValues = paddingStyleResolver.getPositionPaddingValues(
        paddingStyle,
        resolvedPosition,
        renderingDepth);
    float paddingLeftDp = paddingValues.getHorizontalPadding().getValue(renderingDepth);
    paddingLeft = toPixels(paddingLeftDp);
    // Right padding is the left amount plus the extra right amount, converted together: 12 dp left
    // with 4 dp extra gives 16 dp on the right.
    paddingRight = toPixels(paddingLeftDp + paddingValues.getExtraRightPadding());
    paddingTop = toPixels(paddingValues.getTopPadding());
    paddingBottom = toPixels(paddingValues.getBottomPadding());
    Preconditions.checkArgument(paddingTop >= 0 && paddingBottom >= 0 && paddingLeft >= 0 &&
        paddingRight >= 0);
  }

  private int toPixels(float dp) {
    // Negative results are clamped to 0, so a negative dp value yields no padding rather than a
    // negative one.
    return Math.max(0, SizeUtil.dpToPx(context, dp));
  }

  private void applyBackgrounds() {
    Drawable baseBackground = createBaseDrawable();
    // The top layer is inset by the view padding. The bottom layer then wraps that result with its
    // own insets, so its drawable ends up as the last layer of the outer LayerDrawable.
    backgroundDrawable = withTopLayer(topLayerResId, baseBackground);
    backgroundDrawable = withBottomLayer(bottomLayerResId, backgroundDrawable);
  }

  private Drawable createBaseDrawable() {
    Drawable drawable;
    if (story == null) {
      // Position binders take this branch; the default resolver maps it to depth 0 and
      // SEEN_AND_READ.
      drawable = resourceResolver.getDefaultDrawable(context.getResources(), resolvedPosition);
    } else {
      if (fringingManager == null) {
        // Without a fringing manager, the story's seen state is not consulted at all.
        drawable =
            resourceResolver.getDrawableForDepth(context.getResources(), resolvedPosition, renderingDepth);
      } else {
        // With fringing off, the drawable is requested as SEEN_AND_READ regardless of the story's
        // actual seen state.
        drawable =
            resourceResolver.getDrawable(
                context.getResources(),
                resolvedPosition,
                renderingDepth,
                showUnseenFringing
                    ? seenStateUtil.getSeenState(story)
                    : GraphQLStorySeenState.SEEN_AND_READ);
        if (showUnseenFringing) {
          // Registered only when fringing is shown, handing the manager the drawable produced on
          // this bind.
          fringingManager.registerDrawable(story, drawable);
        }
      }
    }
    return drawable;
  }

  private Drawable withTopLayer(final int topLayer,final Drawable standardBackground) {
    // An id of 0 or below adds no layer. Above 0 it is passed to getDrawable as a resource id.
    if (topLayer > 0) {
      // topLayer is used here as a resource id. The layer is inset by the padding fields, so
      // computePadding must already have run in this bind.
      Drawable topLayerDrawable = context.getResources().getDrawable(topLayer);
      return createInsetLayer(
          standardBackground, topLayerDrawable, paddingLeft, paddingTop,
          paddingRight, paddingBottom);
    } else {
      return standardBackground;
    }
  }

  private Drawable withBottomLayer(final int bottomLayerId,final Drawable standardBackground) {
    if (bottomLayerId > 0) {
      Drawable bottomLayerDrawable = context.getResources().getDrawable(bottomLayerId);
      // The bottom-layer insets come from a separate resolver call rather than from the view
      // padding, and are converted with the same rules as computePadding.
      PaddingStyle$PaddingValues paddingValues =
          paddingStyleResolver.getBottomLayerPaddingValues(paddingStyle, resolvedPosition, renderingDepth);
      float paddingLeftDp = paddingValues.getHorizontalPadding().getValue(renderingDepth);
      int bottomLayerPaddingLeft = toPixels(paddingLeftDp);
      int bottomLayerPaddingRight = toPixels(paddingLeftDp + paddingValues.getExtraRightPadding());
      int bottomLayerPaddingTop = toPixels(paddingValues.getTopPadding());
      int bottomLayerPaddingBottom = toPixels(paddingValues.getBottomPadding());
      return createInsetLayer(
          standardBackground, bottomLayerDrawable, bottomLayerPaddingLeft, bottomLayerPaddingTop,
          bottomLayerPaddingRight, bottomLayerPaddingBottom);
    } else {
      return standardBackground;
    }
  }

  private static LayerDrawable createInsetLayer(
      final Drawable standardBackground,
      final Drawable overlay,
      int left,
      int top,
      int right,
      int bottom) {
    // The existing background goes first and the overlay second. Insets apply only to the overlay
    // (the last layer), so the background keeps its full size.
    Drawable[] layers = new Drawable[2];
    layers[0] = standardBackground;
    layers[1] = overlay;
    LayerDrawable inset = new LayerDrawable(layers);
    inset.setLayerInset(inset.getNumberOfLayers() - 1, left, top, right, bottom);
    return inset;
  }

  @Override
  public String toString() {
    // Shows the padding from the most recent bind, or zeros before the first bind.
    return
        "Padding: (left " + paddingLeft +
        " right " + paddingRight +
        " top " + paddingTop +
        " bottom " + paddingBottom + ")" +
        " PaddingStyle:" + paddingStyle.toString() +
        "  RenderingDepth:" + renderingDepth;
  }
}
