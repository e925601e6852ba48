/*
 * Gathers an image attachment's width, height, four Uris, source, file name, caption and media
 * resource through chained setters, then hands the builder itself to the ImageAttachmentData
 * constructor in build(), which can reach the private fields only through the getters. Unlike the
 * video builder it declares no constructor, so Java's public default constructor lets code in any
 * package create one.
 */
package com.facebook.messaging.attachments;

import android.net.Uri;

import com.facebook.messaging.model.attachment.ImageData;
import com.facebook.ui.media.attachments.MediaResource;

public class ImageAttachmentDataBuilder {
    /**
     * Unset fields keep Java defaults, 0 for width and height and null for the Uris, strings,
     * source and media resource; nothing is checked before build().
     */
    private int height;
    private Uri largePreviewUri;
    private MediaResource mediaResource;
    private Uri previewUri;
    private Uri remoteUri;
    private ImageData.Source source;
    private Uri thumbnailUri;
    private int width;
    private String fileName;
    private String caption;

    public Uri getPreviewUri() {
        return this.previewUri;
    }

    /**
     * Setters store the value as given and return this for chaining, e.g.
     * setWidth(800).setHeight(600).setRemoteUri(uri).build() leaves the other three Uris null.
     */
    public ImageAttachmentDataBuilder setPreviewUri(Uri uri) {
        this.previewUri = uri;
        return this;
    }

    public Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    public ImageAttachmentDataBuilder setThumbnailUri(Uri uri) {
        this.thumbnailUri = uri;
        return this;
    }

    public Uri getLargePreviewUri() {
        return this.largePreviewUri;
    }

    public ImageAttachmentDataBuilder setLargePreviewUri(Uri uri) {
        this.largePreviewUri = uri;
        return this;
    }

    public Uri getRemoteUri() {
        return this.remoteUri;
    }

    public ImageAttachmentDataBuilder setRemoteUri(Uri uri) {
        this.remoteUri = uri;
        return this;
    }

    public int getWidth() {
        return this.width;
    }

    public ImageData.Source getSource() {
        return this.source;
    }

    public ImageAttachmentDataBuilder setSource(ImageData.Source imageSource) {
        this.source = imageSource;
        return this;
    }

    public ImageAttachmentDataBuilder setWidth(int i) {
        this.width = i;
        return this;
    }

    public int getHeight() {
        return this.height;
    }

    public ImageAttachmentDataBuilder setHeight(int i) {
        this.height = i;
        return this;
    }

    public String getFileName() {
        return this.fileName;
    }

    public ImageAttachmentDataBuilder setFileName(String str) {
        this.fileName = str;
        return this;
    }

    public String getCaption() {
        return this.caption;
    }

    public ImageAttachmentDataBuilder setCaption(String str) {
        this.caption = str;
        return this;
    }

    public MediaResource getMediaResource() {
        return this.mediaResource;
    }

    public ImageAttachmentDataBuilder setMediaResource(MediaResource mediaResource) {
        this.mediaResource = mediaResource;
        return this;
    }

    /**
     * Each call creates a new ImageAttachmentData from the builder's current values; the builder
     * can be changed and built again afterwards.
     */
    public ImageAttachmentData build() {
        return new ImageAttachmentData(this);
    }
}
