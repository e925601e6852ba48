/*
 * Hosts the zoomable crop view and its highlight overlay, and reports the user's choice through a
 * completion listener. When the arguments ask to crop an existing photo, creation shows a progress
 * dialog and view setup fetches the image from its URL. The fetched image arrives on the UI thread
 * and goes to setCropDrawable; otherwise a host passes a drawable in through
 * setCropDrawableWithOrientation. Cancel works at once, but the done button is wired only after a
 * drawable is set. notifyCropComplete maps the on-screen crop box back into drawable pixels for
 * the listener.
 */
package com.facebook.photos.crop;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bitmaps.Dimension;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.FbInjector;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageCoordinator;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

public class CropImageFragment extends FbFragment {
    private UrlImageFetcher imageFetcher;
    /**
     * Package-visible so that the click and fetch callbacks can reach it.
     */
    CropImageFragment$OnCompleteListener listener;
    private String imageUrl;
    private boolean cropFbPhoto;
    /**
     * Created only in existing-photo mode, which is the same condition under which a fetch starts,
     * so the fetch callback always has a dialog to dismiss.
     */
    DialogFragment progressDialog;
    private FetchImageCoordinator fetchCoordinator;
    @ForUiThread
    private Executor uiExecutor;
    private ProfilePicZoomableImageView imageView;
    private CropImageOverlay overlay;
    private TextView doneButton;
    private TextView cancelButton;

    @Override
    public void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        FbInjector injector = getInjector();
        this.imageFetcher = injector.getInstance(UrlImageFetcher.class);
        this.uiExecutor = injector.getInstanceWithAnnotation(Executor.class, ForUiThread.class);
        this.fetchCoordinator = injector.getInstance(FetchImageCoordinator.class);
        Bundle args = getArguments();
        // Missing arguments are treated as an empty bundle, which selects local mode with a null
        // URL.
        if (args == null) {
            args = new Bundle();
        }
        this.imageUrl = args.getString("extra_profile_image_url");
        this.cropFbPhoto = args.getBoolean("crop_fb_photo", false);
        if (this.cropFbPhoto) {
            // Shown during creation so that it covers the fetch that onCreateView starts.
            this.progressDialog = ProgressDialogFragment.newInstance(R.string.downloading_profile_pic, true, true);
            this.progressDialog.show(getFragmentManager(), (String) null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.crop_image_fragment, container, false);
        this.imageView = (ProfilePicZoomableImageView) view.findViewById(R.id.underlying_image);
        // The crop box and the overlay's highlight (next) both use the 0.6 ratio, so the
        // highlighted area matches the region that notifyCropComplete later reads.
        this.imageView.setMinBoundingRectRatio(0.6f);
        this.overlay = (CropImageOverlay) view.findViewById(R.id.crop_overlay);
        this.overlay.setHighlightRectRatio(0.6f);
        this.doneButton = (TextView) view.findViewById(R.id.done_button);
        this.cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        this.cancelButton.setOnClickListener(new CropImageFragment$1(this));
        if (this.cropFbPhoto) {
            // The callback is registered with the coordinator, and the returned callback is the
            // one the future calls. It runs on the UI executor so that it can touch the view and
            // the dialog.
            FutureCallback<Drawable> imageCallback = this.fetchCoordinator.registerCallback(new CropImageFragment$2(this));
            FetchImageParams imageParams = FetchImageParams.newBuilder(Uri.parse(this.imageUrl)).setCacheKeyOptions(ImageCacheKey.opaqueOptions).build();
            AnalyticsTagContext callerContext = new AnalyticsTagContext(AnalyticsTag.CROP_IMAGE_ACTIVITY_NAME, new CallerContext(getClass()));
            UrlImageFetchParams params = new UrlImageFetchParams(imageParams, callerContext);
            Futures.addCallback(this.imageFetcher.fetchDrawable(params), imageCallback, this.uiExecutor);
        }
        return view;
    }

    public void setCropDrawable(Drawable drawable) {
        // Used for fetched drawables: no rotation and density 1, so the minimum resolution is 180
        // pixels.
        setCropDrawableWithOrientation(drawable, 0, 1.0f);
    }

    public void setCropDrawableWithOrientation(Drawable drawable, int initialOrientation, float density) {
        this.imageView.setDrawableOrientation(ProfilePicZoomableImageView$Orientation.valueOf(initialOrientation));
        this.imageView.setImageDrawable(drawable);
        this.imageView.setOnTouchListener(new ZoomableImageViewGestureListener(this.imageView));
        // maxScale is how many times the drawable's limiting side exceeds the minimum. With
        // density 2 the minimum is 360, and a 1440x1080 drawable gives min(1080/360, 1440/360) =
        // 3.
        int minResolution = (int) (180.0f * density);
        float maxScale = Math.min((float) drawable.getIntrinsicHeight() / minResolution, (float) drawable.getIntrinsicWidth() / minResolution);
        this.imageView.setMaxScale(maxScale);
        // Done is wired only here, once a drawable exists.
        this.doneButton.setOnClickListener(new CropImageFragment$3(this));
    }

    final void notifyCropComplete() {
        // Without a listener, nothing is computed.
        if (this.listener != null) {
            // The crop box is in view coordinates, and inverting the image matrix maps it back
            // into the drawable's own pixels. At a uniform 2x zoom, a box 400 pixels wide becomes
            // 200.
            RectF cropRect = new RectF(this.imageView.getMinBoundingRect());
            Matrix inverseImageMatrix = new Matrix();
            this.imageView.getImageMatrix().invert(inverseImageMatrix);
            inverseImageMatrix.mapRect(cropRect);
            Rect dstRect = new Rect();
            // Rounded to whole pixels for the listener.
            cropRect.round(dstRect);
            // The reported size is the drawable's intrinsic size, the same space the rectangle was
            // mapped into, so callers can turn the rectangle into fractions.
            Dimension viewDimension = new Dimension(this.imageView.getDrawable().getIntrinsicWidth(), this.imageView.getDrawable().getIntrinsicHeight());
            this.listener.onCropComplete(dstRect, viewDimension);
        }
    }

    public void setOnCompleteListener(CropImageFragment$OnCompleteListener listener) {
        this.listener = listener;
    }
}
