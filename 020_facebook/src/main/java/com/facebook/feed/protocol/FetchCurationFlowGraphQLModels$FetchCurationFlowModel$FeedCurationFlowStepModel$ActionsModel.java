/*
 * Carries one action choice: an id, an action type, a target type and an optional nested title,
 * all nullable and fixed after construction. Values arrive from a Builder, from JSON via the
 * annotated deserializer, or from a Parcel, where the two enums travel as Serializable and the
 * title as a nested Parcelable. accept walks into the title only when the visitor asks to descend,
 * then always closes with afterVisitModel. getObjectType answers NegativeFeedbackAction regardless
 * of field values.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackTargetType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelDeserializer.class)
@JsonSerialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel implements FetchCurationFlowGraphQLInterfaces$FetchCurationFlow$FeedCurationFlowStep$Actions, Cloneable {
    /**
     * Public static CREATOR is what Android's Parcelable contract uses to rebuild these objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel> CREATOR = new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$1();
    public int cachedHashCode = 0;
    /**
     * Nullable identifier; the Parcel path carries it as a plain string.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * Enum sent through writeSerializable and read back with a cast, so a null stays null.
     */
    @JsonProperty("negative_feedback_action_type")
    @Nullable
    final GraphQLNegativeFeedbackActionType negativeFeedbackActionType;
    @JsonProperty("target_entity_type")
    @Nullable
    final GraphQLNegativeFeedbackTargetType targetEntityType;
    /**
     * Nested model, parceled with its own writeToParcel; a null here is written and read back as
     * null.
     */
    @JsonProperty("title")
    @Nullable
    final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel title;

    /**
     * Private delegation to the Builder constructor with an empty Builder, so every field takes
     * the Builder's starting values.
     */
    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel() {
        this(new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$Builder());
    }

    @Nullable
    public final GraphQLNegativeFeedbackActionType getNegativeFeedbackActionType() {
        return this.negativeFeedbackActionType;
    }

    @Nullable
    public final GraphQLNegativeFeedbackTargetType getTargetEntityType() {
        return this.targetEntityType;
    }

    @Nullable
    public final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel getTitle() {
        return this.title;
    }

    /**
     * Reads in the exact order writeToParcel writes: id, action type, target type, title;
     * reordering either side would feed the wrong bytes to each field.
     */
    FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel(Parcel in) {
        this.id = in.readString();
        this.negativeFeedbackActionType = (GraphQLNegativeFeedbackActionType) in.readSerializable();
        this.targetEntityType = (GraphQLNegativeFeedbackTargetType) in.readSerializable();
        // The title class's own loader lets the Parcel find that class when it rebuilds the nested
        // object.
        this.title = (FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel) in.readParcelable(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order here must mirror the Parcel constructor's reads.
        out.writeString(this.id);
        out.writeSerializable(this.negativeFeedbackActionType);
        out.writeSerializable(this.targetEntityType);
        // flags is passed on so the nested title is written with the same options as this object.
        out.writeParcelable(this.title, flags);
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so a clone and its original share the same title
        // object; a caught Throwable is rethrown unwrapped.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$Builder builder) {
        // Field-for-field copy of the builder with no null checks or defaults.
        this.id = builder.id;
        this.negativeFeedbackActionType = builder.negativeFeedbackActionType;
        this.targetEntityType = builder.targetEntityType;
        this.title = builder.title;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The map is the deserializer's static field, shared by every instance.
        return FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.NegativeFeedbackAction;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // The title is visited only when visitModel returns true and the title is present;
        // afterVisitModel still runs when either test fails.
        if (modelVisitor.visitModel(this) && this.title != null) {
            this.title.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the same throwable is thrown without wrapping; the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
