/*
 * Holds one reaction story action as returned by GraphQL: its object type, a list of action
 * styles, a default message, and optional group, profile and story sub-models. Jackson fills the
 * fields through the annotated deserializer, Android rebuilds the model through CREATOR and the
 * parcel constructor, and a GraphQLModelVisitor walks it through accept. The interface getters
 * return the same objects as the Model getters, only typed as the interfaces. Parcel reading,
 * parcel writing and the visitor all handle the six fields in the same order: type, style list,
 * message, group, profile, story.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLReactionStoryActionStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionActionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionActionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionActionFieldsModel implements FetchReactionGraphQLInterfaces$ReactionActionFields, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this field by name when reading a parcel, and the creator calls the protected
     * parcel constructor.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionActionFieldsModel> CREATOR = new FetchReactionGraphQLModels$ReactionActionFieldsModel$1();
    /**
     * Starts as an empty immutable list rather than null, so a model built with the no-argument
     * constructor and given no JSON value still yields an empty list.
     */
    @Nonnull
    @JsonProperty("action_style_list")
    ImmutableList<GraphQLReactionStoryActionStyle> actionStyleList = ImmutableList.of();
    @Nullable
    @JsonProperty("action_default_message")
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel actionDefaultMessage;
    @Nullable
    @JsonProperty("group")
    FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel group;
    /**
     * Read and written with the other fields, but getObjectType does not consult it and returns a
     * fixed constant.
     */
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("profile")
    FetchReactionGraphQLModels$ReactionProfileFieldsModel profile;
    @Nullable
    @JsonProperty("story")
    FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel story;

    public FetchReactionGraphQLModels$ReactionActionFieldsModel() {
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getActionDefaultMessage() {
        // Widens the concrete model from getActionDefaultMessageModel to the interface type. The
        // same object is returned, so callers that need the model type should use the Model
        // getter.
        return getActionDefaultMessageModel();
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLInterfaces$ReactionActionFields$Group getGroup() {
        return getGroupModel();
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile() {
        return getProfileModel();
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment getStory() {
        return getStoryModel();
    }

    protected FetchReactionGraphQLModels$ReactionActionFieldsModel(Parcel parcel) {
        // Reads in the exact order writeToParcel writes: type, style list, message, group,
        // profile, story. Reordering either side makes each read pick up another field's data.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // readArrayList rebuilds the list written by writeList using the enum's class loader, and
        // the helper turns it into an ImmutableList.
        this.actionStyleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLReactionStoryActionStyle.class.getClassLoader()));
        this.actionDefaultMessage = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.group = (FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel.class.getClassLoader());
        this.profile = (FetchReactionGraphQLModels$ReactionProfileFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getClassLoader());
        this.story = (FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getClassLoader());
    }

    @Override
    @Nonnull
    public final ImmutableList<GraphQLReactionStoryActionStyle> getActionStyleList() {
        // Guards against the field having been set to null after construction, so this getter
        // never returns null.
        if (this.actionStyleList == null) {
            return ImmutableList.of();
        }
        return this.actionStyleList;
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getActionDefaultMessageModel() {
        return this.actionDefaultMessage;
    }

    @Nullable
    public final FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel getGroupModel() {
        return this.group;
    }

    @Nullable
    public final FetchReactionGraphQLModels$ReactionProfileFieldsModel getProfileModel() {
        return this.profile;
    }

    @Nullable
    public final FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel getStoryModel() {
        return this.story;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        // The constructor reads this list back with readArrayList at this same position.
        parcel.writeList(this.actionStyleList);
        parcel.writeParcelable(this.actionDefaultMessage, i);
        parcel.writeParcelable(this.group, i);
        parcel.writeParcelable(this.profile, i);
        parcel.writeParcelable(this.story, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the style list and the nested message, group, profile
            // and story objects with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, which every instance shares.
        return FetchReactionGraphQLModels_ReactionActionFieldsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Always ReactionStoryAction, whatever graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.ReactionStoryAction;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel decides whether the six fields are visited, in the same order as the parcel.
        // afterVisitModel runs in either case, so every accept call ends with one afterVisitModel
        // call.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            graphQLModelVisitor.visitListField("action_style_list", "actionStyleList", this.actionStyleList, this);
            // Nested models are passed as the field value, and whether the visitor descends into
            // them is decided inside visitModelField.
            graphQLModelVisitor.visitModelField("action_default_message", "actionDefaultMessage", this.actionDefaultMessage, this);
            graphQLModelVisitor.visitModelField("group", "group", this.group, this);
            graphQLModelVisitor.visitModelField("profile", "profile", this.profile, this);
            graphQLModelVisitor.visitModelField("story", "story", this.story, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
