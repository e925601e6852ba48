/*
 * Gathers a video attachment's size, timing, bitrate, data sources, preview Uri, source, caption
 * and media resource through chained setters, then hands the builder itself to the
 * VideoAttachmentData constructor in build(). Because the fields are private and
 * VideoAttachmentData is a separate class, that constructor can read them only through the getters
 * here.
 */
package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.video.engine.VideoDataSource;

import java.util.List;

public class VideoAttachmentDataBuilder {
    /**
     * Fields that are never set keep Java defaults, 0 for the ints and null for the references,
     * and the builder checks nothing before build().
     */
    private int bitrate;
    private int durationMs;
    private int height;
    private Uri previewUri;
    private int thumbnailPositionMs;
    private MediaResource mediaResource;
    private int width;
    private List<VideoDataSource> dataSources;
    private VideoData.Source source;
    private String caption;

    /**
     * Package-private, so only code in com.facebook.messaging.attachments can create a builder.
     */
    VideoAttachmentDataBuilder() {
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Each setter stores its argument and returns this so calls chain, e.g.
     * setWidth(640).setHeight(360).build() yields width 640 and height 360 with every other field
     * at its default.
     */
    public VideoAttachmentDataBuilder setWidth(int i) {
        this.width = i;
        return this;
    }

    public int getHeight() {
        return this.height;
    }

    public VideoAttachmentDataBuilder setHeight(int i) {
        this.height = i;
        return this;
    }

    public int getDurationMs() {
        return this.durationMs;
    }

    public VideoAttachmentDataBuilder setDurationMs(int i) {
        this.durationMs = i;
        return this;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public VideoAttachmentDataBuilder setBitrate(int i) {
        this.bitrate = i;
        return this;
    }

    public int getThumbnailPositionMs() {
        return this.thumbnailPositionMs;
    }

    public VideoAttachmentDataBuilder setThumbnailPositionMs(int i) {
        this.thumbnailPositionMs = i;
        return this;
    }

    public List<VideoDataSource> getDataSources() {
        return this.dataSources;
    }

    /**
     * Keeps the caller's list object itself, so changes made to that list before build() are
     * visible at build time.
     */
    public VideoAttachmentDataBuilder setDataSources(List<VideoDataSource> list) {
        this.dataSources = list;
        return this;
    }

    public Uri getPreviewUri() {
        return this.previewUri;
    }

    public VideoAttachmentDataBuilder setPreviewUri(Uri uri) {
        this.previewUri = uri;
        return this;
    }

    public VideoData.Source getSource() {
        return this.source;
    }

    public VideoAttachmentDataBuilder setSource(VideoData.Source source) {
        this.source = source;
        return this;
    }

    public String getCaption() {
        return this.caption;
    }

    public VideoAttachmentDataBuilder setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public MediaResource getMediaResource() {
        return this.mediaResource;
    }

    public VideoAttachmentDataBuilder setMediaResource(MediaResource mediaResource) {
        this.mediaResource = mediaResource;
        return this;
    }

    /**
     * Every call creates a new VideoAttachmentData from the builder's current values, and the
     * builder stays usable afterwards.
     */
    public VideoAttachmentData build() {
        return new VideoAttachmentData(this);
    }
}
