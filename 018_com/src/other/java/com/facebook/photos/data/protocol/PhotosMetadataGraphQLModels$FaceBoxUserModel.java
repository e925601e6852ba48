/*
 * Holds a user reduced to one nullable id and moves it between JSON through the annotated
 * deserializer and serializer, an Android Parcel, the GraphQLUser model and a visitor walk. getId
 * and getUserId return the same field, so the two views of the id always agree.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.graphql.model.GraphQLUser$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxUserModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxUserModel
        implements PhotosMetadataGraphQLInterfaces$FaceBoxUser, Cloneable
{
    /**
     * Android's Parcel looks up this public static field by name when it rebuilds a parcelled
     * user.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxUserModel> CREATOR;
    @JsonProperty("id")
    @Nullable
    final String id;
    public int hashCache = 0;

    static
    {
        CREATOR = new PhotosMetadataGraphQLModels$FaceBoxUserModel$1();
    }

    private PhotosMetadataGraphQLModels$FaceBoxUserModel()
    {
        // An empty builder gives the no-argument path the same field defaults as a built instance.
        this(new PhotosMetadataGraphQLModels$FaceBoxUserModel$Builder());
    }

    private PhotosMetadataGraphQLModels$FaceBoxUserModel(Parcel parcel)
    {
        // Reads the single string that writeToParcel writes.
        id = parcel.readString();
    }

    private PhotosMetadataGraphQLModels$FaceBoxUserModel(PhotosMetadataGraphQLModels$FaceBoxUserModel$Builder builder)
    {
        id = builder.id;
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$FaceBoxUserModel fromGraphQL(@Nullable GraphQLUser user)
    {
        // A null input gives null. Otherwise only the user's id carries over, and any other data
        // on the GraphQLUser is dropped.
        return user == null ? null : new PhotosMetadataGraphQLModels$FaceBoxUserModel$Builder().setId(user.getId()).build();
    }

    @Override
    public Object clone()
    {
        try
        {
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

    @Nullable
    public String getId()
    {
        return this.id;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    @Nullable
    public String getUserId()
    {
        // Returns the same field as getId, under the name the interface declares.
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer.jsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        // There are no child models, so the visitor's boolean result is ignored and
        // afterVisitModel always follows visitModel.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Deprecated
    public GraphQLUser toGraphQL()
    {
        GraphQLUser$Builder builder = new GraphQLUser$Builder();
        // The resulting GraphQLUser carries only the id, null included, so a round trip through
        // fromGraphQL and back keeps just that field.
        builder.setId(this.id);
        return builder.build();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(this.id);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is erased, so the throwable is rethrown unchanged, whether checked or not.
        throw (T) thrown;
    }
}
