/*
 * Holds a research poll survey model: an actor, a first multiple-choice question, an id, a
 * question list and a URL. Values come from JSON through the annotated fields or from an Android
 * Parcel through the protected constructor. The no-argument constructor leaves each field null
 * except questions, which it sets to an empty list. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel is read back by position. accept walks the
 * same fields for a GraphQLModelVisitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLResearchPollSurvey implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    /**
     * Android uses this creator to rebuild instances from a Parcel, and the static block below
     * sets it once.
     */
    public static final Parcelable.Creator<GraphQLResearchPollSurvey> CREATOR;

    /**
     * Both constructors set both caches to null, and clone copies whatever references they hold,
     * since Object.clone makes a shallow copy.
     */
    @Nullable
    private GraphQLEntity cachedEntity;

    @Nullable
    private GraphQLNode cachedNode;

    @JsonProperty("actor")
    @Nullable
    public final GraphQLActor actor;

    @JsonProperty("first_question")
    @Nullable
    public final GraphQLResearchPollMultipleChoiceQuestion firstQuestion;

    @JsonProperty("id")
    @Nullable
    public final String id;

    /**
     * After the no-argument constructor this is an empty list, not null, so a default instance can
     * be iterated without a null check. The Parcel constructor stores whatever ImmutableListHelper
     * returns.
     */
    @JsonProperty("questions")
    @Nullable
    public final ImmutableList<GraphQLResearchPollMultipleChoiceQuestion> questions;

    @JsonProperty("url")
    @Nullable
    public final String urlString;

    static {
        CREATOR = new GeneratedGraphQLResearchPollSurvey$1();
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLResearchPollSurveyDeserializer.FIELDS;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ResearchPollSurvey;
    }

    /**
     * The five fields are visited only when visitModel returns true, but afterVisitModel runs in
     * either case, so a visitor that skips the model still gets its closing call.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitModelField("actor", "actor", this.actor, this);
            visitor.visitModelField("first_question", "firstQuestion", this.firstQuestion, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitListField("questions", "questions", this.questions, this);
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLResearchPollSurvey() {
        this.cachedNode = null;
        this.cachedEntity = null;
        this.actor = null;
        this.firstQuestion = null;
        this.id = null;
        this.questions = ImmutableList.of();
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLResearchPollSurvey(Parcel parcel) {
        this.cachedNode = null;
        this.cachedEntity = null;
        // The read order is actor, firstQuestion, id, questions, urlString, which mirrors
        // writeToParcel. Swapping two reads would make each one consume another field's bytes.
        this.actor = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.firstQuestion = (GraphQLResearchPollMultipleChoiceQuestion) parcel.readParcelable(GraphQLResearchPollMultipleChoiceQuestion.class.getClassLoader());
        this.id = parcel.readString();
        this.questions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLResearchPollMultipleChoiceQuestion.class.getClassLoader()));
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.actor, flags);
        parcel.writeParcelable(this.firstQuestion, flags);
        parcel.writeString(this.id);
        parcel.writeList(this.questions);
        parcel.writeString(this.urlString);
    }
}
