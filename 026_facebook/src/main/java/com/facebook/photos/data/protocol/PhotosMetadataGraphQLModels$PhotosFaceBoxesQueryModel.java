/*
 * Holds the list of face-box records for a photo query and converts it between several forms: JSON
 * through the annotated serializer and deserializer pair, Android parcels through CREATOR, the
 * shared GraphQLPhotoFaceBoxesConnection through toGraphQL and fromGraphQL, and a
 * GraphQLModelVisitor walk through accept. Each shown constructor leaves nodes non-null, so
 * getNodes and the conversions can pass it on without checks. Because the list is immutable, a
 * shallow clone can safely share it.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPhotoFaceBoxesConnection;
import com.facebook.graphql.model.GraphQLPhotoFaceBoxesConnection$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_PhotosFaceBoxesQueryModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_PhotosFaceBoxesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel implements PhotosMetadataGraphQLInterfaces$PhotosFaceBoxesQuery, Cloneable {
    /**
     * Android rebuilds instances from a parcel through this creator, which calls the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel> CREATOR = new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$3();
    @JsonProperty("nodes")
    @Nonnull
    ImmutableList<PhotosMetadataGraphQLModels$FaceBoxInfoModel> nodes;

    public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel() {
        // Starts from an empty list so that nodes is non-null even when nothing else sets it.
        this.nodes = ImmutableList.of();
    }

    public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel(ImmutableList<PhotosMetadataGraphQLModels$FaceBoxInfoModel> nodes) {
        this.nodes = ImmutableList.of();
        // A null argument leaves the empty list in place. fromGraphQL relies on this: a connection
        // whose getNodes() is null yields a model with zero nodes, not a null list.
        if (nodes != null) {
            this.nodes = nodes;
        }
    }

    public GraphQLPhotoFaceBoxesConnection toGraphQL() {
        GraphQLPhotoFaceBoxesConnection$Builder builder = new GraphQLPhotoFaceBoxesConnection$Builder();
        if (this.nodes != null) {
            // Iterables.transform gives a lazy view that converts each element with the $1
            // function. ImmutableList.copyOf runs that view once, so the builder gets a fixed
            // list.
            builder.setNodes(ImmutableList.copyOf(Iterables.transform(this.nodes, new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$1(this))));
        }
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel fromGraphQL(GraphQLPhotoFaceBoxesConnection graphql) {
        // Returns null for a null connection. Otherwise each node is converted by the $2 function
        // and copied, and a null node list becomes an empty one through the constructor.
        return graphql == null ? null : new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel(graphql.getNodes() != null ? ImmutableList.copyOf(Iterables.transform(graphql.getNodes(), new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$2())) : null);
    }

    protected PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel(Parcel parcel) {
        this.nodes = ImmutableList.of();
        // Must mirror writeToParcel: the list written with writeList is read back here, and the
        // FaceBoxInfoModel class loader is used to unmarshal its elements.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(PhotosMetadataGraphQLModels$FaceBoxInfoModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_PhotosFaceBoxesQueryModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PhotoFaceBoxesConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Nodes are visited only when visitModel returns true, but afterVisitModel runs either
            // way.
            visitor.visitListField("nodes", "nodes", this.nodes, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    @Override
    public ImmutableList<PhotosMetadataGraphQLModels$FaceBoxInfoModel> getNodes() {
        return nodes;
    }
}
