/*
 * Holds one search-suggestion edge, made of two optional strings and a nested suggestion unit, and
 * copies it between four forms. JSON goes through the paired serializer and deserializer, a flat
 * buffer through pack and readFlatBuffer, an Android Parcel through writeToParcel and the CREATOR
 * constructor, and a visitor walk through accept. Each write/read pair must agree on order:
 * flat-buffer slots 0, 1 and 2 hold category, node and subtext, and the parcel uses the same
 * sequence. All three fields start null and no path fills in defaults.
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

@JsonDeserialize(using = GraphQLSearchSuggestionsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLSearchSuggestionsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSearchSuggestionsEdge implements Parcelable, Flattenable,
    GraphQLVisitableModel, Cloneable {
  /**
   * Not part of the flat buffer, parcel or JSON forms written by this class.
   */
  public int flags = 0;
  @JsonProperty("category")
  @Nullable
  private String category;
  @JsonProperty("node")
  @Nullable
  private GraphQLSearchSuggestionUnit node;
  @JsonProperty("subtext")
  @Nullable
  private String subtext;
  @Nullable
  @JsonGetter("category")
  public String getCategory() {
    return this.category;
  }
  
  @Nullable
  @JsonGetter("node")
  public GraphQLSearchSuggestionUnit getNode() {
    return this.node;
  }
  
  @Nullable
  @JsonGetter("subtext")
  public String getSubtext() {
    return this.subtext;
  }
  
  /**
   * Returns the deserializer's shared, unmodifiable map, so the first call also initializes that
   * class and runs its static registration.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSearchSuggestionsEdgeDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType() {
    	return GraphQLObjectType.ObjectType.SearchSuggestionsEdge;
  }
  

  /**
   * Children are visited only when visitModel returns true, but afterVisitModel runs either way,
   * so every visit gets its closing call. A null node is skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    	if (visitor.visitModel(this)) {
        if (getNode() != null) {
          getNode().accept(visitor);
        }
      }
      visitor.afterVisitModel(this);
  }

  public GraphQLSearchSuggestionsEdge() {
  }

  /**
   * Object.clone copies field references, so the clone shares the same node object with the
   * original. Anything thrown is rethrown unchecked.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyRethrow(throwable);
    }
  }

  /**
   * Slot indices must match those used in pack, or fields land in the wrong place.
   */
  public void readFlatBuffer(ByteBuffer byteBuffer, int bbPosition) {
    category = FlatBuffer.getString(byteBuffer, bbPosition, 0);
    node = FlatBuffer.getModel(byteBuffer, bbPosition, 1, GraphQLSearchSuggestionUnit.class);
    subtext = FlatBuffer.getString(byteBuffer, bbPosition, 2);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The nested unit is written first and only its offset goes into slot 1. It is created before
    // startObject so the nested object is complete before this table opens.
    int nodeOffset = flatBufferBuilder.createFlattenable(node);
    // Three slots: 0 category, 1 node, 2 subtext.
    flatBufferBuilder.startObject(3);
    flatBufferBuilder.addString(0, category);
    flatBufferBuilder.addReference(1, nodeOffset);
    flatBufferBuilder.addString(2, subtext);
    return flatBufferBuilder.endObject();
  }

  public static final Creator<GraphQLSearchSuggestionsEdge> CREATOR = new Creator<GraphQLSearchSuggestionsEdge>() {
      @Override
      public GraphQLSearchSuggestionsEdge createFromParcel(Parcel parcel) {
        return new GraphQLSearchSuggestionsEdge(parcel);
      }

      @Override
      public GraphQLSearchSuggestionsEdge[] newArray(int size) {
        return new GraphQLSearchSuggestionsEdge[size];
      }
    };

  /**
   * Reads in exactly the order writeToParcel writes. The unit's own class loader is passed so
   * readParcelable can locate its creator.
   */
  GraphQLSearchSuggestionsEdge(Parcel parcel) {
      category = parcel.readString();
      node = (GraphQLSearchSuggestionUnit) parcel.readParcelable(GraphQLSearchSuggestionUnit.class.getClassLoader());
      subtext = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Order must stay category, node, subtext to match the parcel constructor.
      dest.writeString(category);
      dest.writeParcelable(node, flags);
      dest.writeString(subtext);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
