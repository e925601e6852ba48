/*
 * Holds an image reduced to one nullable uri string and converts it between JSON through the
 * annotated deserializer and serializer, an Android Parcel, the GraphQLImage model and a visitor
 * walk. The taggable activity icon model nests it, so its null handling decides what the icon
 * sees. fromGraphQL returns null for a null image, and toGraphQL copies the uri even when it is
 * null.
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
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel
        implements PhotosMetadataGraphQLInterfaces$InlineActivityInfo$TaggableActivityIcon$Image, Cloneable
{
    /**
     * Android's Parcel finds this public static field by name to recreate the image from parcelled
     * data.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel> CREATOR;
    public int hashCache = 0;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    static
    {
        CREATOR = new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel$1();
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel()
    {
        // Delegates to an empty builder so the no-argument path fills uri the same way a built
        // instance does.
        this(new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel$Builder());
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel(Parcel parcel)
    {
        // The Parcel holds only the uri, as writeToParcel writes it.
        uri = parcel.readString();
    }

    private PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel$Builder builder)
    {
        uri = builder.uri;
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel fromGraphQL(@Nullable GraphQLImage image)
    {
        // A null image returns null, which the icon model then stores as its image. A non-null
        // image keeps only its uri.
        return image == null ? null
                : new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel$Builder()
                .setUri(image.getUri()).build();
    }

    @Override
    public Object clone()
    {
        try
        {
            // The copy is shallow, so the clone shares the same uri string. The catch is not
            // expected to run because the class is Cloneable.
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
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // Every instance returns the deserializer's one shared static map.
        return PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        // A leaf model has no children to descend into, so visitModel's result is not used and
        // afterVisitModel always runs.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Deprecated
    public GraphQLImage toGraphQL()
    {
        GraphQLImage$Builder builder = new GraphQLImage$Builder();
        // Sets the uri as is, null included; all other image fields stay at the builder's
        // defaults.
        builder.setUri(this.uri);
        return builder.build();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Writes the only field, which the Parcel constructor reads back with readString.
        parcel.writeString(this.uri);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The erased cast rethrows the original throwable without wrapping it.
        throw (T) thrown;
    }
}
