/*
 * One attachment node of a reaction story, optionally carrying a GraphQL type marker and a photo's
 * media metadata. It is built from JSON, from a Builder, or from a Parcel, and the Parcel
 * constructor reads the type marker and then the photo, in the order writeToParcel writes them.
 * accept visits this node and, if allowed, the photo, then signals completion. The parent
 * attachments connection holds a list of these.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel implements MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes, Cloneable {
    /**
     * Static creator Android uses to rebuild nodes, including those inside the parent's parcelled
     * list.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel>() {
        @Override
        public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel[] newArray(int size) {
            // Creates a null-filled array of the requested size.
            return new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("photo")
    final PhotosMetadataGraphQLModels$MediaMetadataModel photo;

    /**
     * Delegates to the Builder constructor with a fresh Builder.
     */
    private MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel() {
        this(new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel$Builder());
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaMetadataModel getPhoto() {
        // Returns the photo model directly, or null if absent.
        return this.photo;
    }

    /**
     * Package-private rather than private, so other classes in this package can call it as well as
     * the creator.
     */
    MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel(Parcel in) {
        this.cachedHashCode = 0;
        // The read order of type marker then photo must mirror writeToParcel; each value is
        // unparcelled with its own class's loader.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.photo = (PhotosMetadataGraphQLModels$MediaMetadataModel) in.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero: nothing in the parcelled content is a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        // The photo is written as a nested Parcelable, so its own writeToParcel defines the bytes
        // that follow the type marker.
        parcel.writeParcelable(this.photo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the photo and type-marker objects are shared with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        // Copies both Builder values unchanged; a null photo stays null.
        this.photo = builder.photo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map from names to fields.
        return MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer.fieldsByName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Tags this node as a ReactionStoryAttachment.
        return GraphQLObjectType.ObjectType.ReactionStoryAttachment;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The photo is visited only when visitModel returns true and photo is non-null;
        // afterVisitModel runs regardless.
        if (visitor.visitModel(this) && this.photo != null) {
            this.photo.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaMetadata getPhotoInterface() {
        // Exposes the photo through its interface type; may be null.
        return getPhoto();
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
