/*
 * Carries a successful media upload with its media id, an optional extras Bundle and an optional
 * story, and can be written to and rebuilt from a Parcel. The public constructor always sets
 * status SUCCESS and progress -1. The Parcel constructor restores whatever status and progress
 * were written. Both sides of the Parcel code must list the fields in the same order.
 */
package com.facebook.photos.upload.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.annotation.Nullable;

public class MediaUploadSuccessEvent extends BaseMediaUploadEvent implements Parcelable {
    public static final Creator<MediaUploadSuccessEvent> CREATOR = new ParcelCreator();
    private final String mediaId;
    @Nullable
    private final Bundle extras;
    @Nullable
    private final GraphQLStory story;

    static final class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        public final Object createFromParcel(Parcel parcel) {
            return createEvent(parcel);
        }

        public final Object[] newArray(int size) {
            return createEventArray(size);
        }

        public MediaUploadSuccessEvent createEvent(Parcel parcel) {
            return new MediaUploadSuccessEvent(parcel);
        }

        public MediaUploadSuccessEvent[] createEventArray(int size) {
            return new MediaUploadSuccessEvent[size];
        }
    }

    public MediaUploadSuccessEvent(UploadOperation uploadOperation, String mediaId, @Nullable Bundle extras, @Nullable GraphQLStory story) {
        super(uploadOperation, BaseMediaUploadEvent$Status.SUCCESS, -1);
        this.mediaId = mediaId;
        this.extras = extras;
        this.story = story;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    @Nullable
    public GraphQLStory getStory() {
        return this.story;
    }

    MediaUploadSuccessEvent(Parcel parcel) {
        // Reads in writeToParcel's order: operation, status, progress, media id, extras, story.
        super((UploadOperation) parcel.readParcelable(UploadOperation.class.getClassLoader()), BaseMediaUploadEvent$Status.valueOf(parcel.readString()), parcel.readInt());
        this.mediaId = parcel.readString();
        this.extras = parcel.readBundle();
        this.story = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getUploadOperation(), flags);
        // Status.valueOf reads this back. That works only while Status's toString returns the
        // constant name, as Enum's default does.
        parcel.writeString(getStatus().toString());
        parcel.writeInt(getProgress());
        parcel.writeString(getMediaId());
        // Unlike the intent in the failed event, these two values are written with no presence
        // flag. Parcel itself records a null Bundle or Parcelable and reads it back as null.
        parcel.writeBundle(this.extras);
        parcel.writeParcelable(this.story, flags);
    }
}
