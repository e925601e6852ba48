/*
 * Gathers a media resource's values in mutable fields, each set through a chaining setter and read
 * back by MediaResource's constructor through the matching getter. from() loads every value of an
 * existing resource so a caller can change a few of them and build a new one, as
 * MediaResourceProcessor does. build() checks for a URI and a type, then hands itself to the
 * constructor, which copies what it needs.
 */
package com.facebook.ui.media.attachments;

import android.graphics.RectF;
import android.net.Uri;

import com.google.common.base.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Builds a {@link MediaResource}; a URI and a type are required.
 */
public class MediaResourceBuilder {
  private Uri uri;
  private MediaResource.Type type;
  @Nullable private MediaResource.Source source;
  /**
   * Left null, the built resource uses uri as its original.
   */
  @Nullable private Uri originalUri;
  @Nullable private String mimeType;
  @Nullable private RectF cropRect;
  private int trimStart;
  private int trimEnd;
  private long duration;
  @Nullable private String offlineThreadingId;
  private boolean fromCamera;
  private boolean readOnly;
  @Nullable private String extraString;
  /**
   * A LinkedHashMap keeps insertion order, which survives the copy into the resource and its
   * parcel.
   */
  private final Map<String, String> extras = new LinkedHashMap<String, String>();

  /**
   * Takes every value of the resource.
   */
  public MediaResourceBuilder from(MediaResource resource) {
    // Assigns references, so the resource and the builder share the same RectF crop object.
    uri = resource.uri;
    type = resource.type;
    source = resource.source;
    originalUri = resource.originalUri;
    mimeType = resource.mimeType;
    cropRect = resource.cropRect;
    trimStart = resource.trimStart;
    trimEnd = resource.trimEnd;
    duration = resource.duration;
    offlineThreadingId = resource.offlineThreadingId;
    fromCamera = resource.fromCamera;
    readOnly = resource.readOnly;
    extraString = resource.extraString;
    // Clears first so that extras set earlier on this builder do not survive next to the copied
    // ones.
    extras.clear();
    extras.putAll(resource.extras);
    return this;
  }

  public MediaResourceBuilder setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  public Uri getUri() {
    return uri;
  }

  public MediaResourceBuilder setType(MediaResource.Type type) {
    this.type = type;
    return this;
  }

  public MediaResource.Type getType() {
    return type;
  }

  public MediaResourceBuilder setSource(@Nullable MediaResource.Source source) {
    this.source = source;
    return this;
  }

  @Nullable
  public MediaResource.Source getSource() {
    return source;
  }

  public MediaResourceBuilder setOriginalUri(@Nullable Uri originalUri) {
    this.originalUri = originalUri;
    return this;
  }

  @Nullable
  public Uri getOriginalUri() {
    return originalUri;
  }

  public MediaResourceBuilder setMimeType(@Nullable String mimeType) {
    this.mimeType = mimeType;
    return this;
  }

  @Nullable
  public String getMimeType() {
    return mimeType;
  }

  public MediaResourceBuilder setCropRect(@Nullable RectF cropRect) {
    this.cropRect = cropRect;
    return this;
  }

  @Nullable
  public RectF getCropRect() {
    return cropRect;
  }

  public MediaResourceBuilder setTrimStart(int trimStart) {
    this.trimStart = trimStart;
    return this;
  }

  public int getTrimStart() {
    return trimStart;
  }

  public MediaResourceBuilder setTrimEnd(int trimEnd) {
    this.trimEnd = trimEnd;
    return this;
  }

  public int getTrimEnd() {
    return trimEnd;
  }

  public MediaResourceBuilder setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public long getDuration() {
    return duration;
  }

  public MediaResourceBuilder setOfflineThreadingId(@Nullable String offlineThreadingId) {
    this.offlineThreadingId = offlineThreadingId;
    return this;
  }

  @Nullable
  public String getOfflineThreadingId() {
    return offlineThreadingId;
  }

  public MediaResourceBuilder setFromCamera(boolean fromCamera) {
    this.fromCamera = fromCamera;
    return this;
  }

  public boolean isFromCamera() {
    return fromCamera;
  }

  public MediaResourceBuilder setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
    return this;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public MediaResourceBuilder setExtraString(@Nullable String extraString) {
    this.extraString = extraString;
    return this;
  }

  @Nullable
  public String getExtraString() {
    return extraString;
  }

  public MediaResourceBuilder setExtra(String key, @Nullable String value) {
    // A null value removes the key, since the resource's immutable map cannot hold nulls.
    if (value == null) {
      extras.remove(key);
    } else {
      extras.put(key, value);
    }
    return this;
  }

  /**
   * Returns the live map, not a copy; MediaResource's constructor copies it.
   */
  public Map<String, String> getExtras() {
    return extras;
  }

  public MediaResource build() {
    // Guava's checkNotNull throws NullPointerException with this message; the other fields may
    // stay at their defaults.
    Preconditions.checkNotNull(uri, "A media resource needs a URI");
    Preconditions.checkNotNull(type, "A media resource needs a type");
    return new MediaResource(this);
  }
}
