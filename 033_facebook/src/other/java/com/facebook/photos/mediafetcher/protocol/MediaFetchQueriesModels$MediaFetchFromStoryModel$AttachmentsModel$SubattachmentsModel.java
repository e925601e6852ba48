/*
 * One story subattachment, wrapping a single media metadata model. Instances come from JSON, a
 * Builder, or a Parcel that carries just the media. The parent attachment model holds a list of
 * these. accept visits the media when the visitor accepts this model, and it finishes by calling
 * the visitor's endVisitModel.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel implements MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments, Cloneable {
    /**
     * Static creator Android uses to rebuild subattachments, including as elements of the parent
     * attachment's parcelled list.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("media")
    final PhotosMetadataGraphQLModels$MediaMetadataModel media;

    private MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel() {
        // Builds from a fresh Builder; whatever media value it holds is copied unchanged.
        this(new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel$Builder());
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaMetadataModel getMedia() {
        // Returns the media model directly, or null when absent.
        return this.media;
    }

    private MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel(Parcel in) {
        this.cachedHashCode = 0;
        // The single read mirrors the single write in writeToParcel, using the media class's
        // loader to rebuild the concrete model.
        this.media = (PhotosMetadataGraphQLModels$MediaMetadataModel) in.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero: no file descriptors in the content.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Media is written as a nested Parcelable through its own writeToParcel.
        parcel.writeParcelable(this.media, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the media object is shared with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel$Builder builder) {
        this.cachedHashCode = 0;
        // Copies the Builder's media as it is, so a null value stays null.
        this.media = builder.media;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        // Returns the deserializer's static fieldsByName map; here the accessor is named
        // getJsonFieldMap.
        return MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelDeserializer.fieldsByName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Uses the StoryAttachment tag, the same tag as its parent attachment model.
        return GraphQLObjectType.ObjectType.StoryAttachment;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Media is visited only when visitModel returns true and media is non-null; the closing
        // call is endVisitModel and it runs in every case.
        if (visitor.visitModel(this) && this.media != null) {
            this.media.accept(visitor);
        }
        visitor.endVisitModel(this);
    }

    @Override
    public final PhotosMetadataGraphQLInterfaces.MediaMetadata getMediaInterface() {
        // Exposes getMedia through the metadata interface type; may return null.
        return getMedia();
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
