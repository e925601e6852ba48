package com.facebook.photos.mediagallery.clipping;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.ui.animations.AnimationUtil;
import com.facebook.widget.CustomViewUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shows the drawable as the background of a child ImageView and animates it through view
 * translation and scale, not through onDraw.
 */
public class GlClippingImageView extends ClippingImageView {
    private static final String TAG = GlClippingImageView.class.getSimpleName();

    /**
     * These fields are set in init(), which the base constructor calls before this class's field
     * initializers run. Giving them initializers would overwrite what init() assigned.
     */
    private View imageView;
    private FrameLayout containerView;
    private boolean overlapping;

    @Inject
    AnimationUtil animationUtil;

    public GlClippingImageView(Context context) {
        super(context);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void init() {
        super.init();

        injectView(GlClippingImageView.class, this);

        // imageView sits inside containerView. In overlapping mode the container's bounds do the
        // clipping.
        imageView = new ImageView(getContext());

        containerView = new FrameLayout(getContext());
        containerView.addView(imageView);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Stays hidden until the first onRuleChanged positions it, so it never shows at its
        // untransformed spot.
        imageView.setVisibility(View.INVISIBLE);

        // A top-left pivot makes translation equal the screen offset of the rect's left and top.
        containerView.setPivotX(0f);
        containerView.setPivotY(0f);
    }

    @Override
    protected void onDrawableChanged(Drawable drawable) {
        CustomViewUtils.setBackgroundDrawable(imageView, drawable);
    }

    /**
     * Returns whether the drawable extends beyond the clip area on any side.
     */
    private boolean isOverlapping(DrawingRule rule) {
        // Allow for a 5% margin of error
        float EPSILON_X = rule.innerRect.width() / 20f;
        float EPSILON_Y = rule.innerRect.height() / 20f;

        return rule.innerRect.left - EPSILON_X > rule.outerRect.left
                || rule.innerRect.top - EPSILON_Y > rule.outerRect.top
                || rule.innerRect.right + EPSILON_X < rule.outerRect.right
                || rule.innerRect.bottom + EPSILON_Y < rule.outerRect.bottom;
    }

    /**
     * Setup the animation parameters by setting up the proper layout params for the
     * containerView and the imageView.
     *
     * If the drawable's size differs from the imageView's layout params, the imageView is sized
     * to the drawable. When overlapping, the containerView is sized to the drawable as well;
     * otherwise its layout params are MATCH_PARENT and all transforms of both views are reset.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBeforeAnimationStart2(DrawingRule fromRule, DrawingRule toRule) {
        // Decided once per animation from both end rules, so the mode stays the same for every
        // frame.
        overlapping = isOverlapping(fromRule) || isOverlapping(toRule);
        BLog.debug(TAG, "onBeforeAnimationStart() Overlapping: %b", overlapping);

        ViewGroup.LayoutParams oldParams = imageView.getLayoutParams();
        // The image view's layout params change only when the intrinsic size differs from the
        // current params, and only when a drawable is set.
        if (drawable != null &&
                (oldParams.width != drawable.getIntrinsicWidth() ||
                    oldParams.height != drawable.getIntrinsicHeight())) {
            imageView.setLayoutParams(new LayoutParams(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight()));
        }
        if (drawable != null) {
            if (overlapping) {
                containerView.setLayoutParams(new LayoutParams(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight()));
            } else {
                containerView.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

                // The non-overlapping mode transforms only imageView, so scale and translation
                // left on the container from an overlapping run are reset.
                containerView.setScaleX(1f);
                containerView.setScaleY(1f);
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);

                containerView.setTranslationX(0f);
                containerView.setTranslationY(0f);
                imageView.setTranslationX(0f);
                imageView.setTranslationY(0f);

                imageView.setPivotX(0f);
                imageView.setPivotY(0f);
            }
        }
    }

    /**
     * Positions and scales the imageView to match the current rule. When overlapping, the
     * containerView is transformed to the clip area and the imageView is counter-scaled inside it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onRuleChanged(@Nullable DrawingRule oldRule) {
        super.onRuleChanged(oldRule);

        // Kept as floats so the int rect sizes divide without truncation: 150 / 400f gives 0.375,
        // not 0.
        float intrinsicWidth = drawable.getIntrinsicWidth();
        float intrinsicHeight = drawable.getIntrinsicHeight();

        if (overlapping) {
            containerView.setTranslationX(rule.innerRect.left);
            containerView.setTranslationY(rule.innerRect.top);

            // Scales the container's intrinsic-size bounds onto innerRect. A 400-wide drawable and
            // a 100-wide innerRect give 0.25.
            containerView.setScaleX(
                    rule.innerRect.width() / intrinsicWidth);
            containerView.setScaleY(
                    rule.innerRect.height() / intrinsicHeight);

            // Counter-scale the image view to make sure the drawing is matching
            float drawableScrollX = (rule.innerRect.left - rule.outerRect.left)
                    * intrinsicWidth / rule.outerRect.width();
            float drawableScrollY = (rule.innerRect.top - rule.outerRect.top)
                    * intrinsicHeight / rule.outerRect.height();

            imageView.setTranslationX(-drawableScrollX);
            imageView.setTranslationY(-drawableScrollY);
            // With the pivot at the scroll point and translation at its negative, that drawable
            // point stays on the container's origin, which is innerRect's top-left.
            imageView.setPivotX(drawableScrollX);
            imageView.setPivotY(drawableScrollY);

            // Dividing by the container scale cancels it, leaving a net scale of outer size over
            // intrinsic size. For example, 200/400 = 0.5 net, so with the container at 0.25 the
            // image gets 2.
            float scaleX = (rule.outerRect.width() / intrinsicWidth) / containerView.getScaleX();
            float scaleY = (rule.outerRect.height() / intrinsicHeight) / containerView.getScaleY();
            imageView.setScaleX(scaleX);
            imageView.setScaleY(scaleY);
        } else {
            float outerOffsetX = rule.outerRect.left;
            float outerOffsetY = rule.outerRect.top;

            float scaleX = rule.outerRect.width() / intrinsicWidth;
            float scaleY = rule.outerRect.height() / intrinsicHeight;

            imageView.setTranslationX(outerOffsetX);
            imageView.setTranslationY(outerOffsetY);
            imageView.setScaleX(scaleX);
            imageView.setScaleY(scaleY);
        }

        imageView.setVisibility(View.VISIBLE);
    }

    private static <T extends View> void injectView(Class<T> cls, T contextOrView) {
        injectViewInto(cls, contextOrView, contextOrView.getContext());
    }

    private static void injectViewInto(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        GlClippingImageView typedObj = (GlClippingImageView) instance;
        typedObj.animationUtil = AnimationUtil.getInstance(injector);
    }
}
