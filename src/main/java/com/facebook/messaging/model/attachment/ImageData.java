package com.facebook.messaging.model.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import javax.annotation.Nullable;

/**
 * The image of an attachment: its original size, its renditions keyed by
 * {@link AttachmentImageType} name, and where it was taken.
 */
public class ImageData implements Parcelable {
  /**
   * Whether the image was taken in the app's quick camera. The int values are those the sync
   * protocol sends.
   */
  public enum Source {
    NONQUICKCAM(1),
    QUICKCAM(2);

    public final int intVal;

    Source(int intVal) {
      this.intVal = intVal;
    }

    /**
     * Unknown values are taken as NONQUICKCAM.
     */
    public static Source fromIntVal(int intVal) {
      return intVal == QUICKCAM.intVal ? QUICKCAM : NONQUICKCAM;
    }
  }

  public final int width;
  public final int height;
  @Nullable public final ImmutableMap<String, ImageUrl> imageUrls;
  /** The renditions of an animated image, or null for a still one. */
  @Nullable public final ImmutableMap<String, ImageUrl> animatedImageData;
  public final Source source;

  public ImageData(
      int width, int height, @Nullable ImmutableMap<String, ImageUrl> imageUrls, Source source) {
    this(width, height, imageUrls, null, source);
  }

  public ImageData(
      int width,
      int height,
      @Nullable ImmutableMap<String, ImageUrl> imageUrls,
      @Nullable ImmutableMap<String, ImageUrl> animatedImageData,
      Source source) {
    this.width = width;
    this.height = height;
    this.imageUrls = imageUrls;
    this.animatedImageData = animatedImageData;
    this.source = source;
  }

  private ImageData(Parcel in) {
    this.width = in.readInt();
    this.height = in.readInt();
    this.imageUrls = readUrls(in);
    this.animatedImageData = readUrls(in);
    this.source = Source.valueOf(in.readString());
  }

  @Nullable
  @SuppressWarnings("unchecked")
  private static ImmutableMap<String, ImageUrl> readUrls(Parcel in) {
    HashMap<String, ImageUrl> map = in.readHashMap(ImageUrl.class.getClassLoader());
    return map == null ? null : ImmutableMap.copyOf(map);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeMap(imageUrls);
    dest.writeMap(animatedImageData);
    dest.writeString(source.name());
  }

  public static final Parcelable.Creator<ImageData> CREATOR = new Parcelable.Creator<ImageData>() {
    @Override
    public ImageData createFromParcel(Parcel in) {
      return new ImageData(in);
    }

    @Override
    public ImageData[] newArray(int size) {
      return new ImageData[size];
    }
  };
}
