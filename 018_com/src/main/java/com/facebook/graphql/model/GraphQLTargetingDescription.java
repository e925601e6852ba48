/*
 * Holds a targeting description, a content string plus a connection of descriptor sentences, and
 * carries it through JSON, a two-slot flat buffer table and an Android Parcel. JSON reading and
 * writing use the deserializer and serializer named in the annotations, keyed by content and
 * targeting_descriptors. The flat buffer and Parcel paths keep content first and descriptors
 * second on both write and read. accept passes a visitor down to the descriptor connection when
 * the visitor asks to descend.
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

@JsonDeserialize(using = GraphQLTargetingDescriptionDeserializer.class)
@JsonSerialize(using = GraphQLTargetingDescriptionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTargetingDescription implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The deserializer finds these fields by Java name through reflection, so a rename must be
   * mirrored in its field map.
   */
  @JsonProperty("content")
  @Nullable private String content;
  @JsonProperty("targeting_descriptors")
  @Nullable private GraphQLTargetingDescriptionSentenceConnection targetingDescriptors;

    @Nullable
  @JsonGetter("content")
  public String getContent() {
    return this.content;
  }
    @Nullable
  @JsonGetter("targeting_descriptors")
  public GraphQLTargetingDescriptionSentenceConnection getTargetingDescriptors() {
    return this.targetingDescriptors;
  }

    /**
     * Touching the deserializer's map loads that class, which registers it in the global
     * deserializer cache as a side effect.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
            return GraphQLTargetingDescriptionDeserializer.jsonFieldMap;
    }

        public GraphQLObjectType.ObjectType getModelObjectType() {
          return GraphQLObjectType.ObjectType.TargetingDescription;
        }

    /**
     * Both conditions must hold to descend: visitModel returning false, or a null connection,
     * skips the child; afterVisitModel runs in every case. The content string is never visited.
     */
    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
      if (modelVisitor.visitModel(this) && getTargetingDescriptors() != null) {
          getTargetingDescriptors().accept(modelVisitor);
      }
      modelVisitor.afterVisitModel(this);
    }

  public GraphQLTargetingDescription() {
    content = null;
    targetingDescriptors = null;
  }

  /**
   * Shallow copy: the clone shares the same descriptor connection object as the original.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  /**
   * Slot 0 is content and slot 1 the descriptor connection, matching createFlatBuffer.
   */
  public void readFromBuffer(ByteBuffer buf, int position) {
    content = FlatBuffer.getString(buf, position, 0);
    targetingDescriptors = FlatBuffer.getModel(buf, position, 1, GraphQLTargetingDescriptionSentenceConnection.class);
  }

  public int createFlatBuffer(FlatBufferBuilder fbb) {
    // The nested table is built before startObject, since an object cannot be begun while another
    // is open; its offset fills slot 1.
    int targetingDescriptors0 = fbb.createFlattenable(targetingDescriptors);
    fbb.startObject(2);
    fbb.addString(0, content);
    fbb.addReference(1, targetingDescriptors0);
    return fbb.endObject();
  }

    /**
     * Reads content then descriptors, the order writeToParcel writes them; the connection is
     * rebuilt with its own class loader.
     */
    GraphQLTargetingDescription(Parcel source) {
          content = source.readString();
          targetingDescriptors = (GraphQLTargetingDescriptionSentenceConnection) source.readParcelable(GraphQLTargetingDescriptionSentenceConnection.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
          // The public flags field is not written, so a copy read from a parcel starts with flags
          // 0.
          dest.writeString(content);
          dest.writeParcelable(targetingDescriptors, flags);
    }

    @Override
    public int describeContents() {
          return 0;
    }

  /**
   * Used by Parcel.readParcelable to rebuild instances through the package-private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLTargetingDescription> CREATOR = new Parcelable.Creator<GraphQLTargetingDescription>() {
        @Override
        public GraphQLTargetingDescription createFromParcel(Parcel source) {
            return new GraphQLTargetingDescription(source);
        }
        @Override
        public GraphQLTargetingDescription[] newArray(int size) {
            return new GraphQLTargetingDescription[size];
        }
  };
  /**
   * Starts at 0 and is not part of the JSON field map, the flat buffer table or the parcel.
   */
  public int flags = 0;
}
