/*
 * Wraps one nullable uri string as an immutable model. It can be built from a builder, read from
 * JSON or an Android Parcel, cloned, and converted to and from a GraphQLImage. The Parcel layout
 * is that single string, so writeToParcel and the Parcel constructor only have to agree on one
 * value. accept visits this object alone because it holds no nested models.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson uses the named deserializer and serializer classes, and the JSON key "uri" fills the
 * only data field.
 */
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModel_IconImageModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope$IconImage, Cloneable {
    /**
     * Android finds this field by name to rebuild instances; createFromParcel calls the private
     * Parcel constructor, and newArray returns i null slots.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel>() {
        @Override
        public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(parcel);
        }

        @Override
        public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel[i];
        }
    };
    /**
     * Starts at 0, is public and mutable, is not parceled, and is copied as it stands by clone.
     */
    public int cachedHashCode = 0;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * The byte argument is ignored. This package-visible overload forwards to the private builder
     * constructor, so other code in the package can build an instance from a builder.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder builder, byte b) {
        this(builder);
    }

    // Used by the JSON deserializer.
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder());
    }

    /**
     * Copies only uri into a new GraphQLImage and sets no other image field here; a null uri is
     * passed through as null.
     */
    @Deprecated
    public final GraphQLImage toGraphQLImage() {
        GraphQLImage$Builder builder = new GraphQLImage$Builder();
        builder.setUri(this.uri);
        return builder.build();
    }

    /**
     * Returns null for a null image. Otherwise it builds a new model holding the image's
     * getUriString value.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel fromGraphQLImage(@Nullable GraphQLImage image) {
        return image == null ? null
                : new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder()
                .setUri(image.getUriString()).build();
    }

    @Override
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    /**
     * Reads the single string that writeToParcel wrote; a null uri reads back as null.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    /**
     * Returning 0 marks the contents as holding no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same uri string. Any Throwable is
     * rethrown unwrapped by sneakyThrow.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Takes the builder's uri by plain assignment, with no null check.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    /**
     * Returns the deserializer's static map, shared by all instances.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModel_IconImageModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Returns a fixed type code that is the same for every instance and differs from the 498
     * returned by the media metadata model.
     */
    public final int getGraphQLType() {
        return 446;
    }

    /**
     * With no nested models, accept calls visitModel once and ignores the boolean result.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so the original throwable escapes
        // unchanged without a declared checked exception.
        throw (T) throwable;
    }
}
