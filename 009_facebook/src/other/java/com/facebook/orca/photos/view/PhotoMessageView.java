/*
 * Shows one photo message as a zoomable image. Construction injects its collaborators, inflates
 * the layout and tags the view for analytics. It then wires a new PhotoViewZoomableController and
 * a fit-center hierarchy with a dark placeholder into the image view. setPhotoMessageItem installs
 * a freshly built image controller for the item's preferred URI, passing the current one as the
 * old controller. When the final image is set, any animation it carries is started.
 */
package com.facebook.orca.photos.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.zoomable.ZoomableDrawableHierarchyView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomViewGroup;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PhotoMessageView extends CustomViewGroup {
    private static final CallerContext CALLER_CONTEXT = new CallerContext(PhotoMessageView.class, AnalyticsTag.PHOTO_MESSAGE_VIEW);
    @Inject
    FbDraweeControllerBuilder draweeControllerBuilder;
    @Inject
    AnalyticsTagger analyticsTagger;
    private ZoomableDrawableHierarchyView zoomableView;
    private PhotoViewZoomableController zoomableController;

    public PhotoMessageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Injection must run first, because analyticsTagger and draweeControllerBuilder are null
        // until it does.
        injectMe(this);
        setContentView(R.layout.orca_photo_message_item);
        this.zoomableView = (ZoomableDrawableHierarchyView) getView(R.id.photo_image);
        this.analyticsTagger.tagView((View) this, CALLER_CONTEXT);
        Resources resources = getResources();
        this.zoomableController = new PhotoViewZoomableController();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setPlaceholderImage(resources.getDrawable(R.drawable.orca_photo_placeholder_dark)).build();
        // This view owns the controller, and getZoomableController returns that same instance to
        // callers that zoom or pan.
        this.zoomableView.setZoomableController(this.zoomableController);
        this.zoomableView.setHierarchy(hierarchy);
    }

    public void setPhotoMessageItem(PhotoMessageItem photoMessageItem) {
        // The shared builder is configured in full on every call. The current controller is passed
        // as the old one, so rebinding a reused view to another item goes through the builder's
        // reuse path.
        this.zoomableView.setController(this.draweeControllerBuilder.setCallerContext(CALLER_CONTEXT).setImageParams(FetchImageParams.fromUri(getPreferredUri(photoMessageItem))).setOldController(this.zoomableView.getController()).setControllerListener(new BaseControllerListener() {
            @Override
            public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                // startAnimation ignores a null animatable, so images without one pass through
                // untouched.
                startAnimation(animatable);
            }
        }).build());
    }

    // Prefers the full image and falls back to the thumbnail.
    private static Uri getPreferredUri(PhotoMessageItem photoMessageItem) {
        Uri imageUri = photoMessageItem.getImageUri();
        // Returns null only when both the full image URI and the thumbnail URI are null.
        return imageUri != null ? imageUri : photoMessageItem.getThumbnailUri();
    }

    private static void startAnimation(@Nullable Animatable animatable) {
        if (animatable != null) {
            animatable.start();
        }
    }

    public PhotoViewZoomableController getZoomableController() {
        return this.zoomableController;
    }

    private static <T extends View> void injectMe(T view) {
        injectFields((Object) view, view.getContext());
    }

    private static void injectFields(Object obj, Context context) {
        // Fills both @Inject fields directly from the context's injector. The cast means only a
        // PhotoMessageView may be passed in.
        FbInjector injector = FbInjector.get(context);
        ((PhotoMessageView) obj).draweeControllerBuilder = FbDraweeControllerBuilder.getInstance(injector);
        ((PhotoMessageView) obj).analyticsTagger = AnalyticsTagger.getInstance(injector);
    }
}
