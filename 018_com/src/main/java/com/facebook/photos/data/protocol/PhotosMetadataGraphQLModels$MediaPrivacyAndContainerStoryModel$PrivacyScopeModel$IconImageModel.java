/*
 * Holds the icon image of a privacy scope as one nullable URI string. It is built from a builder,
 * a Parcel or JSON, converts to and from GraphQLImage through the image's URI string, and has no
 * child models, so a visitor finds nothing below it.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModel_IconImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope$IconImage, Cloneable {
    /**
     * Android rebuilds instances from a Parcel through this static creator, paired with the Parcel
     * constructor and writeToParcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel> CREATOR = new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel$1();
    /**
     * The only data this model carries; final, so it is set once by a constructor.
     */
    @JsonProperty("uri")
    @Nullable
    final String uri;
    /**
     * Public and mutable, unlike uri; both constructors set it to 0.
     */
    public int flags;

    /**
     * Builds from an empty builder, so uri takes the builder's unset value; private, so outside
     * code reaches it only by reflection.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder());
    }

    /**
     * Passes uri through even when it is null; no other image data is set on the built image.
     */
    @Deprecated
    public final GraphQLImage toGraphQLImage() {
        GraphQLImage$Builder newBuilder = new GraphQLImage$Builder();
        newBuilder.setUriString(this.uri);
        return newBuilder.build();
    }

    /**
     * Returns null for null input, which lets the privacy scope conversion pass a missing icon
     * straight through; otherwise copies only the URI string.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel fromGraphQLImage(@Nullable GraphQLImage graphQLImage) {
        if (graphQLImage == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder().setUri(graphQLImage.getUriString()).build();
    }

    @Override
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    /**
     * Reads back the single string writeToParcel writes; a null URI comes back as null.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel(Parcel parcel) {
        this.flags = 0;
        this.uri = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    /**
     * The only data field is an immutable String, so the shallow copy from Object.clone shares
     * nothing that can change; any throwable is rethrown unchanged.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies uri from the builder once and keeps no reference to the builder.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder builder) {
        this.flags = 0;
        this.uri = builder.uri;
    }

    /**
     * Returns the deserializer's static map, the same object for every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModel_IconImageModelDeserializer.jsonFields;
    }

    /**
     * Reports Image as this model's GraphQL object type.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    /**
     * The result of visitModel is ignored because there are no children to skip, but
     * afterVisitModel is still called so the visit is closed.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked, erased cast: the original throwable propagates as is, and the return type
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
