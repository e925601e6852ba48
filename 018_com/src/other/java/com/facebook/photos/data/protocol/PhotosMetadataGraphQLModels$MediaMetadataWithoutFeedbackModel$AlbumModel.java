/*
 * Carries only an album id, as an immutable value that converts to and from JSON through the
 * generated serializer pair, an Android Parcel, and the older GraphQLAlbum model. The single final
 * field is set either from a builder or from a parcel, and getId and getAlbumId both return it. It
 * has no child models, so a visitor sees it in one step.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbum$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Album, Cloneable
{
    /**
     * Android calls this to unparcel instances; it goes through the private Parcel constructor,
     * and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel>() {
        public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(parcel);
        }

        public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel[i];
        }
    };

    /**
     * Public and mutable; it is not parcelled, so a copy rebuilt from a Parcel starts with 0.
     */
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    final String id;

    /**
     * Builds a GraphQLAlbum holding only the id; nothing else is set on it.
     */
    @Deprecated
    public GraphQLAlbum toGraphQLAlbum() {
        GraphQLAlbum$Builder builder = new GraphQLAlbum$Builder();
        builder.setId(this.id);
        return builder.build();
    }

    /**
     * A null album yields null; otherwise only the id is copied, so anything else on the album is
     * dropped.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel fromGraphQLAlbum(@Nullable GraphQLAlbum album) {
        if (album == null)
            return null;
        PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel$Builder();
        builder.setId(album.getId());
        return builder.build();
    }

    /**
     * Starts from a fresh builder, so the id takes whatever a new builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel()
    {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the id is written, and the Parcel constructor reads exactly one string back; a null id
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.id);
    }

    /**
     * Shallow copy through Object.clone; SneakyThrows lets CloneNotSupportedException escape
     * without a throws clause.
     */
    @Override
    @SneakyThrows
    public Object clone()
    {
        return super.clone();
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(Parcel parcel)
    {
        this.id = parcel.readString();
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel$Builder builder)
    {
        this.id = builder.id;
    }

    @Nullable
    public String getId()
    {
        return this.id;
    }

    /**
     * The deserializer's static map is shared by every instance of this model.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer.fieldsByJsonName;
    }

    /**
     * Fixed to Album; this model stores no type field.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        return GraphQLObjectType.ObjectType.Album;
    }

    /**
     * With no child models, visitModel's result is ignored and afterVisitModel always follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    /**
     * Same value as getId, under the name the album interface asks for.
     */
    @Override
    @Nullable
    public String getAlbumId() {
        return this.id;
    }
}
