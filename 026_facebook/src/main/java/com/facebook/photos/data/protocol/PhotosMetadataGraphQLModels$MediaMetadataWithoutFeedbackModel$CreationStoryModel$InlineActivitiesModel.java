/*
 * Holds the list of inline activity nodes of a creation story, and converts it to and from a
 * GraphQLInlineActivitiesConnection. Each node is mapped through the $1 function on the way out
 * and the $2 function on the way in. The list is parceled with writeList and read back with
 * readArrayList. The visitor walk treats the list as one field.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_InlineActivitiesModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_InlineActivitiesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$InlineActivities, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$3();
    /**
     * Starts as an empty immutable list, so a model built by the no-argument or null-argument
     * constructor never holds a null list.
     */
    @JsonProperty("nodes")
    @Nonnull
    ImmutableList<PhotosMetadataGraphQLModels$InlineActivityInfoModel> nodes = ImmutableList.of();

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel() {
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel(ImmutableList<PhotosMetadataGraphQLModels$InlineActivityInfoModel> nodes) {
        // A null argument keeps the empty default. fromGraphQLConnection relies on this when the
        // connection has no nodes.
        if (nodes != null) {
            this.nodes = nodes;
        }
    }

    public GraphQLInlineActivitiesConnection toGraphQLConnection() {
        GraphQLInlineActivitiesConnection$Builder pageInfo = new GraphQLInlineActivitiesConnection$Builder();
        if (this.nodes != null) {
            // Iterables.transform is lazy, and copyOf materialises it at once, so the connection
            // gets converted nodes rather than a live view. For example, two nodes become a
            // two-element list of GraphQLInlineActivity in the same order.
            pageInfo.setNodes(ImmutableList.copyOf((Iterable) Iterables.transform(this.nodes, new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$1(this))));
        }
        return pageInfo.build();
    }

    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel fromGraphQLConnection(GraphQLInlineActivitiesConnection pageInfo) {
        // A null connection gives null. A connection whose nodes are null gives a model with an
        // empty list, through the constructor's null check.
        return pageInfo != null ? new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel(pageInfo.nodes != null ? ImmutableList.copyOf((Iterable) Iterables.transform(pageInfo.nodes, new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel$2())) : null) : null;
    }

    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel(Parcel in) {
        // The InlineActivityInfoModel class loader lets the parceled elements be instantiated. The
        // read must match the single writeList in writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through Parcel.writeValue, so every node must be of a type
        // Parcel can write.
        dest.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable nodes list.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_InlineActivitiesModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.InlineActivitiesConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The whole list is handed over as one list field. Descending into the individual
            // nodes is left to the visitor.
            visitor.visitListField("nodes", "nodes", this.nodes, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
