/*
 * Shows one photo in a zoomable UrlImage: first a cached thumbnail or a default placeholder, then
 * the screennail once it downloads. setPhoto resets the loaded flag and the bitmap future, then
 * reloads. The download listener fires once per registration: it marks the image loaded, runs the
 * runnables queued through runWhenLoaded and completes the bitmap future. getBitmap returns the
 * bitmap already on screen if there is one, otherwise the pending future. A private lock guards
 * the runnable queue.
 */
package com.facebook.photos.photogallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.photos.OrientedPhoto;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.util.CachedDrawableProvider;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PhotoView<T extends Photo> extends CustomFrameLayout {
    UrlImage urlImage;
    T photo;
    private CachedDrawableProvider cachedDrawableProvider;
    /**
     * True when the last loadPhoto call had screennail params.
     */
    private boolean hasImageParams;
    /**
     * Set by a download and reset only by setPhoto, not by loadPhoto; queued runnables wait on it.
     */
    private boolean imageLoaded;
    private SettableFuture<Bitmap> bitmapFuture;
    private LinkedList<Runnable> pendingRunnables;
    private final Object[] lock = new Object[0];

    public PhotoView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        FbInjector.inject(PhotoView.class, this);
        setContentView(R.layout.photo_view);
        this.pendingRunnables = Lists.newLinkedList();
        this.urlImage = (UrlImage) getView(R.id.photo);
        this.bitmapFuture = SettableFuture.create();
    }

    @Inject
    public final void setCachedDrawableProvider(CachedDrawableProvider cachedDrawableProvider) {
        this.cachedDrawableProvider = cachedDrawableProvider;
    }

    public boolean hasImageParams() {
        return this.hasImageParams;
    }

    public boolean isImageLoaded() {
        return this.imageLoaded;
    }

    /**
     * A fresh future is made for each photo, so a caller holding an earlier photo's future does
     * not get the new download.
     */
    public void setPhoto(@Nullable T t) {
        this.photo = t;
        this.imageLoaded = false;
        this.bitmapFuture = SettableFuture.create();
        loadPhoto();
    }

    /**
     * With a null photo, the default placeholder is used and null image params are set, so
     * hasImageParams becomes false. Rotation is reset to 0 and only reapplied from an
     * OrientedPhoto when the view reaches LOADED_IMAGE mode.
     */
    public void loadPhoto() {
        FetchImageParams screennailParams = null;
        getZoomableImageView().setRotation(0);
        FetchImageParams thumbnailParams = null;
        if (this.photo != null) {
            thumbnailParams = this.photo.getImageParams(Photo.PhotoSize.THUMBNAIL);
            screennailParams = this.photo.getImageParams(Photo.PhotoSize.SCREENNAIL);
        }
        // The thumbnail is used as the placeholder only when it is already cached, with MATRIX
        // scaling; otherwise the dark resource is used with CENTER.
        if (this.photo != null && this.cachedDrawableProvider.hasCachedDrawable(this.photo, Photo.PhotoSize.THUMBNAIL)) {
            this.urlImage.setPlaceHolderScaleType(ImageView.ScaleType.MATRIX);
            this.urlImage.setPlaceholderImageParams(thumbnailParams);
        } else {
            this.urlImage.setPlaceHolderScaleType(ImageView.ScaleType.CENTER);
            this.urlImage.setPlaceHolderResourceId(R.drawable.photo_placeholder_dark);
        }
        this.urlImage.setOnImageDownloadListener(new UrlImage.OnImageDownloadListener() {
            @Override
            public void onImageDownloaded(Drawable drawable) {
                PhotoView.this.handleImageDownloaded(drawable);
                // The listener removes itself, so handleImageDownloaded runs once for each
                // registration.
                PhotoView.this.urlImage.setOnImageDownloadListener(null);
            }
        });
        this.urlImage.setOnModeChangedListener(new UrlImage.OnModeChangedListener() {
            @Override
            public void onModeChanged(UrlImage.CurrentMode currentMode) {
                if (currentMode == UrlImage.CurrentMode.LOADED_IMAGE && (PhotoView.this.photo instanceof OrientedPhoto)) {
                    PhotoView.this.getZoomableImageView().setRotation(((OrientedPhoto) PhotoView.this.photo).getRotation());
                }
            }
        });
        this.urlImage.setImageParams(screennailParams);
        this.hasImageParams = screennailParams != null;
    }

    /**
     * Compares the placeholder resource id with the dark default that loadPhoto sets when no
     * thumbnail is cached.
     */
    public boolean usesDefaultPlaceholder() {
        return this.urlImage.getPlaceHolderResourceId() == R.drawable.photo_placeholder_dark;
    }

    public void setPhotoOffset(float offset) {
        getZoomableImageView().setPhotoOffset(offset);
    }

    public UrlImage getUrlImage() {
        return this.urlImage;
    }

    public ZoomableImageView getZoomableImageView() {
        return (ZoomableImageView) this.urlImage.getImageView();
    }

    public T getPhoto() {
        return this.photo;
    }

    public ListenableFuture<Bitmap> getBitmap() {
        Bitmap cachedBitmap = getCachedBitmap();
        if (cachedBitmap != null) {
            return Futures.immediateFuture(cachedBitmap);
        }
        // bitmapFuture is created anew for each photo, and a SettableFuture keeps only its first value.
        // It therefore yields the first bitmap downloaded for the current photo.
        return this.bitmapFuture;
    }

    /**
     * Only a BitmapDrawable on screen yields a bitmap; any other drawable, or none, gives null.
     */
    public Bitmap getCachedBitmap() {
        Drawable imageDrawable = getUrlImage().getImageView().getDrawable();
        if (imageDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) imageDrawable).getBitmap();
        }
        return null;
    }

    private void handleImageDownloaded(Drawable drawable) {
        // Set before the flush, so runPendingRunnables proceeds and later runWhenLoaded calls run
        // their runnable at once. A drawable that is not a BitmapDrawable leaves the future unset.
        this.imageLoaded = true;
        runPendingRunnables();
        if (drawable instanceof BitmapDrawable) {
            this.bitmapFuture.set(((BitmapDrawable) drawable).getBitmap());
        }
    }

    /**
     * z true puts the runnable at the front of the queue, false at the back. For example, with [A]
     * queued, runWhenLoaded(B, true) gives [B, A], so on load B runs before A. If the image is
     * already loaded, it runs at once on the calling thread.
     */
    public void runWhenLoaded(Runnable runnable, boolean z) {
        synchronized (this.lock) {
            if (z) {
                this.pendingRunnables.addFirst(runnable);
            } else {
                this.pendingRunnables.addLast(runnable);
            }
        }
        runPendingRunnables();
    }

    private void runPendingRunnables() {
        List<Runnable> runnables;
        synchronized (this.lock) {
            if (!this.imageLoaded || this.pendingRunnables.isEmpty()) {
                return;
            }
            // Copying and then clearing under the lock hands each queued runnable to exactly one
            // flush.
            runnables = Lists.newLinkedList();
            runnables.addAll(this.pendingRunnables);
            this.pendingRunnables.clear();
        }
        // Runnables are run outside the lock.
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }
}
