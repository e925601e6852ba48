/*
 * Holds a nullable cursor string and a nullable FaceBoxUserModel node. It converts to a
 * GraphQLFaceBoxTagSuggestionsEdge and back, with the node going through the user model's own
 * converters. It writes to and reads from a Parcel in cursor then node order. When visited, the
 * node is its only child.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel implements PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery$Edges, Cloneable {
    /**
     * Android unparcels instances through createFromParcel, which uses the private Parcel
     * constructor; newArray allocates an empty array.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel>() {
        private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel create(Parcel source) {
            return new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel(source);
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel createFromParcel(Parcel source) {
            return create(source);
        }

        private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel[] createArray(int size) {
            return new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel[size];
        }

        @Override
        public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel[] newArray(int size) {
            return createArray(size);
        }
    };
    public int flags = 0;
    @JsonProperty("cursor")
    @Nullable
    final String cursor;
    @JsonProperty("node")
    @Nullable
    final PhotosMetadataGraphQLModels$FaceBoxUserModel node;

    /**
     * Starts from an empty builder, so cursor and node take that builder's starting values.
     */
    private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel() {
        this(new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel$Builder());
    }

    /**
     * Returns the same object as getNodeModel, typed as the interface; it may be null.
     */
    @Override
    public PhotosMetadataGraphQLInterfaces$FaceBoxUser getNode() {
        return getNodeModel();
    }

    @Deprecated
    public GraphQLFaceBoxTagSuggestionsEdge toGraphQLEdge() {
        GraphQLFaceBoxTagSuggestionsEdge$Builder builder = new GraphQLFaceBoxTagSuggestionsEdge$Builder();
        builder.setCursor(this.cursor);
        if (this.node != null) {
            builder.setNode(this.node.toGraphQLUser());
        }
        return builder.build();
    }

    /**
     * A null edge gives null. The node is converted through FaceBoxUserModel.fromGraphQLUser.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel fromGraphQLEdge(@Nullable GraphQLFaceBoxTagSuggestionsEdge edge) {
        if (edge == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel$Builder().setCursor(edge.getCursor()).setNode(PhotosMetadataGraphQLModels$FaceBoxUserModel.fromGraphQLUser(edge.getNode())).build();
    }

    @Nullable
    public PhotosMetadataGraphQLModels$FaceBoxUserModel getNodeModel() {
        return this.node;
    }

    /**
     * Reads cursor before node to match writeToParcel; the node is read with FaceBoxUserModel's
     * class loader so its CREATOR can be found, and a written null comes back as null.
     */
    private PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel(Parcel source) {
        this.cursor = source.readString();
        this.node = (PhotosMetadataGraphQLModels$FaceBoxUserModel) source.readParcelable(PhotosMetadataGraphQLModels$FaceBoxUserModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout and must match the Parcel constructor.
        dest.writeString(this.cursor);
        dest.writeParcelable(this.node, flags);
    }

    /**
     * Copies the builder's references, so the node object is shared, not duplicated.
     */
    PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel$Builder builder) {
        this.cursor = builder.cursor;
        this.node = builder.node;
    }

    @Override
    @SneakyThrows
    public Object clone() {
        // Shallow copy, so the clone and the original share the same node instance.
        return super.clone();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's single static map for every instance.
        return PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports FaceBoxTagSuggestionsEdge, matching what toGraphQLEdge builds.
        return GraphQLObjectType.ObjectType.FaceBoxTagSuggestionsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The node is visited only when visitModel returns true and the node exists, and
        // afterVisitModel runs in every case.
        if (visitor.visitModel(this) && this.node != null) {
            this.node.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }
}
