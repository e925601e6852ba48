/*
 * Holds an optional image model for a taggable activity icon. It converts it to and from a
 * GraphQLTaggableActivityIcon, an Android Parcel, and JSON through the deserializer and serializer
 * named in its annotations. Each conversion hands the nested image to the image model:
 * toGraphQLImage and fromGraphQLImage for GraphQL, and writeParcelable and readParcelable with
 * that model's CREATOR for the Parcel. A missing image stays missing in every direction. accept
 * reports the image to a visitor as a nested model field.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTaggableActivityIcon;
import com.facebook.graphql.model.GraphQLTaggableActivityIcon$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel implements PhotosMetadataGraphQLInterfaces$InlineActivityInfo$TaggableActivityIcon, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel> CREATOR = new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$1();
    @JsonProperty("image")
    @Nullable
    PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel image;

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel() {
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel image) {
        this.image = image;
    }

    public GraphQLTaggableActivityIcon toGraphQLTaggableActivityIcon() {
        GraphQLTaggableActivityIcon$Builder builder = new GraphQLTaggableActivityIcon$Builder();
        // Skipping the call on a null image avoids a NullPointerException and leaves the builder's
        // image unset.
        if (this.image != null) {
            builder.setImage(this.image.toGraphQLImage());
        }
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel fromGraphQLTaggableActivityIcon(GraphQLTaggableActivityIcon icon) {
        // fromGraphQLImage returns null for a null image, so an icon without an image gives a
        // model whose image is null, while a null icon gives a null model.
        return icon == null ? null : new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.fromGraphQLImage(icon.getImage()));
    }

    protected PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored and uses the image
        // model's class loader to find its CREATOR; an image written as null reads back as null.
        this.image = (PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel) in.readParcelable(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.image, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original share one image model; a
            // separate image needs its own clone call.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityIcon;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Uses visitModelField rather than a string field because image is a nested model;
            // afterVisitModel below runs whether or not visitModel returned true.
            visitor.visitModelField("image", "image", this.image, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
