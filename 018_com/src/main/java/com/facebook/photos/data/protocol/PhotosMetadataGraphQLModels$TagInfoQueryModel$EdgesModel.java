/*
 * Models one edge in a photo tags connection, pairing a paging cursor with the tagged profile node
 * and the tag data, each of which may be null. It can be built from JSON, from a builder or from a
 * parcel. It converts to and from GraphQLPhotoTagsEdge by handing the node half and the tag half
 * to their own model conversions. Its visitor hook descends into the node and then the tag when
 * the visitor asks, so a walk over a whole connection reaches every nested model.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge;
import com.facebook.graphql.model.GraphQLPhotoTagsEdge$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel implements PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel>() {
        @Override
        public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel(parcel);
        }

        @Override
        public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel[i];
        }
    };
    public int flags = 0;
    @JsonProperty("cursor")
    @Nullable
    final String cursor;
    @JsonProperty("node")
    @Nullable
    final PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel node;
    @JsonProperty("tag")
    @Nullable
    final PhotosMetadataGraphQLModels$TagInfoModel tag;

    @Override
    public PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node getNode() {
        return getNodeModel();
    }

    @Override
    public PhotosMetadataGraphQLInterfaces$TagInfo getTagInfo() {
        return getTagModel();
    }

    private PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel() {
        // Goes through the builder constructor with an empty builder, the same path that
        // builder-made instances take.
        this(new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder());
    }

    @Deprecated
    public GraphQLPhotoTagsEdge toGraphQLPhotoTagsEdge() {
        GraphQLPhotoTagsEdge$Builder graphQLPhotoTagsEdge$Builder = new GraphQLPhotoTagsEdge$Builder();
        // The cursor is copied even when null. The node and tag are set only when present, so a
        // missing child leaves the target builder's own default in place instead of calling a
        // converter on null.
        graphQLPhotoTagsEdge$Builder.setCursor(this.cursor);
        if (getNodeModel() != null) {
            graphQLPhotoTagsEdge$Builder.setNode(getNodeModel().toGraphQLProfile());
        }
        if (getTagModel() != null) {
            graphQLPhotoTagsEdge$Builder.setTag(getTagModel().toGraphQLTag());
        }
        return graphQLPhotoTagsEdge$Builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel fromGraphQLPhotoTagsEdge(@Nullable GraphQLPhotoTagsEdge edge) {
        if (edge == null) {
            return null;
        }
        PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder builder = new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder();
        // fromGraphQLProfile returns null for a null profile, so an edge without a node yields a
        // model whose node is null.
        builder.setCursor(edge.getCursor());
        builder.setNode(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.fromGraphQLProfile(edge.getNode()));
        builder.setTag(PhotosMetadataGraphQLModels$TagInfoModel.fromGraphQLTag(edge.getTag()));
        return builder.build();
    }

    @Nullable
    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel getNodeModel() {
        return this.node;
    }

    @Nullable
    public PhotosMetadataGraphQLModels$TagInfoModel getTagModel() {
        return this.tag;
    }

    private PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel(Parcel parcel) {
        // Reads cursor, then node, then tag, matching the order in writeToParcel. Each child's
        // class loader lets the parcel find that child's creator.
        this.cursor = parcel.readString();
        this.node = (PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel) parcel.readParcelable(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class.getClassLoader());
        this.tag = (PhotosMetadataGraphQLModels$TagInfoModel) parcel.readParcelable(PhotosMetadataGraphQLModels$TagInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nested model is written whole through its own writeToParcel; a null child is
        // written as null and read back as null.
        parcel.writeString(this.cursor);
        parcel.writeParcelable(this.node, i);
        parcel.writeParcelable(this.tag, i);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same node and tag objects with this
            // edge.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder builder) {
        this.cursor = builder.cursor;
        this.node = builder.node;
        this.tag = builder.tag;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelDeserializer.jsonFieldMap;
    }

    /**
     * Always reports PhotoTagsEdge, whatever the fields contain.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PhotoTagsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, the node before the tag, and
        // null children are skipped. afterVisitModel runs in every case, so each visit is closed.
        // For example, an edge with a node but no tag gives visitModel(edge), then the node's
        // visitModel and afterVisitModel, then afterVisitModel(edge).
        if (graphQLModelVisitor.visitModel(this)) {
            if (getNodeModel() != null) {
                getNodeModel().accept(graphQLModelVisitor);
            }
            if (getTagModel() != null) {
                getTagModel().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
