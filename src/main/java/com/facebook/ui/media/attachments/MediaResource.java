/*
 * Describes one piece of media a message carries, built only through MediaResourceBuilder, whose
 * values the package-private constructor copies into final fields. It can be passed between
 * Android components as a Parcelable: writeToParcel writes the fields in a fixed order and CREATOR
 * reads them back in that same order into a fresh builder, so build() runs its checks again. Its
 * helpers tell from the URI's scheme whether the media is a device file (and how big) or already
 * on a web server.
 */
package com.facebook.ui.media.attachments;

import android.content.ContentResolver;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A piece of media (photo, video, audio) that a message carries: where it is, what it is, where
 * it came from and how it was edited. Made with {@link MediaResourceBuilder}.
 */
public class MediaResource implements Parcelable {

  /**
   * The kind of media.
   */
  public enum Type {
    PHOTO,
    VIDEO,
    AUDIO
  }

  /**
   * Where the media came from.
   */
  public enum Source {
    MEDIA_PICKER,
    QUICKCAM_FRONT,
    QUICKCAM_BACK,
    TRIMMED_VIDEO,
    AUDIO;

    /**
     * Only MEDIA_PICKER answers true; the camera, trimmed-video and audio sources all answer
     * false.
     */
    public boolean isMediaPickerSource() {
      return this == MEDIA_PICKER;
    }
  }

  public final Uri uri;
  public final Type type;
  @Nullable public final Source source;
  /**
   * The media before it was edited (the same as {@link #uri} when it was not).
   */
  public final Uri originalUri;
  @Nullable public final String mimeType;
  @Nullable public final RectF cropRect;
  public final int trimStart;
  public final int trimEnd;
  /**
   * When MediaResourceProcessor fills it in, it is the video's length in milliseconds from the
   * media metadata; 0 or less means unknown, and MediaResourceUtil then rejects an audio or video
   * resource.
   */
  public final long duration;
  @Nullable public final String offlineThreadingId;
  public final boolean fromCamera;
  public final boolean readOnly;
  @Nullable public final String extraString;
  /**
   * Keeps the builder's insertion order, which is also the order writeToParcel writes the pairs
   * in.
   */
  public final ImmutableMap<String, String> extras;

  MediaResource(MediaResourceBuilder builder) {
    this.uri = builder.getUri();
    this.type = builder.getType();
    this.source = builder.getSource();
    // An unset original falls back to the URI itself, so originalUri is never null once uri is
    // set.
    this.originalUri = builder.getOriginalUri() != null ? builder.getOriginalUri() : uri;
    this.mimeType = builder.getMimeType();
    this.cropRect = builder.getCropRect();
    this.trimStart = builder.getTrimStart();
    this.trimEnd = builder.getTrimEnd();
    this.duration = builder.getDuration();
    this.offlineThreadingId = builder.getOfflineThreadingId();
    this.fromCamera = builder.isFromCamera();
    this.readOnly = builder.isReadOnly();
    this.extraString = builder.getExtraString();
    // Copies the builder's live map, so later setExtra calls on the same builder do not change
    // this resource.
    this.extras = ImmutableMap.copyOf(builder.getExtras());
  }

  public static MediaResourceBuilder newBuilder() {
    return new MediaResourceBuilder();
  }

  /**
   * The same as newBuilder(): a fresh, empty builder each call.
   */
  public static MediaResourceBuilder builder() {
    return newBuilder();
  }

  public Uri getUri() {
    return uri;
  }

  public Type getType() {
    return type;
  }

  @Nullable
  public Source getSource() {
    return source;
  }

  @Nullable
  public String getMimeType() {
    return mimeType;
  }

  /**
   * The id of the message the media is sent with; its upload is tracked by it.
   */
  @Nullable
  public String getRequestId() {
    return offlineThreadingId;
  }

  /**
   * Returns the same value as getRequestId() and getOfflineThreadingId().
   */
  @Nullable
  public String getTag() {
    return offlineThreadingId;
  }

  public Uri getContentUri() {
    return uri;
  }

  /**
   * The path of the media's file, or null when it is no file on the device.
   */
  @Nullable
  public String getLocalPath() {
    // Only a "file" scheme counts; a "content" or web URI gives null, and getFileSize then gives
    // 0.
    return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : null;
  }

  /**
   * The size of the media's file in bytes; 0 when it is no file on the device.
   */
  public long getFileSize() {
    String path = getLocalPath();
    // File.length() is also 0 when the file does not exist, so a missing file and an empty one
    // look alike here.
    return path == null ? 0 : new File(path).length();
  }

  /**
   * Whether the media is on the server already (its URI is a web address).
   */
  public boolean isUploaded() {
    String scheme = uri.getScheme();
    // Only the exact schemes "http" and "https" count; a file or content URI is taken as not yet
    // uploaded.
    return "http".equals(scheme) || "https".equals(scheme);
  }

