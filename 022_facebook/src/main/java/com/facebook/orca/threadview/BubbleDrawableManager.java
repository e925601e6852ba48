/*
 * Builds, caches and reshapes the background drawable for one message-bubble type fixed at
 * construction. With the Neue flag on, getDrawable builds the drawable once from rounded-rect
 * ShapeDrawables, wrapping them in pressed/selected state lists or a pending-and-sent drawable,
 * and records every shape in shapeDrawables. setRowItemGrouping and the stroke methods then change
 * those recorded shapes in place, so the change reaches the drawable already handed out. With the
 * flag off, drawables come from resources and grouping is ignored. Corner radii depend on the type
 * and the current grouping.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.facebook.R;
import com.facebook.inject.Assisted;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.deliveryreceipt.IsNewSendingStatesUIEnabled;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class BubbleDrawableManager {
  /**
   * Shared zero inset for shapes that must not pad their content, such as masks and the pending
   * layer.
   */
  private static final Rect EMPTY_PADDING = new Rect();

  private final BubbleDrawableManager$BubbleType bubbleType;
  private final PendingAndSentDrawableProvider pendingAndSentDrawableProvider;
  private final Resources resources;
  private final Provider<Boolean> isNeueModeEnabled;
  private final Provider<Boolean> isNewSendingStatesUIEnabled;

  private RowItemGrouping rowItemGrouping;
  /**
   * Every ShapeDrawable made by createShapeDrawable, including each state of a state list; the
   * grouping and stroke methods walk this list, so a shape left out would keep its old corners and
   * stroke.
   */
  private final List<ShapeDrawable> shapeDrawables;

  /**
   * Built lazily in Neue mode and then reused; null until the first Neue getDrawable call.
   */
  private Drawable bubbleDrawable;
  /**
   * Cached drawable for the own text bubble outside Neue mode, created once by
   * ensurePendingAndSent.
   */
  private PendingAndSentDrawable pendingAndSentDrawable;
  /**
   * Set in ensureBubbleDrawable before any padded shape is built, since createShapeDrawable reads
   * it.
   */
  private Rect padding;

  @Inject
  public BubbleDrawableManager(
      @Assisted BubbleDrawableManager$BubbleType bubbleType,
      PendingAndSentDrawableProvider pendingAndSentDrawableProvider,
      Resources resources,
      @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabled,
      @IsNewSendingStatesUIEnabled Provider<Boolean> isNewSendingStatesUIEnabled) {
    this.bubbleType = bubbleType;
    this.pendingAndSentDrawableProvider = pendingAndSentDrawableProvider;
    this.resources = resources;
    this.isNeueModeEnabled = isNeueModeEnabled;
    this.isNewSendingStatesUIEnabled = isNewSendingStatesUIEnabled;

    // DEFAULT rounds all four corners until a grouping is set.
    this.rowItemGrouping = RowItemGrouping.DEFAULT;
    this.shapeDrawables = Lists.newArrayList();
  }

  public void setRowItemGrouping(RowItemGrouping rowItemGrouping) {
    // squarer corners are only rendered in Neue mode
    if (!isNeueModeEnabled.get()) {
      // Outside Neue mode the grouping is not stored, so the field keeps its previous value.
      return;
    }

    // The field must change first because getCornerRadii reads it; if nothing is built yet, only
    // the field changes and the radii apply when getDrawable builds the shapes.
    this.rowItemGrouping = rowItemGrouping;
    for (ShapeDrawable shapeDrawable : shapeDrawables) {
      BetterRoundRectShape shape = (BetterRoundRectShape) shapeDrawable.getShape();

      // masks round their inner rect, other bubbles their outer rect
      if (!isMaskType()) {
        shape.setOuterRadii(getCornerRadii());
      } else {
        shape.setInnerRadii(getCornerRadii());
      }

      // Setting the same, changed shape again makes the ShapeDrawable refresh with the new radii.
      shapeDrawable.setShape(shape);
    }
  }

  public void clearStroke() {
    // Color 0 is fully transparent, so the stroke keeps its width but draws nothing.
    setStrokeColor(0);
  }

  public void applyMaskStroke() {
    // Puts back the mask stroke color that createShape gives masks; it is applied to every
    // recorded shape, mask or not.
    setStrokeColor(resources.getColor(R.color.orca_convo_bubble_mask_stroke));
  }

  /**
   * Does nothing before the drawable is built, because shapeDrawables is still empty.
   */
  private void setStrokeColor(int strokeColor) {
    for (ShapeDrawable shapeDrawable : shapeDrawables) {
      BetterRoundRectShape shape = (BetterRoundRectShape) shapeDrawable.getShape();
      setShapeStrokeColor(shape, strokeColor);
      shapeDrawable.setShape(shape);
    }
  }

  public Drawable getDrawable() {
    // The flag is read on every call; with it off, each call resolves a new resource drawable,
    // except the own text bubble, whose drawable is cached.
    if (!isNeueModeEnabled.get()) {
      return createBaseDrawable();
    }

    ensureBubbleDrawable();
    return bubbleDrawable;
  }

  private Drawable createBaseDrawable() {
    Drawable drawable;

    switch (bubbleType) {
      case ME_USER_BUBBLE:
        // Reuses one pending-and-sent drawable across calls rather than loading the two resources
        // again.
        ensurePendingAndSent();
        drawable = pendingAndSentDrawable;
        break;
      case ME_USER_AUDIO_BUBBLE:
        drawable = resources.getDrawable(R.drawable.orca_voice_bubble_right_normal_button);
        break;
      case ME_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        drawable = resources.getDrawable(R.drawable.orca_voice_bubble_right_selected_button);
        break;
      case OTHER_USER_AUDIO_BUBBLE:
        drawable = resources.getDrawable(R.drawable.orca_voice_bubble_left_normal_button);
        break;
      case OTHER_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        drawable = resources.getDrawable(R.drawable.orca_voice_bubble_left_selected_button);
        break;
      case MULTI_IMAGE_SHARE_MASK:
      case ME_THUMBNAIL_MASK:
      case OTHER_THUMBNAIL_MASK:
      case ME_USER_MASK:
      case OTHER_USER_MASK:
        // masks have no classic drawable
        drawable = null;
        break;
      // All other types, such as OTHER_USER_BUBBLE and TYPING_INDICATOR_BUBBLE, share the same
      // classic button drawable.
      default:
        drawable = resources.getDrawable(R.drawable.orca_convo_bubble_button_classic);
    }

    return drawable;
  }

  private void ensurePendingAndSent() {
    if (pendingAndSentDrawable == null) {
      Drawable pending = resources.getDrawable(R.drawable.orca_convo_bubble_pending_button_classic);
      Drawable sent = resources.getDrawable(R.drawable.orca_convo_bubble_me_user_button_classic);
      pendingAndSentDrawable = pendingAndSentDrawableProvider.createDrawable(pending, sent);
      // Progress starts at 1.0, the same value the Neue own bubble gets in createClassicBubble.
      pendingAndSentDrawable.setProgress(1.0F);
    }
  }

  private void ensureBubbleDrawable() {
    if (bubbleDrawable == null) {
      int paddingHorizontal = resources.getDimensionPixelOffset(
          R.dimen.orca_message_bubble_padding_horizontal);
      int paddingVertical = resources.getDimensionPixelOffset(
          R.dimen.orca_message_bubble_padding_vertical);
      // Audio bubbles keep horizontal padding but get none vertically; with 12px horizontal and
      // 8px vertical offsets, an audio bubble pads (12, 0, 12, 0) and a text bubble (12, 8, 12,
      // 8).
      padding = new Rect(
          paddingHorizontal,
          isAudioBubble() ? 0 : paddingVertical,
          paddingHorizontal,
          isAudioBubble() ? 0 : paddingVertical);

      switch (bubbleType) {
        // The own text bubble gets a two-layer pending/sent drawable; other-user and audio bubbles
        // get a padded pressed/selected state list.
        case ME_USER_BUBBLE:
          bubbleDrawable = createClassicBubble();
          break;
        case OTHER_USER_BUBBLE:
        case ME_USER_AUDIO_BUBBLE:
        case ME_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        case OTHER_USER_AUDIO_BUBBLE:
        case OTHER_USER_AUDIO_BUBBLE_HIGHLIGHTED:
          bubbleDrawable = createStateDrawable(getNormalColor(), getSelectedColor(), true);
          break;
        // Thumbnail masks fill with the normal color and are unpadded; the other masks fill white,
        // also unpadded.
        case ME_THUMBNAIL_MASK:
        case OTHER_THUMBNAIL_MASK:
          bubbleDrawable = createShapeDrawable(getNormalColor(), false);
          break;
        case MULTI_IMAGE_SHARE_MASK:
        case ME_USER_MASK:
        case OTHER_USER_MASK:
          bubbleDrawable = createShapeDrawable(Color.WHITE, false);
          break;
        // Any remaining type, such as TYPING_INDICATOR_BUBBLE, gets one padded shape with no
        // pressed or selected look.
        default:
          bubbleDrawable = createShapeDrawable(getNormalColor(), true);
          break;
      }
    }
  }

  private Drawable createClassicBubble() {
    // Read once so both colors of the pending layer come from the same flag value; when on, the
    // pending layer uses the sent colors.
    boolean isNewSendingStatesUIEnabledLocal = isNewSendingStatesUIEnabled.get();

    // The pending layer is built unpadded and the sent layer padded; all four shapes end up in
    // shapeDrawables.
    PendingAndSentDrawable drawable = pendingAndSentDrawableProvider.createDrawable(
        createStateDrawable(
            isNewSendingStatesUIEnabledLocal ?
                getNormalColor() : resources.getColor(R.color.orca_convo_bubble_pending_normal),
            isNewSendingStatesUIEnabledLocal ?
                getSelectedColor() : resources.getColor(R.color.orca_convo_bubble_pending_selected),
            false),
        createStateDrawable(getNormalColor(), getSelectedColor(), true));
    drawable.setProgress(1.0F);

    return drawable;
  }

  private Drawable createStateDrawable(
      int stateDefault,
      int stateSelected,
      boolean applyPadding) {
    // StateListDrawable uses the first entry that matches, so pressed and selected must be added
    // before the WILD_CARD fallback, which matches every state.
    StateListDrawable stateListDrawable = new StateListDrawable();
    // One shape serves both pressed and selected, so each state list records two shapes.
    Drawable selectedDrawable = createShapeDrawable(stateSelected, applyPadding);
    stateListDrawable.addState(new int[]{ android.R.attr.state_pressed }, selectedDrawable);
    stateListDrawable.addState(new int[]{ android.R.attr.state_selected }, selectedDrawable);
    stateListDrawable.addState(StateSet.WILD_CARD, createShapeDrawable(stateDefault, applyPadding));
    return stateListDrawable;
  }

  private Drawable createShapeDrawable(int fillColor, boolean withInnerPadding) {
    ShapeDrawable shapeDrawable = new ShapeDrawable(createShape());
    // The fill color goes on the paint; the shape supplies only geometry and, for masks, the
    // stroke.
    shapeDrawable.getPaint().setColor(fillColor);

    if (withInnerPadding) {
      shapeDrawable.setPadding(padding);
    } else {
      shapeDrawable.setPadding(EMPTY_PADDING);
    }

    // Recording the shape is what lets later grouping and stroke changes reach it.
    shapeDrawables.add(shapeDrawable);
    return shapeDrawable;
  }

  private BetterRoundRectShape createShape() {
    BetterRoundRectShape shape;

    // Plain bubbles use the radii as outer radii; masks pass null outer radii, an inset of the
    // stroke width on each side and the radii as inner radii, plus a stroke in the mask color.
    if (!isMaskType()) {
      shape = new BetterRoundRectShape(getCornerRadii(), null, null);
    } else {
      int strokeWidth = resources.getDimensionPixelSize(R.dimen.orca_message_bubble_mask_stroke_width);
      shape = new BetterRoundRectShape(
          null,
          new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth),
          getCornerRadii());
      setShapeStrokeColor(shape, resources.getColor(R.color.orca_convo_bubble_mask_stroke));
    }

    return shape;
  }

  private void setShapeStrokeColor(BetterRoundRectShape shape, int strokeColor) {
    // The width comes from the same dimension as the mask inset.
    shape.setStroke(
        resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_mask_stroke_width),
        strokeColor);
  }

  /** Order: [TL, TR, BR, BL] */
  private float[] getCornerRadii() {
    int roundRadius = resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_round_radius);
    int squareRadius = resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_square_radius);
    int topLeft, topRight, bottomRight, bottomLeft;

    // Thumbnail and multi-image masks use the square radius on every corner, whatever the
    // grouping.
    if (bubbleType == BubbleDrawableManager$BubbleType.MULTI_IMAGE_SHARE_MASK ||
        bubbleType == BubbleDrawableManager$BubbleType.ME_THUMBNAIL_MASK ||
        bubbleType == BubbleDrawableManager$BubbleType.OTHER_THUMBNAIL_MASK) {
      topLeft = topRight = bottomRight = bottomLeft = squareRadius;
    } else {
      // Own bubbles square their right-side corners toward grouped rows, other-user bubbles their
      // left-side ones.
      boolean meUserBubble =
          bubbleType == BubbleDrawableManager$BubbleType.ME_USER_BUBBLE ||
          bubbleType == BubbleDrawableManager$BubbleType.ME_USER_MASK ||
          bubbleType == BubbleDrawableManager$BubbleType.ME_USER_AUDIO_BUBBLE ||
          bubbleType == BubbleDrawableManager$BubbleType.ME_USER_AUDIO_BUBBLE_HIGHLIGHTED;

      switch (rowItemGrouping) {
        // For an own bubble grouped only with the older row, only top-right is square: round R and
        // square S give R, S, R, R for TL, TR, BR, BL.
        case ONLY_WITH_OLDER_ROW:
          topLeft = meUserBubble ? roundRadius : squareRadius;
          topRight = meUserBubble ? squareRadius : roundRadius;
          bottomRight = roundRadius;
          bottomLeft = roundRadius;
          break;
        case ONLY_WITH_NEWER_ROW:
          topLeft = roundRadius;
          topRight = roundRadius;
          bottomRight = meUserBubble ? squareRadius : roundRadius;
          bottomLeft = meUserBubble ? roundRadius : squareRadius;
          break;
        case WITH_OLDER_AND_NEW_ROWS:
          topLeft = meUserBubble ? roundRadius : squareRadius;
          topRight = meUserBubble ? squareRadius : roundRadius;
          bottomRight = meUserBubble ? squareRadius : roundRadius;
          bottomLeft = meUserBubble ? roundRadius : squareRadius;
          break;
        case DEFAULT:
        default:
          topLeft = topRight = bottomRight = bottomLeft = roundRadius;
          break;
      }
    }

    // Each corner is repeated as an x/y pair, so that example becomes {R, R, S, S, R, R, R, R}.
    return new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft,
        bottomLeft };
  }

  /**
   * This choice decides whether radii go on the outer edge or on the inner hole.
   */
  private boolean isMaskType() {
    return (bubbleType == BubbleDrawableManager$BubbleType.ME_USER_MASK ||
        bubbleType == BubbleDrawableManager$BubbleType.OTHER_USER_MASK ||
        bubbleType == BubbleDrawableManager$BubbleType.MULTI_IMAGE_SHARE_MASK ||
        bubbleType == BubbleDrawableManager$BubbleType.ME_THUMBNAIL_MASK ||
        bubbleType == BubbleDrawableManager$BubbleType.OTHER_THUMBNAIL_MASK);
  }

  /**
   * Used only to drop vertical padding for the four audio types.
   */
  private boolean isAudioBubble() {
    return bubbleType == BubbleDrawableManager$BubbleType.ME_USER_AUDIO_BUBBLE ||
        bubbleType == BubbleDrawableManager$BubbleType.ME_USER_AUDIO_BUBBLE_HIGHLIGHTED ||
        bubbleType == BubbleDrawableManager$BubbleType.OTHER_USER_AUDIO_BUBBLE ||
        bubbleType == BubbleDrawableManager$BubbleType.OTHER_USER_AUDIO_BUBBLE_HIGHLIGHTED;
  }

  /**
   * Fill for the normal state and for thumbnail masks; types not listed fall back to the Neue
   * primary color.
   */
  private int getNormalColor() {
    int colorId;

    switch (bubbleType) {
      case ME_USER_BUBBLE:
      case ME_USER_AUDIO_BUBBLE:
      case ME_THUMBNAIL_MASK:
        colorId = R.color.orca_convo_bubble_me_normal;
        break;
      case ME_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        colorId = R.color.orca_convo_bubble_audio_me_normal_highlighted;
        break;
      case OTHER_USER_AUDIO_BUBBLE:
      case OTHER_USER_BUBBLE:
      case OTHER_THUMBNAIL_MASK:
      case TYPING_INDICATOR_BUBBLE:
        colorId = R.color.orca_convo_bubble_normal;
        break;
      case OTHER_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        colorId = R.color.orca_convo_bubble_audio_normal_highlighted;
        break;
      default:
        colorId = R.color.orca_neue_primary;
        break;
    }

    return resources.getColor(colorId);
  }

  /**
   * Only the own and other text bubbles and the four audio types ask for a selected color, and
   * each has its own case here.
   */
  private int getSelectedColor() {
    int colorId;

    switch (bubbleType) {
      case ME_USER_BUBBLE:
      case ME_USER_AUDIO_BUBBLE:
        colorId = R.color.orca_convo_bubble_me_selected;
        break;
      case ME_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        colorId = R.color.orca_convo_bubble_audio_me_selected_highlighted;
        break;
      case OTHER_USER_AUDIO_BUBBLE:
      case OTHER_USER_BUBBLE:
        colorId = R.color.orca_convo_bubble_selected;
        break;
      case OTHER_USER_AUDIO_BUBBLE_HIGHLIGHTED:
        colorId = R.color.orca_convo_bubble_audio_selected_highlighted;
        break;
      default:
        colorId = R.color.orca_neue_primary;
        break;
    }

    return resources.getColor(colorId);
  }
}
