/*
 * Holds a survey integration point's id, survey session, survey start URL and URL, and converts
 * them between Jackson JSON, a FlatBuffer table, an Android Parcel and the builder. The FlatBuffer
 * slots and the Parcel order are both id, surveySession, surveyStartUrl, url, so pack,
 * loadFromBuffer, writeToParcel and the Parcel constructor must change together. accept visits the
 * one model-typed child, surveySession, when the visitor asks for children.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLSurveyIntegrationPoint
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("survey_session")
  @Nullable
  private GraphQLStructuredSurveySession surveySession;
  @JsonProperty("survey_start_url")
  @Nullable
  private String surveyStartUrl;
  @JsonProperty("url")
  @Nullable
  private String url;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("survey_session")
  public GraphQLStructuredSurveySession getSurveySession() {
    return this.surveySession;
  }

  @Nullable
  @JsonGetter("survey_start_url")
  public String getSurveyStartUrl() {
    return this.surveyStartUrl;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return this.url;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSurveyIntegrationPointDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Only surveySession can hold a visitable model; the three strings are never offered to the
      // visitor.
      visitChild(modelVisitor, this.surveySession);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSurveyIntegrationPoint() {
    this.id = null;
    this.surveySession = null;
    this.surveyStartUrl = null;
    this.url = null;
  }

  @Override
  public Object clone() {
    // Shallow copy: the clone shares its surveySession object with this one.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.id = FlatBuffer.getString(customBuffer, customOffset, 0);
    // Slot 1 holds a reference to a nested table, which getModel reads back as a
    // GraphQLStructuredSurveySession.
    this.surveySession = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLStructuredSurveySession.class);
    this.surveyStartUrl = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.url = FlatBuffer.getString(customBuffer, customOffset, 3);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The session table must be finished before startObject opens this one; i1 is named for the
    // slot it fills.
    int i1 = flatBufferBuilder.createFlattenable(this.surveySession);
    // There are four slots, 0 to 3; adding a field means raising this count and using the next
    // index in both pack and loadFromBuffer.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addString(0, this.id);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addString(2, this.surveyStartUrl);
    flatBufferBuilder.addString(3, this.url);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLSurveyIntegrationPoint(Parcel parcel) {
    this.id = parcel.readString();
    // The session class's loader lets readValue resolve the Parcelable class named in the stream;
    // a null written by writeValue comes back as null.
    this.surveySession = (GraphQLStructuredSurveySession) parcel.readValue(GraphQLStructuredSurveySession.class.getClassLoader());
    this.surveyStartUrl = parcel.readString();
    this.url = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Strings and the model are interleaved here, so swapping two lines would make the reader call
    // readString on a value that writeValue wrote.
    parcel.writeString(this.id);
    parcel.writeValue(this.surveySession);
    parcel.writeString(this.surveyStartUrl);
    parcel.writeString(this.url);
  }

  /**
   * Android's Parcel machinery looks up this static CREATOR field, and it yields the concrete
   * GraphQLSurveyIntegrationPoint.
   */
  public static final Parcelable.Creator<GraphQLSurveyIntegrationPoint> CREATOR = new GeneratedGraphQLSurveyIntegrationPoint$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLSurveyIntegrationPoint(GeneratedGraphQLSurveyIntegrationPoint$Builder builder) {
    // References are copied, so reassigning a builder field after build leaves this model
    // unchanged, while the session object itself stays shared.
    this.id = builder.id;
    this.surveySession = builder.surveySession;
    this.surveyStartUrl = builder.surveyStartUrl;
    this.url = builder.url;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list is skipped; otherwise each element goes through visitChild in list order.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Throws the given exception unchanged; the generic cast is unchecked at run time, so no
    // wrapping happens.
    throw (T) thrown;
  }
}
