/*
 * Fills the media picker's bitmap cache with square thumbnails for grid cells. A request does
 * nothing if the bitmap cache already holds the item. Otherwise the loader tries the shared image
 * cache under a key derived from the item. On a miss it decodes a thumbnail: a resized file for
 * photos, a MediaStore mini thumbnail for other types, or a drawable resource when asked. It
 * stores that back in the image cache and puts its bitmap in the bitmap cache. Decode failures
 * mark the item in the bitmap cache, and an OutOfMemoryError is caught and turned into a
 * low-memory notification.
 */
package com.facebook.messaging.media.mediapicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.R;
import com.facebook.bitmaps.AndroidMediaThumbnails;
import com.facebook.bitmaps.FbBitmapFactory;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.bitmaps.ImageResizerMethodAutoProvider;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.cache.MediaPickerBitmapCache;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;

import java.io.IOException;

import javax.inject.Inject;

public class GridImageLoader {
    private AndroidMediaThumbnails thumbnails;
    private final Context context;
    private final ImageCache imageCache;
    private final MediaPickerBitmapCache bitmapCache;
    private final ImageResizer imageResizer;
    private final int gridHeight;
    private final int gridWidth;

    private static GridImageLoader createInstance(InjectorLike injector) {
        return new GridImageLoader(injector.getInstance(Context.class), new AndroidMediaThumbnails(), ImageCacheMethodAutoProvider.getInstance(injector), MediaPickerBitmapCache.getInstance(injector), ImageResizerMethodAutoProvider.getInstance(injector));
    }

    /**
     * Each call builds a new loader through createInstance; nothing here keeps a shared instance.
     */
    public static GridImageLoader getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public GridImageLoader(Context context, AndroidMediaThumbnails thumbnails, ImageCache imageCache, MediaPickerBitmapCache bitmapCache, ImageResizer imageResizer) {
        this.thumbnails = thumbnails;
        this.context = context;
        this.imageCache = imageCache;
        this.bitmapCache = bitmapCache;
        this.imageResizer = imageResizer;
        // Width and height read the same dimension, so thumbnails target a square of
        // multipicker_grid_size pixels.
        this.gridWidth = context.getResources().getDimensionPixelSize(R.dimen.multipicker_grid_size);
        this.gridHeight = context.getResources().getDimensionPixelSize(R.dimen.multipicker_grid_size);
    }

    /**
     * Photos take the key of a thumbnail-size LocalPhoto built from path and orientation. Other
     * types key on the URI parsed from the path, with opaque options and the GridImageThumbnails
     * tag.
     */
    private static ImageCacheKey getCacheKey(MediaItem item) {
        ImageCacheKey result;
        Uri uri = Uri.parse(item.getPath());
        if (item.getType() == MediaItem.MediaType.PHOTO) {
            if (item instanceof PhotoItem) {
                PhotoItem photoItem = (PhotoItem) item;
                photoItem.getOrientation();
            }
            result = LocalPhoto.create(item.getPath(), item.getOrientation(), Photo.PhotoSize.THUMBNAIL).getCacheKey();
        } else {
            result = new ImageCacheKey(uri, ImageCacheKey.opaqueOptions, "GridImageThumbnails");
        }
        return result;
    }

    private void loadThumbnail(MediaItem item) {
        ImageCacheKey cacheKey = getCacheKey(item);
        CachedImage result = null;
        try {
            result = this.imageCache.get(cacheKey);
        } catch (OutOfMemoryError e) {
            trimMemory();
        }
        boolean isPhoto = item.getType() == MediaItem.MediaType.PHOTO;
        if (result == null) {
            try {
                Bitmap bitmap;
                if (isPhoto) {
                    // Every PHOTO item must be a PhotoItem; any other class throws
                    // ClassCastException, which no catch below handles.
                    PhotoItem photoItem = (PhotoItem) item;
                    bitmap = this.imageResizer.resize(photoItem.getPath(), photoItem.getOrientation(), this.gridWidth, this.gridHeight, true);
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inDither = true;
                    // A sample size of 2 halves each side, so the 512x384 mini thumbnail decodes
                    // at 256x192.
                    options.inSampleSize = 2;
                    options.inScaled = true;
                    // The mini thumbnail is 512x384.
                    bitmap = this.thumbnails.loadThumbnail(this.context.getContentResolver(), item.getId(), MediaStore.Video.Thumbnails.MINI_KIND, false, options);
                }
                if (bitmap != null) {
                    result = CachedImage.fromBitmap(bitmap);
                    try {
                        // A failed put is ignored; the decoded image still reaches the bitmap
                        // cache below.
                        this.imageCache.put(cacheKey, result);
                    } catch (IOException e2) {
                    }
                } else {
                    // A null decode marks the item in the bitmap cache instead of storing
                    // anything.
                    this.bitmapCache.markRemoved(item);
                }
            } catch (ImageResizer.ImageResizingException e3) {
                this.bitmapCache.markRemoved(item);
                e3.printStackTrace();
            } catch (OutOfMemoryError e4) {
                // On an OutOfMemoryError during decoding, result stays null and only the
                // low-memory signal is sent.
                trimMemory();
            }
        }
        // Only a decoded or cached image is stored; on any failure the bitmap cache receives
        // nothing for this item.
        if (result != null) {
            this.bitmapCache.putBitmap(item, result.getBitmap());
        } else {
            item.getPath();
        }
    }

    /**
     * Follows the loadThumbnail flow but decodes the given drawable resource. The key still comes
     * from the item, so the icon is cached under that item's key. A later loadThumbnail for the
     * same item would therefore find the icon in the image cache.
     */
    private void loadResourceThumbnail(MediaItem item, int bitmapResId) {
        ImageCacheKey cacheKey = getCacheKey(item);
        CachedImage result = null;
        try {
            result = this.imageCache.get(cacheKey);
        } catch (OutOfMemoryError e) {
            trimMemory();
        }
        if (result == null) {
            try {
                Bitmap bitmap = FbBitmapFactory.decodeResource(this.context.getResources(), bitmapResId);
                if (bitmap != null) {
                    result = CachedImage.fromBitmap(bitmap);
                    try {
                        this.imageCache.put(cacheKey, result);
                    } catch (IOException e2) {
                    }
                } else {
                    this.bitmapCache.markRemoved(item);
                }
            } catch (OutOfMemoryError e3) {
                trimMemory();
            }
        }
        if (result != null) {
            this.bitmapCache.putBitmap(item, result.getBitmap());
        } else {
            Integer.valueOf(bitmapResId);
        }
    }

    /**
     * The bitmap cache is checked first, so an item it already holds costs no image cache lookup
     * or decode.
     */
    public final void requestThumbnail(MediaItem item) {
        if (!this.bitmapCache.hasBitmap(item)) {
            loadThumbnail(item);
        }
    }

    final void requestResourceThumbnail(MediaItem item, int bitmapResId) {
        if (!this.bitmapCache.hasBitmap(item)) {
            loadResourceThumbnail(item, bitmapResId);
        }
    }

    private void trimMemory() {
        // Looks up the ResourceManager through the injector for this context on each call.
        ResourceManager.getInstance(FbInjector.get(this.context)).notifyLowMemory();
    }
}
