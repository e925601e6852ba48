/*
 * Holds the list of face-box models for a photo as a value that Jackson maps through the annotated
 * deserializer and serializer, and that Android can pass as a Parcelable. It converts to and from
 * GraphQLPhotoFaceBoxesConnection by running the list through Iterables.transform with one of the
 * two function adapters. ImmutableList.copyOf then makes the lazy transform run at once into a new
 * list. getNodes never returns null, and the builder constructor stores an empty list when the
 * builder has none. Visitors see this model, then each node in list order when visitModel allows
 * it, then afterVisitModel.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = PhotosMetadataGraphQLModels_PhotosFaceBoxesQueryModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = PhotosMetadataGraphQLModels_PhotosFaceBoxesQueryModelSerializer.class)
public final class PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel implements PhotosMetadataGraphQLInterfaces$PhotosFaceBoxesQuery, Cloneable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds the model from a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel> CREATOR = new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$3();
    public int cacheFlags;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<PhotosMetadataGraphQLModels$FaceBoxInfoModel> nodes;

    private PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel() {
        this(new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$Builder());
    }

    /**
     * Falls back to an empty list because the Parcel constructor keeps whatever
     * ImmutableListHelper returns without a null check.
     */
    @Override
    @Nonnull
    public final ImmutableList<PhotosMetadataGraphQLModels$FaceBoxInfoModel> getNodes() {
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    /**
     * Nodes stay unset on the target builder when this.nodes is null; otherwise each node is
     * converted by the first adapter. Example: three FaceBoxInfoModels give a connection with
     * three GraphQLFaceBoxes in the same order.
     */
    @Deprecated
    public final GraphQLPhotoFaceBoxesConnection toGraphQLPhotoFaceBoxesConnection() {
        GraphQLPhotoFaceBoxesConnection$Builder builder = new GraphQLPhotoFaceBoxesConnection$Builder();
        if (this.nodes != null) {
            builder.setNodes(ImmutableList.copyOf(Iterables.transform(this.nodes, new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$1(this))));
        }
        return builder.build();
    }

    /**
     * Returns null for null input. A connection whose nodes are null gives a builder with null
     * nodes, which the builder constructor turns into an empty list.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel fromGraphQLPhotoFaceBoxesConnection(@Nullable GraphQLPhotoFaceBoxesConnection graphQLPhotoFaceBoxesConnection) {
        if (graphQLPhotoFaceBoxesConnection == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$Builder().setNodes(graphQLPhotoFaceBoxesConnection.getNodes() != null ? ImmutableList.copyOf(Iterables.transform(graphQLPhotoFaceBoxesConnection.getNodes(), new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$2())) : null).build();
    }

    /**
     * Reads back the list that writeList wrote. The FaceBoxInfoModel class loader lets its
     * elements be unmarshalled.
     */
    private PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel(Parcel parcel) {
        this.cacheFlags = 0;
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(PhotosMetadataGraphQLModels$FaceBoxInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    /**
     * This is a shallow copy, so the clone shares the same immutable node list.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel(PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$Builder builder) {
        this.cacheFlags = 0;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_PhotosFaceBoxesQueryModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PhotoFaceBoxesConnection;
    }

    /**
     * Each node is cast to GraphQLVisitableModel, so every element must implement it or a
     * ClassCastException is thrown.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
