/*
 * Builds, caches and reshapes the drawables for one message bubble: either a background made of
 * rounded shapes that change colour when pressed or selected, or a rounded-corner overlay used as
 * a mask. When the neue-mode provider returns false, getDrawable hands back the fallback drawable
 * given at construction and nothing is built. Otherwise the first getDrawable call builds the
 * drawable for this controller's type. Every ShapeDrawable it creates is recorded so that a later
 * setGrouping can recompute the corners in place. The mask setters change the existing overlay if
 * it exists, and otherwise their values are applied when it is created.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.facebook.R;
import com.facebook.widget.RoundedCornerOverlayDrawable;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Class that controls the drawables used to draw bubbles.
 */
public class BubbleDrawableController
{
    /**
     * Zero padding for the first layer of the pending-and-sent drawable, so only the second layer
     * adds bubble padding.
     */
    private static final Rect emptyRect = new Rect(0, 0, 0, 0);
    /**
     * Single-state specs for createStateDrawable; pressed and selected each match on their own.
     */
    private static final int PRESSED_STATE[] = {
        android.R.attr.state_pressed
    };
    private static final int SELECTED_STATE[] = {
        android.R.attr.state_selected
    };
    private final int normalColor;
    private final int selectedColor;
    private final boolean isGrouped;
    private final boolean isOutgoing;
    private final boolean hasDivider;
    private final Drawable fallbackDrawable;
    private final PendingAndSentDrawableProvider drawableProvider;
    /**
     * Every ShapeDrawable built by createShapeDrawable, kept so setGrouping can change their radii
     * after the drawables exist; entries are only ever added.
     */
    private final List<ShapeDrawable> shapeDrawables = Lists.newArrayList();
    private final Resources resources;
    private final Provider<Boolean> neueModeProvider;
    /**
     * Decides whether cachedBackground or maskDrawable gets built, and the mask setters throw
     * unless it is MASK.
     */
    private final BubbleDrawableController$BubbleType type;
    /**
     * Read only while the drawables are first built, so changing it later does not alter an
     * existing background.
     */
    private boolean pending;
    @Nullable
    private Drawable cachedBackground;
    @Nullable
    private RoundedCornerOverlayDrawable maskDrawable;
    /**
     * Set in ensureDrawables and reused for the second layer built by createPendingDrawable.
     */
    private Rect padding;
    /**
     * DEFAULT is not one of the cases in getCornerRadii, so a grouped bubble starts with all four
     * corners round.
     */
    private RowItemGrouping grouping;
    private int maskHorizontalInset;
    private int maskVerticalInset;
    private int maskColor;

    /**
     * The drawable may be null; getDrawable returns it as-is when neue mode is off.
     */
    BubbleDrawableController(BubbleDrawableController$BubbleType bubbleType, @Nullable Drawable drawable, boolean isGrouped,
            boolean isOutgoing, boolean hasDivider, int normalColor, int selectedColor,
            PendingAndSentDrawableProvider drawableProvider,
            Resources resources, Provider<Boolean> neueModeProvider)
    {
        grouping = RowItemGrouping.DEFAULT;
        maskVerticalInset = 0;
        maskColor = 0;
        type = bubbleType;
        fallbackDrawable = drawable;
        this.isGrouped = isGrouped;
        this.isOutgoing = isOutgoing;
        this.hasDivider = hasDivider;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.drawableProvider = drawableProvider;
        this.resources = resources;
        this.neueModeProvider = neueModeProvider;
    }

