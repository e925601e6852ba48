/*
 * Immutable parameters for toggling a like on a page, created through the builder or rebuilt from
 * a Parcel. writeToParcel and the Parcel constructor handle the seven fields in the same order,
 * and toToggleLikeParams copies them into a ToggleLikeParams.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLActor;

import javax.annotation.Nullable;

public class TogglePageLikeParams implements Parcelable {
    public static final Parcelable.Creator<TogglePageLikeParams> CREATOR;
    public final String pageId;
    public final GraphQLActor actor;
    public final boolean liked;
    public final FeedbackLoggingParams loggingParams;

    @Nullable
    public final String storyId;

    @Nullable
    public final String feedbackContext;

    @Nullable
    public final String sourceSurface;

    /**
     * Stores the values as given, with no checks; the builder is what enforces a non-null pageId.
     */
    protected TogglePageLikeParams(final String pageId, final boolean liked, final GraphQLActor actor,
            final FeedbackLoggingParams loggingParams, final String storyId,
            final String feedbackContext, final String sourceSurface) {
        this.pageId = pageId;
        this.liked = liked;
        this.actor = actor;
        this.loggingParams = loggingParams;
        this.storyId = storyId;
        this.feedbackContext = feedbackContext;
        this.sourceSurface = sourceSurface;
    }

    /**
     * Reads must mirror writeToParcel exactly: pageId, actor, liked, loggingParams, storyId,
     * feedbackContext, sourceSurface. Changing the order on only one side misreads every later
     * field.
     */
    public TogglePageLikeParams(final Parcel parcel) {
        this.pageId = parcel.readString();
        this.actor = (GraphQLActor)parcel.readParcelable(GraphQLActor.class.getClassLoader());
        // liked travels as an int; 1 reads as true and any other value as false.
        this.liked = parcel.readInt() == 1;
        this.loggingParams = (FeedbackLoggingParams)parcel.readParcelable(FeedbackLoggingParams.class.getClassLoader());
        this.storyId = parcel.readString();
        this.feedbackContext = parcel.readString();
        this.sourceSurface = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int size) {
        parcel.writeString(this.pageId);
        parcel.writeParcelable(this.actor, size);
        parcel.writeInt(this.liked ? 1 : 0);
        parcel.writeParcelable(this.loggingParams, size);
        parcel.writeString(this.storyId);
        parcel.writeString(this.feedbackContext);
        parcel.writeString(this.sourceSurface);
    }

    public static TogglePageLikeParams$Builder builder() {
        return new TogglePageLikeParams$Builder();
    }

    public ToggleLikeParams toToggleLikeParams() {
        // Values are passed positionally, with null in the fifth slot, which has no counterpart
        // among this class's fields.
        return new ToggleLikeParams(this.pageId, this.liked, this.actor, this.loggingParams,
                null, this.storyId, this.feedbackContext, this.sourceSurface);
    }

    static {
        CREATOR = new TogglePageLikeParams$1();
    }
}
