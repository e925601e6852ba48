/*
 * Holds a list of multiple-choice response models and carries it across JSON (through the paired
 * deserializer and serializer), an Android Parcel, a FlatBuffer table, and a visitor walk. accept
 * descends into each element, so a visitor reaches every response after the connection itself.
 * toFlatBuffer must build the child tables before it opens its own. The no-arg constructor starts
 * with an empty list, while the getter is marked nullable and accept checks for null before
 * iterating.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLResearchPollQuestionResponsesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLResearchPollQuestionResponsesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLResearchPollQuestionResponsesConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {


  /**
   * Android uses this to rebuild instances from a Parcel. It delegates to the package-private
   * Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLResearchPollQuestionResponsesConnection> CREATOR = new Parcelable.Creator<GraphQLResearchPollQuestionResponsesConnection>() {
      @Override
      public GraphQLResearchPollQuestionResponsesConnection createFromParcel(Parcel source) {
          return new GraphQLResearchPollQuestionResponsesConnection(source);
      }

      @Override
      public GraphQLResearchPollQuestionResponsesConnection[] newArray(int size) {
          return new GraphQLResearchPollQuestionResponsesConnection[size];
      }
  };

  public int cachedHash = 0;
  /**
   * This is the only state the Parcel, FlatBuffer and JSON paths copy. It is an empty list after
   * the no-arg constructor but may be null after other paths.
   */
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLResearchPollMultipleChoiceResponse> nodes;

  @JsonGetter("nodes")
  @Nullable
  public ImmutableList<GraphQLResearchPollMultipleChoiceResponse> getNodes() {
    return this.nodes;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLResearchPollQuestionResponsesConnectionDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ResearchPollQuestionResponsesConnection;
  }

  /**
   * Children are visited only when visitModel returns true and the list is non-null.
   * afterVisitModel runs in every case, after any children. Each element is cast to
   * GraphQLVisitableModel before its own accept is called.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this) && this.getNodes() != null) {
      Iterator iterator = this.getNodes().iterator();
      while (iterator.hasNext()) {
        GraphQLVisitableModel node = (GraphQLVisitableModel) iterator.next();
        node.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLResearchPollQuestionResponsesConnection() {
    this.nodes = ImmutableList.of();
    
  }


  /**
   * Object.clone makes a shallow copy, so the clone shares the same immutable list instance.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rebuilds the list from the model vector in slot 0. Each entry is created as a
   * GraphQLResearchPollMultipleChoiceResponse.
   */
  public void initFromBuffer(ByteBuffer _bb, int _bi) {
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _bi, 0, GraphQLResearchPollMultipleChoiceResponse.class));
  }

  /**
   * In FlatBuffers a table cannot be built while another is open, so the element tables and their
   * offsets come first. The offsets then go into slot 0 as a reference vector.
   */
  public int toFlatBuffer(FlatBufferBuilder _fbb) {

    int[] nodesOff = _fbb.createModelOffsets(this.nodes);

    _fbb.startObject(1);
    _fbb.addReferences(0, nodesOff);
    return _fbb.endObject();
  }


  /**
   * The response class's loader is passed so the list elements can be resolved. This must mirror
   * writeList in writeToParcel.
   */
  GraphQLResearchPollQuestionResponsesConnection(Parcel p) {
    nodes = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLResearchPollMultipleChoiceResponse.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(nodes);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast lets the original throwable propagate unchanged. The RuntimeException return
    // type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }

}
