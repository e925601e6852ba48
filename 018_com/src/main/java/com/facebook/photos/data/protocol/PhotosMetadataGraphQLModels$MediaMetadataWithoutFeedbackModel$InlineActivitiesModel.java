/*
 * Wraps the list of inline activity nodes on media metadata and converts it between JSON, an
 * Android Parcel and GraphQLInlineActivitiesConnection. In each direction the nodes go through
 * Iterables.transform with one of the two Function classes, $2 inward and $1 outward. The lazy
 * view is copied into an ImmutableList at once, so each node is converted exactly one time. The
 * builder constructor replaces a null list with an empty one. accept descends into the nodes only
 * when visitModel returns true.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLInlineActivitiesConnection;
import com.facebook.graphql.model.GraphQLInlineActivitiesConnection$Builder;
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_InlineActivitiesModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_InlineActivitiesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$InlineActivities, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$3();
    /**
     * Not written to the parcel, so an unparceled copy starts at 0.
     */
    public int flags = 0;
    /**
     * Never null after the builder constructor, while the Parcel constructor stores whatever
     * ImmutableListHelper returns.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<PhotosMetadataGraphQLModels$InlineActivityInfoModel> nodes;

    /**
     * Goes through the builder constructor, so a null list in a fresh builder becomes an empty
     * list.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$Builder());
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel fromGraphQLInlineActivitiesConnection(@Nullable GraphQLInlineActivitiesConnection connection) {
        // A null connection gives a null model, not an empty one.
        if (connection == null) {
            return null;
        }
        ImmutableList nodes;
        PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$Builder();
        if (connection.getNodes() != null) {
            // copyOf forces the lazy transform now. For example, a connection with three nodes
            // yields a three-element list of InlineActivityInfoModel.
            nodes = ImmutableList.copyOf(Iterables.transform(connection.getNodes(), new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$2()));
        } else {
            // A missing node list is passed on as null, and the builder constructor then turns it
            // into an empty list, so the model cannot tell a missing list from an empty one.
            nodes = null;
        }
        return builder.setNodes(nodes).build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_InlineActivitiesModelDeserializer.FIELDS;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Returns a fixed value, independent of the model's contents.
        return GraphQLObjectType.ObjectType.InlineActivitiesConnection;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The list is written generically, and the Parcel constructor reads it back with the
        // InlineActivityInfoModel class loader so the elements can be recreated.
        parcel.writeList(this.nodes);
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only if visitModel returns true and the list is non-null.
        // afterVisitModel runs in every case.
        if (visitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel(Parcel in) {
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getClassLoader()));
    }

    @Override
    @Deprecated
    public final GraphQLInlineActivitiesConnection toGraphQLInlineActivitiesConnection() {
        GraphQLInlineActivitiesConnection$Builder builder = new GraphQLInlineActivitiesConnection$Builder();
        // When nodes is null, setNodes is skipped and the builder keeps its own default.
        if (this.nodes != null) {
            // Each InlineActivityInfoModel is turned into a GraphQLInlineActivity through $1, and
            // copyOf runs the transform immediately.
            builder.setNodes(ImmutableList.copyOf(Iterables.transform(this.nodes, new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$1(this))));
        }
        return builder.build();
    }

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$Builder builder) {
        // Null becomes ImmutableList.of(), so code reading nodes from a model built here needs no
        // null check.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
