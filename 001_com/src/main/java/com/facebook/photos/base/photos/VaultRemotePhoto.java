/*
 * Describes a photo known by a URL so it can travel in an Android Parcel and be turned into an
 * image fetch request. getImageParams parses the stored URL as is and attaches size-dependent
 * cache options. It also attaches a pass-through processor keyed only by size. The Parcel
 * constructor and writeToParcel share one field order beginning with the inherited id and focus
 * point, and equals and hashCode cover the same four fields.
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

public class VaultRemotePhoto extends VaultPhoto {
    private String url;
    private long timestamp;

    public static final Parcelable.Creator<VaultRemotePhoto> CREATOR = new Parcelable.Creator<VaultRemotePhoto>() {
        @Override
        public VaultRemotePhoto createFromParcel(Parcel parcel) {
            return new VaultRemotePhoto(parcel);
        }

        @Override
        public VaultRemotePhoto[] newArray(int size) {
            return new VaultRemotePhoto[size];
        }
    };

    /**
     * Order must mirror writeToParcel: id, focus point, URL, timestamp. A field added to one side
     * only shifts every later read.
     */
    public VaultRemotePhoto(Parcel source) {
        super();
        this.id = source.readLong();
        this.focusPoint = source.readParcelable(PointF.class.getClassLoader());
        this.url = source.readString();
        this.timestamp = source.readLong();
    }

    @Override
    public FetchImageParams getImageParams(Photo.PhotoSize size) {
        // No URL means no request; null is returned and the caller must check for it.
        if (this.url == null) {
            return null;
        }

        ImageCacheKey.OptionsBuilder obb = ImageCacheKey.Options.newBuilder();
        VaultRemotePhoto.RemotePhotoImageProcessor rpip;
        // Screennails are auto-sized and thumbnails are fixed at 240 by 240. Any other size is
        // rejected with IllegalArgumentException.
        switch (size) {
            case SCREENNAIL:
                obb.setAutoSize(true);
                rpip = new RemotePhotoImageProcessor(Photo.PhotoSize.SCREENNAIL);
                break;
            case THUMBNAIL:
                obb.setSize(240, 240);
                rpip = new RemotePhotoImageProcessor(Photo.PhotoSize.THUMBNAIL);
                break;
            default:
                throw new IllegalArgumentException("unknown size: " + size);
        }

        ImageCacheKey.Options cacheOptions = obb.build();
        // The URL is parsed unchanged, so it must already carry its scheme.
        return FetchImageParams.newBuilder(Uri.parse(this.url))
                .setImageProcessor(rpip)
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
        dest.writeString(this.url);
        dest.writeLong(this.timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VaultRemotePhoto)) {
            return false;
        }

        VaultRemotePhoto other = (VaultRemotePhoto)obj;
        return Objects.equal(this.id, other.id)
                && Objects.equal(this.focusPoint, other.focusPoint)
                && Objects.equal(this.url, other.url)
                && Objects.equal(this.timestamp, other.timestamp)
                ;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.id, this.focusPoint, this.url, this.timestamp);
    }

    static class RemotePhotoImageProcessor extends UrlImageProcessor {
        private final String cacheKey;

        public RemotePhotoImageProcessor(Photo.PhotoSize size) {
            // The key is a colon followed by the size's string form and has no rotation part, so
            // one URL gets one cache entry per size.
            this.cacheKey = ":" + size;
        }

        public Bitmap process(Bitmap source) {
            return source;
        }

        public String getCacheKey() {
            return this.cacheKey;
        }
    }
}
