package com.facebook.ufiservices.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.StickerItem;

import javax.annotation.Nullable;

/**
 * What the viewer put in a comment box: the text (mentions encoded) and an optional photo or
 * sticker, for the feedback it is meant for. Parcelable, so that a notification of a comment
 * that could not be posted carries it.
 */
public class PendingCommentInputEntry implements Parcelable {
  public static final Parcelable.Creator<PendingCommentInputEntry> CREATOR =
      new Parcelable.Creator<PendingCommentInputEntry>() {
        @Override
        public PendingCommentInputEntry createFromParcel(Parcel parcel) {
          return new PendingCommentInputEntry(parcel);
        }

        @Override
        public PendingCommentInputEntry[] newArray(int size) {
          return new PendingCommentInputEntry[size];
        }
      };

  public final String feedbackId;
  public final String legacyApiPostId;
  public final String text;
  @Nullable public final MediaItem mediaItem;
  @Nullable public final StickerItem stickerItem;

  public PendingCommentInputEntry(
      String feedbackId,
      String legacyApiPostId,
      String text,
      @Nullable MediaItem mediaItem,
      @Nullable StickerItem stickerItem) {
    this.feedbackId = feedbackId;
    this.legacyApiPostId = legacyApiPostId;
    this.text = text;
    this.mediaItem = mediaItem;
    this.stickerItem = stickerItem;
  }

  PendingCommentInputEntry(Parcel parcel) {
    this(parcel.readString(), parcel.readString(), parcel.readString(),
        (MediaItem) parcel.readParcelable(MediaItem.class.getClassLoader()),
        (StickerItem) parcel.readParcelable(StickerItem.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(feedbackId);
    parcel.writeString(legacyApiPostId);
    parcel.writeString(text);
    parcel.writeParcelable(mediaItem, flags);
    parcel.writeParcelable(stickerItem, flags);
  }
}
