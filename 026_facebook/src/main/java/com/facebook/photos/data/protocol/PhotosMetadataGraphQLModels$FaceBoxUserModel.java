/*
 * Carries a user's id and name, both possibly null, and converts them to and from a GraphQLUser,
 * an Android Parcel, and JSON through the deserializer and serializer named in its annotations.
 * The Parcel constructor reads the two strings in the order writeToParcel writes them, id then
 * name. accept reports both string fields to a visitor.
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
public final class PhotosMetadataGraphQLModels$FaceBoxUserModel implements PhotosMetadataGraphQLInterfaces$FaceBoxUser, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxUserModel> CREATOR = new PhotosMetadataGraphQLModels$FaceBoxUserModel$1();
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;

    public PhotosMetadataGraphQLModels$FaceBoxUserModel() {
    }

    public PhotosMetadataGraphQLModels$FaceBoxUserModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public GraphQLUser toGraphQLUser() {
        GraphQLUser$Builder builder = new GraphQLUser$Builder();
        builder.setId(this.id);
        builder.setName(this.name);
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$FaceBoxUserModel fromGraphQLUser(GraphQLUser user) {
        // Reads the user's id and name fields directly; a null user gives a null model instead of
        // one holding two null strings.
        return user == null ? null : new PhotosMetadataGraphQLModels$FaceBoxUserModel(user.id, user.name);
    }

    protected PhotosMetadataGraphQLModels$FaceBoxUserModel(Parcel in) {
        // Order must match writeToParcel; swapping these two reads would silently put the name in
        // id and the id in name, since both are plain strings.
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so a model with no name
        // survives the round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the two references, so the clone shares the same string
            // instances, which are immutable.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The fields are visited only when visitModel returns true; afterVisitModel runs either
        // way.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitStringField("name", "name", this.name, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
