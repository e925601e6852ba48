/*
 * Holds the profile at the far end of one photo tag edge (an object type, an id and a name) as an
 * immutable value. It can be filled by the annotated JSON deserializer, by a builder, or from an
 * Android parcel. Conversion to and from GraphQLProfile copies the same three fields in both
 * directions. The visitor hook lets a walk over an enclosing edge reach this node.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLProfile$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel implements PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node, Cloneable {
    /**
     * Lets Android rebuild instances from a parcel; createFromParcel reads the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel>() {
        @Override
        public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel(parcel);
        }

        @Override
        public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel[i];
        }
    };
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
     * Goes through the builder constructor with a fresh builder, so each field takes whatever
     * value a new builder holds.
     */
    private PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel() {
        this(new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder());
    }

    @Override
    @Nullable
    public GraphQLObjectType getGraphqlObjectType() {
        return this.graphqlObjectType;
    }

    @Deprecated
    public GraphQLProfile toGraphQLProfile() {
        // Each value is read through its getter, so a null type, id or name passes into the
        // GraphQLProfile as null.
        GraphQLProfile$Builder graphQLProfile$Builder = new GraphQLProfile$Builder();
        graphQLProfile$Builder.setObjectType(getGraphqlObjectType());
        graphQLProfile$Builder.setId(getId());
        graphQLProfile$Builder.setName(getName());
        return graphQLProfile$Builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel fromGraphQLProfile(@Nullable GraphQLProfile profile) {
        // A null profile maps to null rather than to an empty model, so a chained conversion keeps
        // the absence of a node.
        if (profile == null) {
            return null;
        }
        PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder builder = new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder();
        builder.setGraphqlObjectType(profile.getGraphqlObjectType());
        builder.setId(profile.getId());
        builder.setName(profile.getName());
        return builder.build();
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    private PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel(Parcel parcel) {
        // The read order here (type, then id, then name) must match writeToParcel exactly, because
        // reordering either side shifts every later value. The class loader lets the parcel find
        // the creator for the type object.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same type object and
            // strings; all three fields are final.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
    }

    @Nullable
    public String getRawId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Exposes the static field map that all instances share, taken from the generated
        // deserializer.
        return PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Reports Profile as the model type, whatever the stored graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // This node has no child models, so the result of visitModel is ignored and
        // afterVisitModel always follows it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
