/*
 * Holds one sentence of targeting description text and carries it through JSON, a one-slot flat
 * buffer table and an Android Parcel. JSON handling goes through the deserializer and serializer
 * named in the class annotations, with text as the only key. With a single string field there are
 * no nested models, so the flat buffer table needs no child offsets and accept has nothing to
 * descend into.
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
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLTargetingDescriptionSentenceDeserializer.class)
@JsonSerialize(using = GraphQLTargetingDescriptionSentenceSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTargetingDescriptionSentence implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The JSON key and the Java field name are both text; the deserializer finds the field by that
   * name.
   */
  @JsonProperty("text")
  @Nullable private String text;

    @Nullable
  @JsonGetter("text")
  public String getText() {
    return this.text;
  }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
            return GraphQLTargetingDescriptionSentenceDeserializer.jsonFieldMap;
    }

        public GraphQLObjectType.ObjectType getModelObjectType() {
          return GraphQLObjectType.ObjectType.TargetingDescriptionSentence;
        }

    /**
     * The result of visitModel is ignored because there are no children; afterVisitModel always
     * follows it.
     */
    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
      modelVisitor.visitModel(this);
      modelVisitor.afterVisitModel(this);
    }

  public GraphQLTargetingDescriptionSentence() {
    text = null;
  }

  /**
   * Shallow copy; the clone shares the same text string, and strings cannot change.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  /**
   * Slot 0 holds the text, matching createFlatBuffer.
   */
  public void readFromBuffer(ByteBuffer buf, int position) {
    text = FlatBuffer.getString(buf, position, 0);
  }

  public int createFlatBuffer(FlatBufferBuilder fbb) {
    // No nested tables need creating first, so the object is started right away with its one slot.
    fbb.startObject(1);
    fbb.addString(0, text);
    return fbb.endObject();
  }

    /**
     * Parcel.readString returns null when null was written, so an absent text survives the round
     * trip.
     */
    GraphQLTargetingDescriptionSentence(Parcel source) {
          text = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
          dest.writeString(text);
    }

    @Override
    public int describeContents() {
          return 0;
    }

  /**
   * Parcel.readParcelable uses this creator to call the package-private Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLTargetingDescriptionSentence> CREATOR = new Parcelable.Creator<GraphQLTargetingDescriptionSentence>() {
        @Override
        public GraphQLTargetingDescriptionSentence createFromParcel(Parcel source) {
            return new GraphQLTargetingDescriptionSentence(source);
        }
        @Override
        public GraphQLTargetingDescriptionSentence[] newArray(int size) {
            return new GraphQLTargetingDescriptionSentence[size];
        }
  };
  /**
   * Starts at 0 and is carried by none of the three formats.
   */
  public int flags = 0;
}
