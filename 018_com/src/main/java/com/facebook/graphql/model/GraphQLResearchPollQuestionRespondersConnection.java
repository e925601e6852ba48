/*
 * Holds one integer count and carries it across four forms: Jackson JSON through the deserializer
 * and serializer named in the class annotations, an Android Parcel, a FlatBuffer table, and a
 * visitor walk. The Parcel constructor and writeToParcel must stay in step, each handling exactly
 * one int. In the same way, initFromBuffer reads the slot that toFlatBuffer writes. getJsonFields
 * returns the deserializer's static field map, so the JSON field list is kept in that class.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = GraphQLResearchPollQuestionRespondersConnectionDeserializer.class)
@JsonSerialize(using = GraphQLResearchPollQuestionRespondersConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLResearchPollQuestionRespondersConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {


  /**
   * Android uses this to rebuild instances from a Parcel and to size typed arrays. It delegates to
   * the package-private Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLResearchPollQuestionRespondersConnection> CREATOR = new Parcelable.Creator<GraphQLResearchPollQuestionRespondersConnection>() {
      @Override
      public GraphQLResearchPollQuestionRespondersConnection createFromParcel(Parcel source) {
          return new GraphQLResearchPollQuestionRespondersConnection(source);
      }

      @Override
      public GraphQLResearchPollQuestionRespondersConnection[] newArray(int size) {
          return new GraphQLResearchPollQuestionRespondersConnection[size];
      }
  };

  public int cachedHash = 0;
  /**
   * The only state copied by the Parcel, FlatBuffer and JSON paths. The no-arg constructor starts
   * it at 0.
   */
  @JsonProperty("count")
  private int count;

  @JsonGetter("count")
  public int getCount() {
    return count;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLResearchPollQuestionRespondersConnectionDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ResearchPollQuestionRespondersConnection;
  }

  /**
   * There are no child models, so the boolean from visitModel is not used. afterVisitModel runs on
   * every call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);

    visitor.afterVisitModel(this);
  }

  public GraphQLResearchPollQuestionRespondersConnection() {
    this.count = 0;
    
  }


  /**
   * Object.clone makes a shallow field copy. Any throwable is rethrown unchecked through
   * sneakyThrow, so the method needs no throws clause.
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
   * Reads int slot 0 of the table at index _bi, with 0 as the fallback. This matches the default
   * passed to addInt, so a count of 0 comes back as 0.
   */
  public void initFromBuffer(ByteBuffer _bb, int _bi) {
    this.count = FlatBuffer.getInt(_bb, _bi, 0, 0);
  }

  /**
   * Opens a one-slot table, puts count in slot 0 with default 0, and returns the finished table's
   * offset for the caller to place in a parent or root.
   */
  public int toFlatBuffer(FlatBufferBuilder _fbb) {

    _fbb.startObject(1);
    _fbb.addInt(0, this.count, 0);
    return _fbb.endObject();
  }


  /**
   * Reads the single int that writeToParcel writes. If a field is added, both sides must read and
   * write in the same order.
   */
  GraphQLResearchPollQuestionRespondersConnection(Parcel p) {
    count = p.readInt();
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable T is erased, so the original throwable propagates unchanged.
    // The RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }

}
