/*
 * Pairs an image attachment with the message that carried it, exposes the fields a photo viewer
 * shows, and can travel through an Android Parcel. The message may be null. In that case the
 * sender name and text read as empty strings, the sender key as null and the timestamp as 0.
 * Parceling writes the attachment and then the message, and the Parcel constructor reads them back
 * in that same order.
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
     * Goes through the package-visible constructor because the reading constructor is private.
     */
    public static final Parcelable.Creator<DefaultPhotoMessageItem> CREATOR = new Parcelable.Creator<DefaultPhotoMessageItem>() {
        public DefaultPhotoMessageItem createFromParcel(Parcel source) {
            return new DefaultPhotoMessageItem(source, (byte) 0);
        }

        public DefaultPhotoMessageItem[] newArray(int size) {
            return new DefaultPhotoMessageItem[size];
        }
    };
    public final ImageAttachmentData attachmentData;
    @Nullable
    public final Message message;

    /**
     * The byte argument only separates this signature from the private Parcel constructor.
     */
    DefaultPhotoMessageItem(Parcel source, byte unused) {
        this(source);
    }

    public DefaultPhotoMessageItem(ImageAttachmentData attachmentData, @Nullable Message message) {
        this.attachmentData = attachmentData;
        this.message = message;
    }

    private DefaultPhotoMessageItem(Parcel source) {
        this.attachmentData = (ImageAttachmentData) source.readParcelable(ImageAttachmentData.class.getClassLoader());
        // Must follow the order used in writeToParcel; a null message written there comes back as
        // null here.
        this.message = (Message) source.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public final Uri getImageUri() {
        return this.attachmentData.originalImage.uri;
    }

    @Override
    public final Uri getThumbnailUri() {
        // The thumbnail is optional, so this may return null.
        return this.attachmentData.thumbnailImage != null ? this.attachmentData.thumbnailImage.uri : null;
    }

    @Override
    public final String getSenderName() {
        return this.message == null ? "" : this.message.senderInfo.getName();
    }

    @Override
    public final UserKey getSenderKey() {
        return this.message == null ? null : this.message.senderInfo.getUserKey();
    }

    @Override
    public final long getTimestamp() {
        return this.message == null ? 0 : this.message.timestampMs;
    }

    @Override
    public final String getText() {
        return this.message == null ? "" : this.message.text;
    }

    @Override
    @Nullable
    public final Message getMessage() {
        return this.message;
    }

    @Override
    @Nullable
    public final String getAttachmentUrl() {
        // SharedImageMessageAdapter uses this URL as the anchor for fetching more images, and
        // skips the fetch when it is empty.
        return this.attachmentData.attachmentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.attachmentData, flags);
        dest.writeParcelable(this.message, flags);
    }
}
