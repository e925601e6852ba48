/*
 * Describes a photo stored as a local file so it can travel in an Android Parcel and be turned
 * into an image fetch request. getImageParams builds a file URI from the path. It pairs that URI
 * with cache options and a pass-through processor whose key mixes in rotation and size. The Parcel
 * constructor and writeToParcel read and write fields in one shared order, beginning with the
 * inherited id and focus point.
 */
package com.facebook.photos.base.photos;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ui.images.base.UrlImageProcessor;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Objects;

public class VaultLocalPhoto extends VaultPhoto {
    private String filePath;
    private int rotation;
    private long timestamp;
    private String displayName;

    public static final Parcelable.Creator<VaultLocalPhoto> CREATOR = new Parcelable.Creator<VaultLocalPhoto>() {
        @Override
        public VaultLocalPhoto createFromParcel(Parcel parcel) {
            return new VaultLocalPhoto(parcel);
        }

        @Override
        public VaultLocalPhoto[] newArray(int size) {
            return new VaultLocalPhoto[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, focus point, path,
     * rotation, timestamp, display name. Adding or reordering a field in one place without the
     * other misaligns every later read.
     */
    public VaultLocalPhoto(Parcel source) {
        this.id = source.readLong();
        this.focusPoint = source.readParcelable(PointF.class.getClassLoader());
        this.filePath = source.readString();
        this.rotation = source.readInt();
        this.timestamp = source.readLong();
        this.displayName = source.readString();
    }

    @Override
    public FetchImageParams getImageParams(Photo.PhotoSize size) {
        // Without a path there is nothing to fetch, so callers get null instead of a request and
        // must handle that.
        if (this.filePath == null) {
            return null;
        }

        ImageCacheKey.OptionsBuilder obb = ImageCacheKey.Options.newBuilder();
        VaultLocalPhoto.LocalPhotoImageProcessor lpip;
        // Screennails let the cache size the image automatically, while thumbnails ask for a fixed
        // 240 by 240. Any other size value throws IllegalArgumentException.
        switch (size) {
            case SCREENNAIL:
                obb.setAutoSize(true);
                lpip = new VaultLocalPhoto.LocalPhotoImageProcessor(this.rotation, Photo.PhotoSize.SCREENNAIL);
                break;
            case THUMBNAIL:
                obb.setSize(240, 240);
                lpip = new VaultLocalPhoto.LocalPhotoImageProcessor(this.rotation, Photo.PhotoSize.THUMBNAIL);
                break;
            default:
                throw new IllegalArgumentException("unknown size: " + size);
        }

        ImageCacheKey.Options cacheOptions = obb.build();
        return FetchImageParams.newBuilder(Uri.parse("file://" + this.filePath))
                .setImageProcessor(lpip)
                .setCacheKeyOptions(cacheOptions)
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.focusPoint, flags);
        dest.writeString(this.filePath);
        dest.writeInt(this.rotation);
        dest.writeLong(this.timestamp);
        dest.writeString(this.displayName);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VaultLocalPhoto)) {
            return false;
        }

        VaultLocalPhoto other = (VaultLocalPhoto)obj;
        return Objects.equal(this.id, other.id)
                && Objects.equal(this.focusPoint, other.focusPoint)
                && Objects.equal(this.filePath, other.filePath)
                && Objects.equal(this.rotation, other.rotation)
                && Objects.equal(this.timestamp, other.timestamp)
                && Objects.equal(this.displayName, other.displayName)
                ;
    }

    @Override
    public int hashCode() {
        // Rotation is not hashed, which still keeps the contract because equal objects match on
        // every hashed field. Photos that differ only in rotation share a hash.
        return Objects.hashCode(this.id, this.focusPoint, this.filePath, this.timestamp, this.displayName);
    }

    /**
     * Leaves bitmaps unchanged and only supplies a cache key, so rotation affects caching through
     * that key rather than through any pixel work here.
     */
    static class LocalPhotoImageProcessor extends UrlImageProcessor {
        private final String cacheKey;

        public LocalPhotoImageProcessor(int rotation, Photo.PhotoSize size) {
            // For rotation 90 and the thumbnail size this gives a colon, 90, a colon, then the
            // size's string form. The same file at two rotations therefore gets distinct cache
            // entries.
            this.cacheKey = ":" + rotation + ":" + size;
        }

        public Bitmap process(Bitmap source) {
            return source;
        }

        public String getCacheKey() {
            return this.cacheKey;
        }
    }
}
