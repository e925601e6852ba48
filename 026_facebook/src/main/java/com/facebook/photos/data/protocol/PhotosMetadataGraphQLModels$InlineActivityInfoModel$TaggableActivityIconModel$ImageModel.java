/*
 * Wraps a single, possibly null uri string for an icon image. It converts it to and from a
 * GraphQLImage, an Android Parcel, and JSON through the deserializer and serializer named in its
 * annotations. The icon model builds its own GraphQL and Parcel forms by calling into this one, so
 * the uri is the only data that reaches the nested image. accept reports the uri to a visitor.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel implements PhotosMetadataGraphQLInterfaces$InlineActivityInfo$TaggableActivityIcon$Image, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel> CREATOR = new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel$1();
    @JsonProperty("uri")
    @Nullable
    String uri;

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel() {
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel(String uri) {
        this.uri = uri;
    }

    public GraphQLImage toGraphQLImage() {
        GraphQLImage$Builder builder = new GraphQLImage$Builder();
        // The uri goes in as the builder's uri string, even when it is null.
        builder.setUriString(this.uri);
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel fromGraphQLImage(GraphQLImage image) {
        // Reads the image's uriString field directly; a null image gives a null model, which the
        // icon model then stores as a missing image.
        return image == null ? null : new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel(image.uriString);
    }

    protected PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel(Parcel in) {
        // Must read exactly what writeToParcel writes, one string, so that the next value in the
        // same Parcel lines up for whatever reads after it.
        this.uri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, which here shares only the immutable uri string.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The uri is visited only when visitModel returns true; afterVisitModel is called either
        // way.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("uri", "uri", this.uri, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
