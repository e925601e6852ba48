/*
 * Holds a structured survey's fields and moves them between three forms: JSON, through Jackson
 * property annotations and a deserializer field table; a flat buffer table with eight slots; and
 * an Android parcel. readFromBuffer and appendToBuilder share the slot numbers 0 to 7. The parcel
 * constructor reads fields in the order that writeToParcel writes them, so each pair must change
 * together. accept walks the owner and the three question connections for a model visitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStructuredSurveyFlowType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStructuredSurvey implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * The Parcelable framework looks up this static field to rebuild instances; it yields the
     * concrete GraphQLStructuredSurvey subclass, since this class is abstract.
     */
    public static final Parcelable.Creator<GraphQLStructuredSurvey> CREATOR = new GeneratedGraphQLStructuredSurvey$1();
    public int cachedOffset = 0;
    @Nullable
    private GraphQLEntity entity = null;
    @Nullable
    private GraphQLNode node = null;
    @JsonProperty("first_question")
    @Nullable
    GraphQLStructuredSurveyQuestionsConnection firstQuestion;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("owner")
    @Nullable
    GraphQLActor owner;
    @JsonProperty("questions")
    @Nullable
    GraphQLStructuredSurveyQuestionsConnection questions;
    @JsonProperty("structured_questions")
    @Nullable
    private GraphQLStructuredSurveyQuestionsConnection structuredQuestions;
    /**
     * Unlike the other reference fields this one is not marked nullable: the no-arg constructor
     * gives it the enum's unset value instead of null.
     */
    @JsonProperty("survey_flow_type")
    @Deprecated
    GraphQLStructuredSurveyFlowType surveyFlowType;
    @JsonProperty("url")
    @Nullable
    String urlString;

    @JsonGetter("first_question")
    @Nullable
    public GraphQLStructuredSurveyQuestionsConnection getFirstQuestion() {
        return this.firstQuestion;
    }

    @JsonGetter("id")
    @Nullable
    public String getId() {
        return this.id;
    }

    @JsonGetter("name")
    @Nullable
    public String getName() {
        return this.name;
    }

    @JsonGetter("owner")
    @Nullable
    public GraphQLActor getOwner() {
        return this.owner;
    }

    @JsonGetter("questions")
    @Nullable
    public GraphQLStructuredSurveyQuestionsConnection getQuestions() {
        return this.questions;
    }

    @JsonGetter("structured_questions")
    @Nullable
    public GraphQLStructuredSurveyQuestionsConnection getStructuredQuestions() {
        return this.structuredQuestions;
    }

    @JsonGetter("survey_flow_type")
    public GraphQLStructuredSurveyFlowType getSurveyFlowType() {
        return this.surveyFlowType;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return this.urlString;
    }

    /**
     * Returns the deserializer's static field table, so every instance shares one map instead of
     * building its own.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLStructuredSurveyDeserializer.JSON_FIELDS;
    }

    /**
     * Returns the same id field as getId.
     */
    @Nullable
    public String getSurveyId() {
        return this.id;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurvey;
    }

    /**
     * Every reference starts null except the flow type, so getSurveyFlowType on a fresh instance
     * returns UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null.
     */
    public GeneratedGraphQLStructuredSurvey() {
        this.firstQuestion = null;
        this.id = null;
        this.name = null;
        this.owner = null;
        this.questions = null;
        this.structuredQuestions = null;
        this.surveyFlowType = GraphQLStructuredSurveyFlowType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.urlString = null;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the owner, the three connections and
     * the strings. Because the class is Cloneable, the catch only sends an unexpected throwable on
     * unchecked through sneakyThrow.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the table at position i. Slot k here must mean the same field as slot k in
     * appendToBuilder: for example, slot 3 is the owner, slot 6 the flow type and slot 7 the URL.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        this.firstQuestion = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLStructuredSurveyQuestionsConnection.class);
        this.id = FlatBuffer.getString(byteBuffer, i, 1);
        this.name = FlatBuffer.getString(byteBuffer, i, 2);
        this.owner = FlatBuffer.getModel(byteBuffer, i, 3, GraphQLActor.class);
        this.questions = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLStructuredSurveyQuestionsConnection.class);
        this.structuredQuestions = FlatBuffer.getModel(byteBuffer, i, 5, GraphQLStructuredSurveyQuestionsConnection.class);
        this.surveyFlowType = FlatBuffer.getEnum(byteBuffer, i, 6, GraphQLStructuredSurveyFlowType.class);
        this.urlString = FlatBuffer.getString(byteBuffer, i, 7);
    }

    /**
     * The four nested models are flattened first and their offsets kept, so the references added
     * inside the table point at data already in the builder. The 8 given to startObject is the
     * slot count, 0 to 7, and the return value is the offset from endObject.
     */
    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        int firstQuestionOffset = flatBufferBuilder.createFlattenable(this.firstQuestion);
        int ownerOffset = flatBufferBuilder.createFlattenable(this.owner);
        int questionsOffset = flatBufferBuilder.createFlattenable(this.questions);
        int structuredQuestionsOffset = flatBufferBuilder.createFlattenable(this.structuredQuestions);
        flatBufferBuilder.startObject(8);
        flatBufferBuilder.addReference(0, firstQuestionOffset);
        flatBufferBuilder.addString(1, this.id);
        flatBufferBuilder.addString(2, this.name);
        flatBufferBuilder.addReference(3, ownerOffset);
        flatBufferBuilder.addReference(4, questionsOffset);
        flatBufferBuilder.addReference(5, structuredQuestionsOffset);
        flatBufferBuilder.addEnum(6, this.surveyFlowType);
        flatBufferBuilder.addString(7, this.urlString);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a change to either order misaligns
     * every field after it. Each nested model is read with its own class's loader so
     * readParcelable can find the right Creator.
     */
    protected GeneratedGraphQLStructuredSurvey(Parcel parcel) {
        Class<GraphQLActor> actorClass = GraphQLActor.class;
        Class<GraphQLStructuredSurveyQuestionsConnection> connectionClass = GraphQLStructuredSurveyQuestionsConnection.class;
        this.firstQuestion = (GraphQLStructuredSurveyQuestionsConnection) parcel.readParcelable(connectionClass.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.owner = (GraphQLActor) parcel.readParcelable(actorClass.getClassLoader());
        this.questions = (GraphQLStructuredSurveyQuestionsConnection) parcel.readParcelable(connectionClass.getClassLoader());
        this.structuredQuestions = (GraphQLStructuredSurveyQuestionsConnection) parcel.readParcelable(connectionClass.getClassLoader());
        // The flow type goes through the parcel as a Serializable enum, paired with
        // writeSerializable below.
        this.surveyFlowType = (GraphQLStructuredSurveyFlowType) parcel.readSerializable();
        this.urlString = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.firstQuestion, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.owner, i);
        parcel.writeParcelable(this.questions, i);
        parcel.writeParcelable(this.structuredQuestions, i);
        parcel.writeSerializable(this.surveyFlowType);
        parcel.writeString(this.urlString);
    }

    /**
     * 0 flags no special objects, such as file descriptors, in the parcelled contents.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * visitModel is called first, and only if it returns true are the children visited, in the
     * order firstQuestion, owner, questions, structuredQuestions, with null ones skipped.
     * afterVisitModel runs either way, so a visitor that declines to descend still gets the
     * closing call.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getFirstQuestion() != null) {
                GraphQLStructuredSurveyQuestionsConnection firstQuestion = getFirstQuestion();
                firstQuestion.accept(graphQLModelVisitor);
            }
            if (getOwner() != null) {
                GraphQLActor owner = getOwner();
                owner.accept(graphQLModelVisitor);
            }
            if (getQuestions() != null) {
                GraphQLStructuredSurveyQuestionsConnection questions = getQuestions();
                questions.accept(graphQLModelVisitor);
            }
            if (getStructuredQuestions() != null) {
                GraphQLStructuredSurveyQuestionsConnection structuredQuestions = getStructuredQuestions();
                structuredQuestions.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
