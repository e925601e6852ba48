/*
 * Mutable, chainable holder for a ShareMedia's url, caption, media type, title, photo and video,
 * all null until set. build() passes the builder itself to ShareMedia's constructor.
 */
package com.facebook.messaging.model.share;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class ShareMediaBuilder {
	private String url;
	private String caption;
	private String mediaType;
	private String title;
	private ShareMediaPhoto photo;
	private ShareMediaVideo video;

	public final String getUrl() {
		return this.url;
	}

	/**
	 * Setters return the builder so calls chain. ShareFactory chains setUrl, setCaption,
	 * setMediaType and setTitle this way before build().
	 */
	public final ShareMediaBuilder setUrl(String url) {
		this.url = url;
		return this;
	}

	public final String getCaption() {
		return this.caption;
	}

	public final ShareMediaBuilder setCaption(String caption) {
		this.caption = caption;
		return this;
	}

	public final String getMediaType() {
		return this.mediaType;
	}

	public final ShareMediaBuilder setMediaType(String mediaType) {
		this.mediaType = mediaType;
		return this;
	}

	public final String getTitle() {
		return this.title;
	}

	public final ShareMediaBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public final ShareMediaPhoto getPhoto() {
		return this.photo;
	}

	public final ShareMediaBuilder setPhoto(ShareMediaPhoto photo) {
		this.photo = photo;
		return this;
	}

	public final ShareMediaVideo getVideo() {
		return this.video;
	}

	public final ShareMediaBuilder setVideo(ShareMediaVideo video) {
		this.video = video;
		return this;
	}

	/**
	 * Each call creates a new ShareMedia from this builder, with any field that was never set
	 * still null.
	 */
	public final ShareMedia build() {
		return new ShareMedia(this);
	}
}
