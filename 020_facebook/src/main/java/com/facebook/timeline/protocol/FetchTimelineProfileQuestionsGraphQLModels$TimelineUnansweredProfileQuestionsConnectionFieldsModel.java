/*
 * Holds an immutable list of unanswered profile question models, filled from a Builder, from JSON
 * through the annotated deserializer and serializer, or from an Android Parcel. getNodes never
 * hands out null and gives an empty list in place of a missing one. accept visits the list itself
 * and then each question in list order. Each question in turn visits its own logo and prompt
 * children.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionsConnectionFields, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray returns an array of the
     * given size with null slots.
     */
    public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel>() {
        @Override
        public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel createFromParcel(Parcel in) {
            return new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel(in);
        }

        @Override
        public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel[] newArray(int size) {
            return new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel[size];
        }
    };
    public int cachedFlags = 0;
    /**
     * The Builder constructor turns a null builder list into an empty list. The Parcel constructor
     * stores whatever the helper returns, so the code here still guards against null.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel> nodes;

    /**
     * Delegates to a fresh Builder; if that Builder's list is null, nodes becomes an empty list.
     */
    private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel() {
        this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel$Builder());
    }

    @Override
    @Nonnull
    public ImmutableList<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel> getNodes() {
        // Falls back to an empty list so callers can iterate without a null check; any model whose
        // nodes is null yields a list of size 0 here.
        if (this.nodes == null) {
            return ImmutableList.of();
        }
        return this.nodes;
    }

    private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel(Parcel in) {
        // readArrayList resolves each element with the question model's class loader, matching the
        // elements that writeList wrote in writeToParcel; the helper then turns the result into an
        // ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the list element by element, in the order the Parcel constructor reads it back.
        parcel.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same ImmutableList and its question models.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel$Builder builder) {
        // Turns a missing list into an empty one, so models built this way never hold null.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always ProfileQuestionsConnection, whatever the list holds.
        return GraphQLObjectType.ObjectType.ProfileQuestionsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Example with two questions, the first with a logo and no prompt: visitModel(connection)
        // runs first. Then visitModel(q1), the logo's accept and afterVisitModel(q1) run, followed
        // by q2's visit, and lastly afterVisitModel(connection). If visitModel returns false for
        // the connection, only afterVisitModel(connection) runs.
        if (visitor.visitModel(this) && this.nodes != null) {
            for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();) {
                // Each node is cast to GraphQLVisitableModel, so its own accept carries the walk
                // into its children.
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type is never produced; it lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
