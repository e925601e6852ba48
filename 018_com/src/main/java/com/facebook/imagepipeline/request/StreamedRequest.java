/*
 * Holds the settings of one image request, copied once from a StreamedImageRequestBuilder by the
 * protected constructor and then only read through getters. Both cache keys are computed from the
 * builder at construction and stored, so every later getter call returns those same key objects.
 * getRequestHash is derived from the memory cache key. getScanNumbers and getExtraSizes return one
 * shared field, and getFinalScanNumber reads the last element of that field.
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.google.common.collect.ImmutableList;

import java.io.File;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class StreamedRequest implements Request {
    private final AnalyticsTagContext tagContext;
    private final ImageRequestBuilder$SourceType sourceType;
    @Nullable
    private final Uri uri;
    @Nullable
    private final File file;
    @Nullable
    private final File outputFile;
    /**
     * Doubles as the list of progressive scan numbers; it may be null, which getFinalScanNumber
     * treats like an empty list.
     */
    private final ImmutableList<Integer> extraSizes;
    /**
     * Never absent after construction: defaults to 0 when the builder holds no offset.
     */
    private final int startOffset;
    private final int rotationAngle;
    private final int resizeWidth;
    private final int resizeHeight;
    private final ImageResizer.DownscalePolicy downscalePolicy;
    private final BitmapMemoryCacheKey memoryCacheKey;
    private final CacheKey cacheKey;
    private final boolean progressive;
    @Nullable
    private final Postprocessor postprocessor;

    protected StreamedRequest(StreamedImageRequestBuilder builder) {
        this.tagContext = builder.tagContext;
        this.sourceType = builder.sourceType;
        this.uri = builder.uri;
        this.file = builder.file;
        this.outputFile = builder.outputFile;
        this.extraSizes = builder.extraSizes;
        // The builder keeps the offset as an optional value; or supplies 0 when no offset was set,
        // so callers of getStartOffset never see a missing value.
        this.startOffset = builder.startOffset.or(Integer.valueOf(0));
        this.rotationAngle = builder.rotationAngle;
        this.resizeWidth = builder.resizeWidth;
        this.resizeHeight = builder.resizeHeight;
        this.downscalePolicy = builder.downscalePolicy;
        // Both keys are built here from the builder's state at construction and kept, rather than
        // being rebuilt on each getter call.
        this.memoryCacheKey = builder.buildMemoryCacheKey();
        this.cacheKey = builder.buildCacheKey();
        this.progressive = builder.progressive;
        this.postprocessor = builder.postprocessor;
    }

    public AnalyticsTagContext getTagContext() {
        return this.tagContext;
    }

    public ImageRequestBuilder$SourceType getSourceType() {
        return this.sourceType;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return this.uri;
    }

    @Nullable
    public File getFile() {
        return this.file;
    }

    public int getResizeWidth() {
        return this.resizeWidth;
    }

    public int getResizeHeight() {
        return this.resizeHeight;
    }

    public ImageResizer.DownscalePolicy getDownscalePolicy() {
        return this.downscalePolicy;
    }

    public int getRotationAngle() {
        return this.rotationAngle;
    }

    public ImmutableList<Integer> getExtraSizes() {
        return this.extraSizes;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public BitmapMemoryCacheKey getMemoryCacheKey() {
        return this.memoryCacheKey;
    }

    public CacheKey getCacheKey() {
        return this.cacheKey;
    }

    public boolean isProgressive() {
        return this.progressive;
    }

    /**
     * The scans of a progressive JPEG worth decoding, or null when intermediate scans are not
     * decoded.
     */
    @Nullable
    public ImmutableList<Integer> getScanNumbers() {
        // Returns the same list as getExtraSizes, so scan numbers and extra sizes are always the
        // same values.
        return this.extraSizes;
    }

    /** The last scan asked for, 0 without scans. */
    public int getFinalScanNumber() {
        // The last element wins, so the list is expected to be in ascending order. Example: scans
        // [1, 3, 5] give 5, and a null or empty list gives 0. The null and empty checks come first
        // so that get is never called with index -1.
        return (this.extraSizes == null || this.extraSizes.isEmpty())
            ? 0 : this.extraSizes.get(this.extraSizes.size() - 1);
    }

    public int getRequestHash() {
        // Two requests whose memory cache keys hash alike get the same value here.
        return this.memoryCacheKey.hashCode();
    }

    /** The postprocessor to run on the decoded image, or null. */
    @Nullable
    public Postprocessor getTransform() {
        return this.postprocessor;
    }

    /**
     * Whether the request waits while the user scrolls before it is run: requests that
     * postprocess their image do, as postprocessing would compete with scrolling.
     */
    public boolean shouldWaitIfScrolling() {
        return this.postprocessor != null;
    }
}
