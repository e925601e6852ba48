/*
 * Holds a taggable activity icon, whose only content is an optional nested image model. It
 * converts the icon between JSON through the annotated deserializer and serializer, an Android
 * Parcel, the GraphQLTaggableActivityIcon model and a visitor walk. Each conversion hands the
 * image to the image model's own matching method and checks for null first. One gap remains
 * because ImageModel.fromGraphQL returns null for a null image: a non-null icon with no image
 * becomes a model whose image is null.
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
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel
        implements PhotosMetadataGraphQLInterfaces$InlineActivityInfo$TaggableActivityIcon, Cloneable
{
    /**
     * Android's Parcel looks up this public static field by name to rebuild a parcelled icon.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel> CREATOR;
    @JsonProperty("image")
    @Nullable
    final PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel image;
    public int hashCache = 0;

    static
    {
        CREATOR = new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$1();
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel()
    {
        // An empty builder gives the no-argument path the same image default as a built instance.
        this(new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$Builder());
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel(Parcel parcel)
    {
        // Reads the one nested parcelable that writeToParcel wrote, using the image class's loader
        // so the Parcel can resolve that class.
        image = (PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel) parcel.readParcelable(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class
                .getClassLoader());
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$Builder builder)
    {
        image = builder.image;
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel fromGraphQL(@Nullable GraphQLTaggableActivityIcon icon)
    {
        // A null icon gives null. For a non-null icon, the image model's converter returns null
        // when the icon has no image, so the builder receives null and the model keeps a null
        // image.
        return icon == null ? null
                : new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$Builder()
                .setImage(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.fromGraphQL(icon.getImage()))
                .build();
    }

    @Override
    public Object clone()
    {
        try
        {
            // The copy is shallow, so the clone shares the same ImageModel instance rather than a
            // copy of it.
            return super.clone();
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.TaggableActivityIcon;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // Returns the deserializer's shared static map, the same object for every instance.
        return PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer.jsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        // Descends into the image only when the visitor asks to and an image exists, and
        // afterVisitModel runs in every case.
        if (visitor.visitModel(this) && this.image != null)
            this.image.accept(visitor);
        visitor.afterVisitModel(this);
    }

    @Deprecated
    public GraphQLTaggableActivityIcon toGraphQL()
    {
        GraphQLTaggableActivityIcon$Builder builder = new GraphQLTaggableActivityIcon$Builder();
        // Skips setImage when no image is present, so the GraphQL builder keeps its own default
        // for that field.
        if (this.image != null)
            builder.setImage(this.image.toGraphQL());
        return builder.build();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A null image is accepted here, and readParcelable in the Parcel constructor reads it
        // back as null.
        parcel.writeParcelable(this.image, flags);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The erased cast lets any throwable, checked or not, leave as is.
        throw (T) thrown;
    }
}