  /**
   * Whether the media may not be edited.
   */
  public boolean isReadOnly() {
    return readOnly;
  }

  public boolean isFromCamera() {
    return fromCamera;
  }

  @Nullable
  public RectF getCropRect() {
    return cropRect;
  }

  public int getTrimStart() {
    return trimStart;
  }

  public int getTrimEnd() {
    return trimEnd;
  }

  public long getDuration() {
    return duration;
  }

  @Nullable
  public String getOfflineThreadingId() {
    return offlineThreadingId;
  }

  @Nullable
  public String getExtraString() {
    return extraString;
  }

  public Map<String, String> getExtras() {
    return extras;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MediaResource)) {
      return false;
    }
    MediaResource other = (MediaResource) o;
    return Objects.equal(uri, other.uri)
        && type == other.type
        && source == other.source
        && Objects.equal(originalUri, other.originalUri)
        && Objects.equal(mimeType, other.mimeType)
        && Objects.equal(cropRect, other.cropRect)
        && trimStart == other.trimStart
        && trimEnd == other.trimEnd
        && duration == other.duration
        && Objects.equal(offlineThreadingId, other.offlineThreadingId)
        && fromCamera == other.fromCamera
        && readOnly == other.readOnly
        && Objects.equal(extraString, other.extraString)
        && extras.equals(other.extras);
  }

  @Override
  public int hashCode() {
    // Hashes a subset of the fields that equals compares, so two equal resources always hash
    // alike.
    return Objects.hashCode(uri, type, source, mimeType, offlineThreadingId, trimStart, trimEnd);
  }

  @Override
  public String toString() {
    // Only four fields are shown; crop, trim and extras are left out of the text.
    return MoreObjects.toStringHelper(this)
        .add("uri", uri)
        .add("type", type)
        .add("source", source)
        .add("mimeType", mimeType)
        .toString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no special contents to report.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these writes is the wire format: createFromParcel reads the same fields in the
    // same order, so a field added or moved here must change there too.
    dest.writeParcelable(uri, flags);
    dest.writeString(type.name());
    // A null source is written as a null string, which createFromParcel turns back into null
    // rather than passing it to valueOf.
    dest.writeString(source == null ? null : source.name());
    dest.writeParcelable(originalUri, flags);
    dest.writeString(mimeType);
    dest.writeParcelable(cropRect, flags);
    dest.writeInt(trimStart);
    dest.writeInt(trimEnd);
    dest.writeLong(duration);
    dest.writeString(offlineThreadingId);
    // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
    dest.writeInt(fromCamera ? 1 : 0);
    dest.writeInt(readOnly ? 1 : 0);
    dest.writeString(extraString);
    // The count comes first so the reader knows how many key and value pairs follow.
    dest.writeInt(extras.size());
    for (Map.Entry<String, String> entry : extras.entrySet()) {
      dest.writeString(entry.getKey());
      dest.writeString(entry.getValue());
    }
  }

  public static final Parcelable.Creator<MediaResource> CREATOR =
      new Parcelable.Creator<MediaResource>() {
        @Override
        public MediaResource createFromParcel(Parcel in) {
          // Uri and RectF are read with this class's loader so the stored Parcelables can be
          // created.
          ClassLoader classLoader = MediaResource.class.getClassLoader();
          MediaResourceBuilder builder = newBuilder()
              .setUri((Uri) in.readParcelable(classLoader))
              .setType(Type.valueOf(in.readString()));
          // Type.valueOf or Source.valueOf throws IllegalArgumentException when a parcel holds a
          // name this enum lacks.
          String source = in.readString();
          builder.setSource(source == null ? null : Source.valueOf(source))
              .setOriginalUri((Uri) in.readParcelable(classLoader))
              .setMimeType(in.readString())
              .setCropRect((RectF) in.readParcelable(classLoader))
              .setTrimStart(in.readInt())
              .setTrimEnd(in.readInt())
              .setDuration(in.readLong())
              .setOfflineThreadingId(in.readString())
              .setFromCamera(in.readInt() != 0)
              .setReadOnly(in.readInt() != 0)
              .setExtraString(in.readString());
          // Rebuilds the map pair by pair; every written value is non-null, so setExtra only ever
          // adds.
          int extraCount = in.readInt();
          for (int i = 0; i < extraCount; i++) {
            builder.setExtra(in.readString(), in.readString());
          }
          // build() runs its URI and type checks again, so a parcel holding a null URI fails here
          // rather than giving a broken resource.
          return builder.build();
        }

        @Override
        public MediaResource[] newArray(int size) {
          return new MediaResource[size];
        }
      };
}
