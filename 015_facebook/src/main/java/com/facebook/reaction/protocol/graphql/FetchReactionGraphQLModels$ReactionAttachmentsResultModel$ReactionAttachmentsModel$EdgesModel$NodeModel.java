/*
 * Wraps a single GraphQLStory together with a GraphQL object type for one edge node of a reaction
 * attachments result. Jackson fills both nullable fields through the annotated deserializer,
 * Android rebuilds the node with CREATOR and the parcel constructor, and accept hands both fields
 * to a model visitor. Only the story has a getter; the object type is reachable only through the
 * parcel, the JSON mapping and the visitor.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel implements FetchReactionGraphQLInterfaces$ReactionAttachmentsResult$ReactionAttachments$Edges$Node, Cloneable {
    /**
     * Android locates this field by name when unparcelling, so its name and modifiers must stay as
     * they are.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel> CREATOR = new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel$1();
    /**
     * getObjectType does not use this field and returns a fixed value instead.
     */
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("story")
    GraphQLStory story;

    public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel() {
    }

    @Nullable
    public final GraphQLStory getStory() {
        return this.story;
    }

    protected FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel(Parcel parcel) {
        // Reads the type and then the story, the order writeToParcel uses. The two sides must
        // change together, or each field reads the other's data.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.story = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.story, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same GraphQLStory object with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Unlike the group and action models, which return fieldMap, this model returns the
        // deserializer's fieldsByJsonName map. The map is static and shared by every instance.
        return FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ReactionStoryAttachment;
    }

    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            graphQLModelVisitor.visitModelField("story", "story", this.story, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