    public final void setGrouping(RowItemGrouping newGrouping)
    {
        // With neue mode off the new grouping is not even stored, so it is lost if the mode is
        // enabled later.
        if (neueModeProvider.get().booleanValue())
        {
            grouping = newGrouping;
            switch (type)
            {
            case BACKGROUND:
                // Reshapes every recorded shape, including both colour states and both pending
                // layers, to the radii for the new grouping.
                java.util.Iterator iterator = shapeDrawables.iterator();
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    ShapeDrawable shapeDrawable = (ShapeDrawable)iterator.next();
                    BetterRoundRectShape shape = (BetterRoundRectShape)
                        shapeDrawable.getShape();
                    if (type == BubbleDrawableController$BubbleType.BACKGROUND)
                    {
                        shape.setOuterRadii(getCornerRadii());
                    } else
                    {
                        shape.setInnerRadii(getCornerRadii());
                    }
                    // Setting the shape again makes the drawable apply the changed radii.
                    shapeDrawable.setShape(shape);
                } while (true);
                break;

            case MASK:
                // If the overlay is not built yet, ensureDrawables will read the stored grouping
                // when it creates it.
                if (maskDrawable != null)
                {
                    maskDrawable.setRadii(getCornerRadii());
                }
                break;

            default:
                break;
            }
        }
    }

    public final void setPending(boolean pending)
    {
        this.pending = pending;
    }

    public final void setMaskHorizontalInset(int inset)
    {
        // Throws IllegalArgumentException on a BACKGROUND controller; an unchanged value skips the
        // update.
        Preconditions.checkArgument(type == BubbleDrawableController$BubbleType.MASK);
        if (maskHorizontalInset != inset)
        {
            maskHorizontalInset = inset;
            updateMaskInsets();
        }
    }

    public final void setMaskVerticalInset(int inset)
    {
        Preconditions.checkArgument(type == BubbleDrawableController$BubbleType.MASK);
        if (maskVerticalInset != inset)
        {
            maskVerticalInset = inset;
            updateMaskInsets();
        }
    }

    public final void setMaskColor(int color)
    {
        Preconditions.checkArgument(type == BubbleDrawableController$BubbleType.MASK);
        if (maskColor != color)
        {
            maskColor = color;
            if (maskDrawable != null)
            {
                maskDrawable.setColor(maskColor);
            }
        }
    }

    /**
     * Does nothing until the overlay exists; ensureDrawables calls it again right after creating
     * it.
     */
    private void updateMaskInsets()
    {
        if (maskDrawable != null)
        {
            maskDrawable.setInsets(maskVerticalInset, maskHorizontalInset);
        }
    }

    @Nullable
    public final Drawable getDrawable()
    {
        // The mode is checked on every call, so the result can switch between fallback and built
        // drawable.
        if (!neueModeProvider.get().booleanValue())
        {
            return fallbackDrawable;
        }
        ensureDrawables();
        // Only the field matching the type is ever built, so the other one stays null.
        if (type == BubbleDrawableController$BubbleType.BACKGROUND)
        {
            return cachedBackground;
        } else
        {
            return maskDrawable;
        }
    }

    private void ensureDrawables()
    {
        // Runs the build at most while both fields are still null; later calls reuse the cached
        // drawable.
        if (cachedBackground == null && maskDrawable == null)
        {
            int horizontalPadding = resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_padding_horizontal);
            int verticalPadding = resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_padding_vertical);
            int topPadding;
            int bottomPadding;
            // Vertical padding is used only with a divider; for example, without one the padding
            // becomes Rect(h, 0, h, 0).
            if (hasDivider)
            {
                topPadding = verticalPadding;
            } else
            {
                topPadding = 0;
            }
            if (hasDivider)
            {
                bottomPadding = verticalPadding;
            } else
            {
                bottomPadding = 0;
            }
            padding = new Rect(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            switch (type)
            {
            case BACKGROUND:
                // Incoming bubbles and pending outgoing ones get a plain two-colour state
                // drawable; only sent outgoing bubbles get the pending-and-sent pair.
                if (pending || !isOutgoing)
                {
                    cachedBackground = createStateDrawable(normalColor, selectedColor, padding);
                } else
                {
                    cachedBackground = createPendingDrawable();
                }
                break;

            case MASK:
                // Radii, colour and insets are copied from the current fields because the mask
                // setters may have run before the overlay existed.
                maskDrawable = new RoundedCornerOverlayDrawable();
                maskDrawable.setRadii(getCornerRadii());
                maskDrawable.setColor(maskColor);
                updateMaskInsets();
                break;

            default:
                break;
            }
        }
    }

    /**
     * Combines an unpadded first layer and a padded second layer in the normal and selected
     * colours, through the injected provider. When ensureDrawables calls this, pending is false,
     * so the first layer takes the pending colours from resources. Four shapes are recorded in
     * total.
     */
    private Drawable createPendingDrawable()
    {
        int pendingNormalColor;
        int pendingSelectedColor;
        int firstLayerNormalColor;
        PendingAndSentDrawable pendingAndSentDrawable;
        if (pending)
        {
            pendingNormalColor = normalColor;
        } else
        {
            pendingNormalColor = resources.getColor(R.color.orca_convo_bubble_pending_normal);
        }
        if (pending)
        {
            pendingSelectedColor = selectedColor;
        } else
        {
            pendingSelectedColor = resources.getColor(R.color.orca_convo_bubble_pending_selected);
        }
        firstLayerNormalColor = pendingNormalColor;
        pendingAndSentDrawable = drawableProvider.createDrawable(createStateDrawable(firstLayerNormalColor, pendingSelectedColor, emptyRect), createStateDrawable(normalColor, selectedColor, padding));
        pendingAndSentDrawable.setProgress(1.0F);
        return pendingAndSentDrawable;
    }

    private Drawable createStateDrawable(int normal, int selected, Rect rect)
    {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed and selected share one shape drawable, so both show the selected colour.
        Drawable drawable = createShapeDrawable(selected, rect);
        stateListDrawable.addState(PRESSED_STATE, drawable);
        stateListDrawable.addState(SELECTED_STATE, drawable);
        // The wildcard matches any state and StateListDrawable uses the first match, so it must be
        // added after the specific states.
        stateListDrawable.addState(StateSet.WILD_CARD, createShapeDrawable(normal, rect));
        return stateListDrawable;
    }

    private Drawable createShapeDrawable(int color, Rect rect)
    {
        ShapeDrawable shapeDrawable = new ShapeDrawable(createShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.setPadding(rect);
        // Recording here is what lets setGrouping reach the shapes later.
        shapeDrawables.add(shapeDrawable);
        return shapeDrawable;
    }

    private BetterRoundRectShape createShape()
    {
        switch (type)
        {
        case BACKGROUND:
            // A filled rounded rectangle whose outer radii carry the bubble corners.
            return new BetterRoundRectShape(getCornerRadii(), null, null);

        default:
            // Otherwise a ring: inset by the stroke width on every side, with the corners applied
            // as inner radii.
            int strokeWidth = resources.getDimensionPixelSize(R.dimen.orca_message_bubble_mask_stroke_width);
            RectF inset = new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            return new BetterRoundRectShape(null, inset, getCornerRadii());
        }
    }

    /**
     * Returns eight values, an x and y radius for the top-left, top-right, bottom-right and
     * bottom-left corners, read from resources on each call. An ungrouped bubble gets all square
     * corners whatever the grouping.
     */
    private float[] getCornerRadii()
    {
        int roundRadius = resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_round_radius);
        int squareRadius = resources.getDimensionPixelOffset(R.dimen.orca_message_bubble_square_radius);
        if (!isGrouped)
        {
            return new float[] {
                squareRadius, squareRadius, squareRadius, squareRadius,
                squareRadius, squareRadius, squareRadius, squareRadius
            };
        }
        switch (grouping)
        {
        case ONLY_WITH_NEWER_ROW:
        case ONLY_WITH_NEWER_ROW_WITH_DIVIDER:
        {
            // For an outgoing bubble the bottom-right corner is square and the bottom-left round;
            // an incoming bubble is mirrored.
            int bottomRight = isOutgoing ? squareRadius : roundRadius;
            int bottomLeft = isOutgoing ? roundRadius : squareRadius;
            return new float[] {
                roundRadius, roundRadius, roundRadius, roundRadius,
                bottomRight, bottomRight, bottomLeft, bottomLeft
            };
        }

        case ONLY_WITH_OLDER_ROW:
        {
            // For an outgoing bubble the top-right corner is square; an incoming bubble has a
            // square top-left corner instead.
            int topLeft = isOutgoing ? roundRadius : squareRadius;
            int topRight = isOutgoing ? squareRadius : roundRadius;
            return new float[] {
                topLeft, topLeft, topRight, topRight,
                roundRadius, roundRadius, roundRadius, roundRadius
            };
        }

        case WITH_OLDER_AND_NEW_ROWS:
        {
            // Squares a whole side: for an outgoing bubble the top-right and bottom-right corners
            // are square, and the left ones stay round.
            int left = isOutgoing ? roundRadius : squareRadius;
            int right = isOutgoing ? squareRadius : roundRadius;
            return new float[] {
                left, left, right, right, right, right, left, left
            };
        }

        default:
            return new float[] {
                roundRadius, roundRadius, roundRadius, roundRadius,
                roundRadius, roundRadius, roundRadius, roundRadius
            };
        }
    }
}
