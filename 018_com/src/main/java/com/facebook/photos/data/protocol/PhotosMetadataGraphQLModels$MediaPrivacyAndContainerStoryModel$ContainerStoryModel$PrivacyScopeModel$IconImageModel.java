/*
 * Wraps a single nullable icon uri for a privacy scope as an immutable model. It can be built
 * through Jackson, a Parcel or the Builder, and it has deprecated conversions to and from
 * GraphQLImage. The model has only the uri field, so conversions and parcelling carry that one
 * string and nothing else.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModel_IconImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope$IconImage, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel> CREATOR;
    public int cachedHashCode;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so uri takes whatever that
     * Builder holds before any setter runs.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder());
    }

    static {
        // createFromParcel delegates to the Parcel constructor; newArray only allocates an array
        // of the requested size filled with nulls.
        CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel>() {
            @Override
            public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel createFromParcel(Parcel parcel) {
                return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(parcel);
            }

            @Override
            public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel[] newArray(int size) {
                return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel[size];
            }
        };
    }

    /**
     * Sets only the uri on a fresh GraphQLImage builder and passes a null uri through as it is.
     */
    @Deprecated
    public GraphQLImage toGraphQLImage() {
        GraphQLImage$Builder builder = new GraphQLImage$Builder();
        builder.setUriString(this.uri);
        return builder.build();
    }

    /**
     * Null input gives null back rather than a model with a null uri. Otherwise only the uri
     * string is copied, so converting an image here and back with toGraphQLImage keeps its uri but
     * nothing else from the original image.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel fromGraphQLImage(@Nullable GraphQLImage graphQLImage) {
        if (graphQLImage == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder().setUri(graphQLImage.getUriString()).build();
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    /**
     * Reads the single string that writeToParcel writes; a null uri round-trips as null.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.uri = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds just the uri string, so adding a field requires a matching read in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    /**
     * Package-private, unlike the no-arg constructor, so other code in this package can create
     * instances; it copies the uri without any check.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder builder) {
        this.cachedHashCode = 0;
        this.uri = builder.uri;
    }

    /**
     * Returns the deserializer's static map directly, so all instances share that one map.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModel_IconImageModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Always returns Image, whatever uri holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    /**
     * With no nested models to descend into, the return value of visitModel is ignored and
     * afterVisitModel always follows it.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }
}
