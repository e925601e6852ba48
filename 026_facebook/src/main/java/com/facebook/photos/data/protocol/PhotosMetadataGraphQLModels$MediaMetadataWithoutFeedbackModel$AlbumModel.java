/*
 * Holds an album reference that carries only an id string, and moves it between JSON, the
 * GraphQLAlbum model, an Android Parcel and a model visitor. JSON goes through the serializer and
 * deserializer named in the annotations. toGraphQLAlbum and fromGraphQLAlbum convert in opposite
 * directions. writeToParcel and the Parcel constructor must keep the same single-string layout.
 * getAlbumType always returns null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbum$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Album, Cloneable {
    /**
     * The platform looks up this static creator by name to rebuild instances from a Parcel, so the
     * field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel$1();
    /**
     * Stays null when built with the no-argument constructor or when the JSON has no "id" key.
     */
    @JsonProperty("id")
    @Nullable
    String id;

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel() {
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(String id) {
        this.id = id;
    }

    /**
     * Only the id is copied, so every other album field on the result keeps the builder's default.
     */
    public GraphQLAlbum toGraphQLAlbum() {
        GraphQLAlbum$Builder adapter = new GraphQLAlbum$Builder();
        adapter.setId(this.id);
        return adapter.build();
    }

    /**
     * A null album gives back null rather than an empty model, so callers converting an optional
     * album need no check of their own.
     */
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel fromGraphQLAlbum(GraphQLAlbum adapter) {
        return adapter == null ? null : new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(adapter.id);
    }

    @Override // com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Album
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * This model's query selects only the album id, so the type is unknown here.
     */
    @Override
    @Nullable
    public GraphQLPhotosAlbumAPIType getAlbumType() {
        return null;
    }

    /**
     * Reads exactly one string, matching the one writeString in writeToParcel, so the two must
     * change together.
     */
    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(Parcel in) {
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString returns it as null, so an absent id
        // survives the round trip.
        dest.writeString(this.id);
    }

    /**
     * Object.clone makes a shallow copy, so the clone holds the same id reference as the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            // Because the class implements Cloneable, Object.clone does not raise
            // CloneNotSupportedException here. rethrow passes any throwable on unchanged, without
            // wrapping it.
            throw rethrow(undeclared);
        }
    }

    public String getIdValue() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static field map, not a per-instance copy.
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Album;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // visitModel decides whether the id field is visited. afterVisitModel runs in both cases,
        // so visitor enter/leave calls stay paired.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", this.id, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is. At the call
        // site T is inferred as an unchecked type, so no throws clause is needed.
        throw (T) thrown;
    }
}
