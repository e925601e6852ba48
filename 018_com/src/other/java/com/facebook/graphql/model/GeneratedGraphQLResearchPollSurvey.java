/*
 * Models a research poll survey: an actor, a first question, a list of questions, an id, a
 * completion time, a url string and a question-history connection. These move through Jackson
 * JSON, Android Parcels and flatbuffers. Each format has a fixed order shared by its reader and
 * writer: the Parcel constructor mirrors writeToParcel, and readFlatBuffer reads the seven slots
 * that pack writes. accept walks the nested models, including each question in the list, for a
 * GraphQLModelVisitor. getId and getIdValue both return the same id.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLResearchPollSurvey implements
    Parcelable,
    Flattenable,
    GraphQLPersistableNode,
    GraphQLVisitableModel,
    Cloneable 
{
  public static final Parcelable.Creator<GraphQLResearchPollSurvey> CREATOR = new GeneratedGraphQLResearchPollSurvey$1();

  @Nullable private GraphQLNode node = null;
  @Nullable private GraphQLEntity entity = null;
  public int typeTag = 0;

  /** Getter for actor.

   */
  @JsonGetter("actor")
  @Nullable
  public GraphQLActor getActor() {
    return this.actor;
  }

  @JsonProperty("actor")
  private 
  @Nullable
  GraphQLActor actor = null;

  /** Getter for first_question.

   */
  @JsonGetter("first_question")
  @Nullable
  public GraphQLResearchPollMultipleChoiceQuestion getFirstQuestion() {
    return this.firstQuestion;
  }

  @JsonProperty("first_question")
  private 
  @Nullable
  GraphQLResearchPollMultipleChoiceQuestion firstQuestion = null;

  /** Getter for id.

   */
  @JsonGetter("id")
  @Nullable
  public String getId() {
    return this.id;
  }

  @JsonProperty("id")
  private 
  @Nullable
  String id = null;

  /** Getter for questions.

   */
  @JsonGetter("questions")
  @Nullable
  public ImmutableList<GraphQLResearchPollMultipleChoiceQuestion> getQuestions() {
    return this.questions;
  }

  /**
   * Starts as an empty list rather than null; readFlatBuffer and the Parcel constructor replace it
   * with whatever ImmutableListHelper returns.
   */
  @JsonProperty("questions")
  private 
  @Nullable
  ImmutableList<GraphQLResearchPollMultipleChoiceQuestion> questions = ImmutableList.of();

  /** Getter for research_poll_complete_time.

   */
  @JsonGetter("research_poll_complete_time")
  public long getResearchPollCompleteTime() {
    return this.researchPollCompleteTime;
  }

  @JsonProperty("research_poll_complete_time")
  private long researchPollCompleteTime = 0L;

  /** Getter for url.

   */
  @JsonGetter("url")
  @Nullable
  public String getUrl() {
    return this.urlString;
  }

  /**
   * The JSON key is url but the field is urlString; getUrl reads this field.
   */
  @JsonProperty("url")
  private 
  @Nullable
  String urlString = null;

  /** Getter for user_question_history.

   */
  @JsonGetter("user_question_history")
  @Nullable
  public GraphQLResearchPollSurveyQuestionHistoryConnection getUserQuestionHistory() {
    return this.userQuestionHistory;
  }

  @JsonProperty("user_question_history")
  private 
  @Nullable
  GraphQLResearchPollSurveyQuestionHistoryConnection userQuestionHistory = null;

  /**
   * Returns the same field as getId.
   */
  @Nullable
  public String getIdValue() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLResearchPollSurveyDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ResearchPollSurvey;
  }

  /**
   * Nested models are visited only when visitModel returns true, in the order actor, first
   * question, each question, history; afterVisitModel runs either way. The id, url and completion
   * time are plain values and are not visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getActor() != null) {
        getActor().accept(visitor);
      }
      if (getFirstQuestion() != null) {
        getFirstQuestion().accept(visitor);
      }
      // The list is checked for null before the loop because the field is nullable, even though it
      // starts out empty.
      if (getQuestions() != null) {
        for (GraphQLResearchPollMultipleChoiceQuestion partF : getQuestions()) {
          partF.accept(visitor);
        }
      }
      if (getUserQuestionHistory() != null) {
        getUserQuestionHistory().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLResearchPollSurvey() {
  }

  /**
   * Shallow copy: the clone shares actor, questions and the other nested objects with the
   * original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Slots 0 to 6 follow the order pack uses: models at 0, 1 and 6, strings at 2 and 5, the
   * question list at 3, and the long at 4 with a default of 0L.
   */
  public void readFlatBuffer(ByteBuffer _bb, int _pos) {
    this.actor = (GraphQLActor) FlatBuffer.getModel(_bb, _pos, 0, GraphQLActor.class);
    this.firstQuestion = (GraphQLResearchPollMultipleChoiceQuestion) FlatBuffer.getModel(_bb, _pos, 1, GraphQLResearchPollMultipleChoiceQuestion.class);
    this.id = FlatBuffer.getString(_bb, _pos, 2);
    // getModelList reads slot 3 as a list, which the helper turns into the ImmutableList type this
    // field holds.
    this.questions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _pos, 3, GraphQLResearchPollMultipleChoiceQuestion.class));
    this.researchPollCompleteTime = FlatBuffer.getLong(_bb, _pos, 4, 0L);
    this.urlString = FlatBuffer.getString(_bb, _pos, 5);
    this.userQuestionHistory = (GraphQLResearchPollSurveyQuestionHistoryConnection) FlatBuffer.getModel(_bb, _pos, 6, GraphQLResearchPollSurveyQuestionHistoryConnection.class);
  }

  /**
   * The nested models and the question list are all written before startObject(7) opens the
   * seven-slot table, because no other object can be built while a table is open. The strings and
   * the long then go straight into their slots.
   */
  public int pack(FlatBufferBuilder _bb) {
    int offset_actor = _bb.createFlattenable(actor);
    int offset_firstQuestion = _bb.writeFlattenable(firstQuestion);
    // Gives one offset per question, in list order; addReferences then stores them together in
    // slot 3.
    int[] offset_questions = _bb.writeFlattenableList(questions);
    int offset_userQuestionHistory = _bb.writeFlattenable(userQuestionHistory);
    _bb.startObject(7);
    _bb.addReference(0, offset_actor);
    _bb.addReference(1, offset_firstQuestion);
    _bb.addString(2, id);
    _bb.addReferences(3, offset_questions);
    _bb.addLong(4, researchPollCompleteTime, 0L);
    _bb.addString(5, urlString);
    _bb.addReference(6, offset_userQuestionHistory);
    return _bb.endObject();
  }

  /**
   * Reads in exactly the order writeToParcel writes: actor, first question, id, questions,
   * completion time, url, history. For example, readLong must come fifth to match writeLong, and
   * moving it would misread the url and the history.
   */
  protected GeneratedGraphQLResearchPollSurvey(Parcel source) {
    this.actor = (GraphQLActor) source.readParcelable(
        GraphQLActor.class.getClassLoader());
    this.firstQuestion = (GraphQLResearchPollMultipleChoiceQuestion) source.readParcelable(
        GraphQLResearchPollMultipleChoiceQuestion.class.getClassLoader());
    this.id = source.readString();
    // readArrayList matches writeList and uses the question class's loader to rebuild each
    // element; the result is then wrapped as an ImmutableList.
    this.questions = ImmutableListHelper.toImmutableList(source.readArrayList(
        GraphQLResearchPollMultipleChoiceQuestion.class.getClassLoader()));
    this.researchPollCompleteTime = source.readLong();
    this.urlString = source.readString();
    this.userQuestionHistory = (GraphQLResearchPollSurveyQuestionHistoryConnection) source.readParcelable(
        GraphQLResearchPollSurveyQuestionHistoryConnection.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(actor, flags);
    dest.writeParcelable(firstQuestion, flags);
    dest.writeString(id);
    // Written fourth, so the Parcel constructor reads the list back with readArrayList at that
    // same position.
    dest.writeList(questions);
    dest.writeLong(researchPollCompleteTime);
    dest.writeString(urlString);
    dest.writeParcelable(userQuestionHistory, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked, erased cast throws the original throwable unchanged; T is inferred as
    // RuntimeException at the call, so clone needs no throws clause.
    throw (T) thrown;
  }
}
