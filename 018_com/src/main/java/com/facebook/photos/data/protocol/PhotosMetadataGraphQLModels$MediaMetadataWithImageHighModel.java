/*
 * Wraps the image_high_orig image fields of a media object together with its GraphQL type, for
 * JSON through the generated serializer pair and for passing through an Android Parcel. The image
 * fields are themselves a Parcelable model, so parceling and visiting both descend into it.
 * getImageFields exposes the same nested object through the more general image-fields interface.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithImageHighModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithImageHighModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithImageHigh, Cloneable
{
    /**
     * Android calls this to unparcel instances; it goes through the private Parcel constructor.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel>() {
        public PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel(parcel);
        }

        public PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel[i];
        }
    };

    /**
     * Public and mutable; it is not parcelled, so a copy rebuilt from a Parcel starts with 0.
     */
    public int flags = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("image_high_orig")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighOrig;

    /**
     * Starts from a fresh builder, so both fields take whatever values a new builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel()
    {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel$Builder());
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHighOrig()
    {
        return this.imageHighOrig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested image model is written with writeParcelable, which records its class name and
     * then calls its own writeToParcel; a null field is written as a null marker and reads back as
     * null. The order must match the Parcel constructor: type first, then image.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.imageHighOrig, i);
    }

    /**
     * Shallow copy: the clone shares the same type object and image model as the original.
     */
    @Override
    @SneakyThrows
    public Object clone()
    {
        return super.clone();
    }

    /**
     * Each read passes that field's class loader so readParcelable can find the class named in the
     * parcel.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel(Parcel parcel)
    {
        this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
        this.imageHighOrig = ((ConvertibleGraphQLModels$ConvertibleImageFieldsModel)parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader()));
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel(PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel$Builder builder)
    {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.imageHighOrig = builder.imageHighOrig;
    }

    @Override
    @Nullable
    public GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_MediaMetadataWithImageHighModelDeserializer.fieldsByJsonName;
    }

    /**
     * Unlike getModelObjectType in the sibling models, this is not an override; it always reports
     * Media, whatever the stored type field holds.
     */
    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.Media;
    }

    /**
     * Descends into the image model only when visitModel returns true and an image is present;
     * afterVisitModel runs in every case, after any child visit.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        if ((visitor.visitModel(this)) && (this.imageHighOrig != null))
            this.imageHighOrig.accept(visitor);
        visitor.afterVisitModel(this);
    }

    /**
     * Returns the same object as getImageHighOrig, typed as the interface, and null when there is
     * no image.
     */
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageFields() {
        return getImageHighOrig();
    }
}
