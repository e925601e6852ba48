/*
 * Shows Ken Burns slideshow frames by reshaping one caller-supplied GenericDraweeView rather than
 * swapping views. When the slideshow picks a new image, the view gets a fresh placeholder
 * hierarchy and a new pipeline controller. The slideshow then drives size, position, scale,
 * visibility and fade through later callbacks on that same view. Load failures go to an optional
 * MomentsInviteImageLoadingListener.
 */
package com.facebook.messaging.momentsinvite.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbPipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.messaging.momentsinvite.kenburns.KenBurnsSlideShowAnimationDelegate;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;

/**
 * Animation delegate used to render Moments Invite animation.
 * <p/>
 * It implements the animation delegate by changing the properties of a single drawee view
 * within each interface function call.
 */
public class MomentsInviteAnimationDelegate implements KenBurnsSlideShowAnimationDelegate {
    /**
     * Shared by all instances; it attributes each image fetch to the thread view module.
     */
    private static final CallerContext callerContext =
            new CallerContext(KenBurnsSlideShowAnimationDelegate.class, AnalyticsTag.MODULE_THREAD_VIEW);

    private final GenericDraweeView imageView;
    private final GenericDraweeHierarchyBuilder hierarchyBuilder;
    private final FbDraweeControllerBuilder controllerBuilder;
    /**
     * Color of the placeholder shown while an image loads. A new ColorDrawable is made from it on
     * each URI change.
     */
    private final int placeholderColor;
    /**
     * Read from the pipeline's failure callback. While it is null, load failures are dropped.
     */
    @Nullable
    MomentsInviteImageLoadingListener loadingListener;


    public MomentsInviteAnimationDelegate(FbDraweeControllerBuilder controllerBuilder,
                                     GenericDraweeHierarchyBuilder hierarchyBuilder,
                                     GenericDraweeView imageView,
                                     int placeholderColor) {
        this.controllerBuilder = controllerBuilder;
        this.hierarchyBuilder = hierarchyBuilder;
        this.imageView = imageView;
        this.placeholderColor = placeholderColor;
    }


    public final void setLoadingListener(MomentsInviteImageLoadingListener listener) {
        loadingListener = listener;
    }


    @Override
    public final void onSetDrawableUri(@Nullable final Uri url) {
        // Figure out the image hierarchy.
        Drawable placeholder = new ColorDrawable(placeholderColor);
        // Rebuilt on each URI change so that the view starts from the placeholder rather than the
        // previous image.
        GenericDraweeHierarchy hierarchy = hierarchyBuilder.setPlaceholderImage(placeholder).build();
        imageView.setHierarchy(hierarchy);

        // Report load failures to the loading listener.
        FbPipelineDraweeController controller =
            controllerBuilder
                .setCallerContext(callerContext)
                .setOldController(imageView.getController())
                // Only absolute urls are loaded
                .setImageParams(FetchImageParams.fromUri((url == null || !url.isAbsolute()) ? null : url))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public final void onFailure(String id, Throwable throwable) {
                        // The URI reported is the one passed in, even when it was not absolute and
                        // so was not given to the fetch.
                        if (loadingListener != null && url != null) {
                            loadingListener.onImageLoadFailed(url, throwable);
                        }
                    }
                }).build();

        imageView.setController(controller);

        // Shown again here because onClearDrawable or an inactive onSetTransform may have hidden
        // it.
        imageView.setVisibility(View.VISIBLE);
        // Set alpha back to 1f since the animation changes alpha.
        ViewHelper.setAlpha(imageView, 1f);
    }


    @Override
    public final void onClearDrawable() {
        // With no controller the view drops its image. GONE also gives up its space in the layout.
        imageView.setController(null);
        imageView.setVisibility(View.GONE);
    }


    @Override
    public final void onSetScale(int targetWidth, int targetHeight) {
        // Requires the view's parent to be a FrameLayout; any other params type makes this cast
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        // Setting the params again requests a new layout; changing the fields alone does not
        // re-measure the view.
        imageView.setLayoutParams(layoutParams);
    }


    @Override
    public final void onSetTransform(float pivotX, float pivotY, float scaleFactor, float translationX, float translationY, boolean active, float alpha) {
        ViewHelper.setTranslationX(imageView, translationX);
        ViewHelper.setTranslationY(imageView, translationY);

        ViewHelper.setPivotX(imageView, pivotX);
        ViewHelper.setPivotY(imageView, pivotY);

        // One factor is used for both axes, so the aspect ratio holds. For example, 1.2 with the
        // pivot at the view centre grows it 20% outward from the centre.
        ViewHelper.setScaleX(imageView, scaleFactor);
        ViewHelper.setScaleY(imageView, scaleFactor);
        // An inactive slide is hidden outright, not merely faded to zero alpha.
        imageView.setVisibility(active ? View.VISIBLE : View.GONE);

        ViewHelper.setAlpha(imageView, alpha);
    }

}
