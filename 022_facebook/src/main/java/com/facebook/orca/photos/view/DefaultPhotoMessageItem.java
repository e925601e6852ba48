/*
 * Wraps an image attachment and an optional message as a PhotoMessageItem that can be passed
 * through a Parcel. The photo URI, image URL and caption come from the attachment. The sender,
 * timestamp and text come from the message, and fall back to empty or zero values when it is null.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.facebook.orca.photos.view;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.attachments.ImageAttachmentData;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;

public class DefaultPhotoMessageItem implements Parcelable, PhotoMessageItem {
  /**
   * Lets Android rebuild instances from a Parcel; the package-private Parcel constructor does the
   * actual reading.
   */
  public static final Parcelable.Creator<DefaultPhotoMessageItem> CREATOR = new Parcelable.Creator<DefaultPhotoMessageItem>() {
        @Override
        public DefaultPhotoMessageItem createFromParcel(Parcel parcel) {
          return new DefaultPhotoMessageItem(parcel);
        }

        @Override
        public DefaultPhotoMessageItem[] newArray(int size) {
          return new DefaultPhotoMessageItem[size];
        }
      };
  public final ImageAttachmentData imageAttachmentData;
  @Nullable
  public final Message message;

  public DefaultPhotoMessageItem(ImageAttachmentData imageAttachmentData, @Nullable Message message) {
    this.imageAttachmentData = imageAttachmentData;
    this.message = message;
  }

  /**
   * Reads the attachment first and then the message, matching the write order in writeToParcel; a
   * null message written there comes back as null.
   */
  DefaultPhotoMessageItem(Parcel in) {
    imageAttachmentData = ((ImageAttachmentData) in.readParcelable(ImageAttachmentData.class.getClassLoader()));
    message = ((Message) in.readParcelable(Message.class.getClassLoader()));
  }

  @Override
  public Uri getPhotoUri() {
    return imageAttachmentData.previewUris.primaryUri;
  }

  @Override
  public String getSenderName() {
    // Without a message the name is an empty string rather than null, unlike getSenderKey, which
    // returns null.
    return message == null ? "" : message.senderInfo.getName();
  }

  @Override
  public UserKey getSenderKey() {
    return message == null ? null : message.senderInfo.getUserKey();
  }

  @Override
  public long getTimestamp() {
    // A missing message gives timestamp 0, not the current time, so callers sorting by time will
    // put such items first.
    return message == null ? 0 : message.timestampMs;
  }

  @Override
  public String getMessageText() {
    return message == null ? "" : message.text;
  }

  @Override
  @Nullable
  public Message getMessage() {
    return message;
  }

  @Override
  @Nullable
  public String getCaption() {
    return imageAttachmentData.altText;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(imageAttachmentData, flags);
    dest.writeParcelable(message, flags);
  }

  @Override
  public String getImageUrl() {
    return imageAttachmentData.previewUris.primaryUri.toString();
  }
}
