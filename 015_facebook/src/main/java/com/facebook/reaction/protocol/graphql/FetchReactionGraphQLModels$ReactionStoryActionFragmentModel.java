/*
 * Carries a story action, made of a GraphQLObjectType tag, a default message text model and a
 * story model, through JSON binding, Android Parcels and GraphQLModelVisitor walks. It reports
 * ReactionStoryAttachment as its object type. The class declares no getters, and its fields are
 * package-private. writeToParcel, the Parcel constructor and accept all handle the fields in one
 * order (type, then message, then story) and must be edited together.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryActionFragmentModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryActionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryActionFragmentModel implements FetchReactionGraphQLInterfaces$ReactionStoryActionFragment, GraphQLVisitableModel, Cloneable {
    /**
     * Its creator class builds instances through the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryActionFragmentModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryActionFragmentModel$1();
    /**
     * GraphQLObjectType is itself parcelled with writeParcelable and visited with
     * visitObjectTypeField rather than as a nested model.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("action_default_message")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel actionDefaultMessage;
    @JsonProperty("story")
    @Nullable
    FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel story;

    public FetchReactionGraphQLModels$ReactionStoryActionFragmentModel() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable stores the class name and a null marker for a null field, so all
        // three may be absent. This order is the constructor's read order.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeParcelable(this.actionDefaultMessage, flags);
        dest.writeParcelable(this.story, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the nested models are shared with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchReactionGraphQLModels_ReactionStoryActionFragmentModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // This is the same object type that ReactionStoryAttachmentFragmentModel reports, not one
        // of its own.
        return GraphQLObjectType.ObjectType.ReactionStoryAttachment;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitModelField("action_default_message", "actionDefaultMessage", this.actionDefaultMessage, this);
            visitor.visitModelField("story", "story", this.story, this);
        }
        // Runs even when visitModel returns false and the fields were skipped, closing the visit.
        visitor.afterVisitModel(this);
    }

    protected FetchReactionGraphQLModels$ReactionStoryActionFragmentModel(Parcel source) {
        // Reads consume the stream in write order; each cast assumes the stored class is the
        // declared type, else ClassCastException.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.actionDefaultMessage = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.story = (FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel) source.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is rethrown unchanged; the return type
        // lets clone end with a throw statement.
        throw (T) thrown;
    }
}
