/*
 * Holds a GraphQL object's type, id and name as an immutable value that can move between JSON
 * (through the generated serializer and deserializer named in the annotations), an Android Parcel,
 * and the older GraphQLNode model. A builder or a parcel fills the three final fields once, at
 * construction. The Parcel constructor reads the fields back in the order writeToParcel writes
 * them. In the visitor walk this model is a leaf, since it holds no nested models.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_InlineActivityObjectModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_InlineActivityObjectModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$InlineActivityObjectModel implements PhotosMetadataGraphQLInterfaces$InlineActivityObject, Cloneable
{
    /**
     * Android calls this creator to rebuild instances from a Parcel; it hands off to the private
     * Parcel constructor, and newArray only allocates an array of nulls of the given length.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityObjectModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityObjectModel>() {
        public PhotosMetadataGraphQLModels$InlineActivityObjectModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$InlineActivityObjectModel(parcel);
        }

        public PhotosMetadataGraphQLModels$InlineActivityObjectModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$InlineActivityObjectModel[i];
        }
    };

    /**
     * Public and mutable, unlike the data fields; it is not written to the parcel, so a model
     * rebuilt from a Parcel starts with 0.
     */
    public int flags = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;

    /**
     * Copies the three fields one to one into a GraphQLNode, with the id going in as the node id;
     * null fields are handed to the setters unchanged.
     */
    @Deprecated
    public GraphQLNode toGraphQLNode() {
        GraphQLNode$Builder builder = new GraphQLNode$Builder();
        builder.setObjectType(this.graphqlObjectType);
        builder.setNodeId(this.id);
        builder.setName(this.name);
        return builder.build();
    }

    /**
     * Inverse of toGraphQLNode: a null node gives null, otherwise type, id and name are copied
     * through the builder.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$InlineActivityObjectModel fromGraphQLNode(@Nullable GraphQLNode node) {
        if (node == null)
            return null;
        PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder builder = new PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder();
        builder.setGraphqlObjectType(node.getObjectType());
        builder.setId(node.getId());
        builder.setName(node.getName());
        return builder.build();
    }

    private PhotosMetadataGraphQLModels$InlineActivityObjectModel()
    {
        this(new PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, id and name in that order; the Parcel constructor must read them at the same
     * positions, so any field added here must be added there too.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same type object and strings;
     * SneakyThrows lets CloneNotSupportedException escape without a throws clause.
     */
    @Override
    @SneakyThrows
    public Object clone()
    {
        return super.clone();
    }

    /**
     * GraphQLObjectType's class loader lets readParcelable resolve the stored type; a type written
     * as null reads back as null.
     */
    private PhotosMetadataGraphQLModels$InlineActivityObjectModel(Parcel parcel)
    {
        this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    PhotosMetadataGraphQLModels$InlineActivityObjectModel(PhotosMetadataGraphQLModels$InlineActivityObjectModel$Builder builder)
    {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
    }

    @Nullable
    public String getId()
    {
        return this.id;
    }

    /**
     * Returns the deserializer's static map, the same instance for every model, so a change made
     * through it would be seen by all of them.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_InlineActivityObjectModelDeserializer.fieldsByJsonName;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        return GraphQLObjectType.ObjectType.Node;
    }

    /**
     * With no child models, the result of visitModel is ignored and afterVisitModel always
     * follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }
}
