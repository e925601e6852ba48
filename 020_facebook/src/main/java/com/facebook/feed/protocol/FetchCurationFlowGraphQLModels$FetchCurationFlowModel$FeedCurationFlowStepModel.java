/*
 * Models one step of a feed curation flow: an action path, optional feedback text, a list of
 * action choices, an optional current action and an undoable flag. It is built from a Builder,
 * from JSON through the annotated deserializer, or from a Parcel, and nests the actions,
 * current-action and feedback-text models, each parceled through its own writeToParcel. The Parcel
 * layout is undoable as one byte, then the path, the feedback text, the actions list and the
 * current action, read back in that same order. accept visits the feedback text, each action in
 * list order, then the current action, but only if the visitor asks to descend.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelDeserializer.class)
@JsonSerialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel implements FetchCurationFlowGraphQLInterfaces$FetchCurationFlow$FeedCurationFlowStep, Cloneable {
    /**
     * CREATOR is the static field Android's Parcelable contract uses to rebuild this step from a
     * Parcel.
     */
    public static final Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> CREATOR = new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("action_path")
    @Nullable
    final String actionPath;
    /**
     * The Builder constructor swaps a null list for an empty one, and getActions does the same on
     * read, so callers of getActions never see null.
     */
    @JsonProperty("actions")
    @Nullable
    final ImmutableList<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel> actions;
    @JsonProperty("current_action")
    @Nullable
    final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel currentAction;
    @JsonProperty("feedback_text")
    @Nullable
    final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel feedbackText;
    /**
     * A primitive, so it defaults to false rather than null when absent.
     */
    @JsonProperty("undoable")
    final boolean undoable;

    /**
     * Private delegation through a fresh Builder; since a new Builder's actions may be null, the
     * Builder constructor's empty-list fallback can apply here.
     */
    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel() {
        this(new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$Builder());
    }

    @Nullable
    public final String getActionPath() {
        return this.actionPath;
    }

    @Nullable
    public final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel getFeedbackText() {
        return this.feedbackText;
    }

    @Nonnull
    public final ImmutableList<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel> getActions() {
        // Returns a fresh empty ImmutableList when the field is null, e.g. a step built with no
        // actions yields size 0 rather than null.
        if (this.actions == null) {
            return ImmutableList.of();
        }
        return this.actions;
    }

    @Nullable
    public final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel getCurrentAction() {
        return this.currentAction;
    }

    FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel(Parcel in) {
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // only the byte 1 reads back as true.
        this.undoable = in.readByte() == (byte) 1;
        // Reads must follow the write order exactly: byte, path, feedback text, actions, current
        // action.
        this.actionPath = in.readString();
        this.feedbackText = (FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel) in.readParcelable(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel.class.getClassLoader());
        // The action class's loader lets readArrayList rebuild each parceled action, and the
        // result is turned into an ImmutableList.
        this.actions = ImmutableListHelper.toImmutableList(in.readArrayList(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class.getClassLoader()));
        this.currentAction = (FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel) in.readParcelable(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes true as 1 and false as 0, the one-byte form the Parcel constructor checks.
        out.writeByte((byte) (this.undoable ? 1 : 0));
        out.writeString(this.actionPath);
        out.writeParcelable(this.feedbackText, flags);
        // writeList parcels each action in list order.
        out.writeList(this.actions);
        // flags are not passed for the list, only to the two nested Parcelable writes.
        out.writeParcelable(this.currentAction, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies only field references, so a clone shares its actions list and
            // nested models with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$Builder builder) {
        this.undoable = builder.undoable;
        this.actionPath = builder.actionPath;
        this.feedbackText = builder.feedbackText;
        // Null actions become an empty ImmutableList, so a builder that never set actions yields
        // an empty list rather than null.
        if (builder.actions == null) {
            this.actions = ImmutableList.of();
        } else {
            this.actions = builder.actions;
        }
        this.currentAction = builder.currentAction;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FeedCurationFlowStep;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // If visitModel returns false, none of the children are visited, though afterVisitModel
        // still runs.
        if (modelVisitor.visitModel(this)) {
            if (this.feedbackText != null) {
                this.feedbackText.accept(modelVisitor);
            }
            if (this.actions != null) {
                // Each element is cast and sent the visitor in list order; for two actions, the
                // first action and its title finish before the second starts.
                Iterator it = this.actions.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(modelVisitor);
                }
            }
            // The current action comes last, after every action in the list.
            if (this.currentAction != null) {
                this.currentAction.accept(modelVisitor);
            }
        }
        // Runs whether or not the children were visited.
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // An erased unchecked cast, so the caught throwable is rethrown exactly as caught.
        throw (T) thrown;
    }
}
