/*
 * Holds one story save item, a nested node and a save context string. It converts that item
 * between Jackson JSON properties, a two-slot FlatBuffer table, an Android Parcel and its builder.
 * Reads and writes are paired: readFromBuffer uses pack's slots 0 and 1, and the Parcel
 * constructor reads in writeToParcel's order. accept passes a visitor into the node when one is
 * present.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStorySaveInfoItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("object")
  @Nullable
  private GraphQLNode object;
  @JsonProperty("save_context")
  @Nullable
  private String saveContext;

  @Nullable
  @JsonGetter("object")
  public GraphQLNode getObject() {
    return object;
  }

  @Nullable
  @JsonGetter("save_context")
  public String getSaveContext() {
    return saveContext;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLStorySaveInfoItemDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.StorySaveInfoItem;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false. The save context string is never
    // visited.
    if (visitor.visitModel(this)) {
      if (getObject() != null) {
        getObject().accept(visitor);
      }

    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLStorySaveInfoItem() {
    this.object = null;
    this.saveContext = null;
  }

  @Override
  public Object clone() {
    try {
       // The copy is shallow, so the clone shares the same node instance.
       return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void readFromBuffer(ByteBuffer byteBuffer, int position) {
    this.object = FlatBuffer.getModel(byteBuffer, position, 0, GraphQLNode.class);
    // Slot 1 is read as a string, matching addString in pack.
    this.saveContext = FlatBuffer.getString(byteBuffer, position, 1);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The node's offset is created before startObject because nested objects cannot be built while
    // the table is open.
    int __object = flatBufferBuilder.createFlattenable(this.object);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReference(0, __object);
    flatBufferBuilder.addString(1, this.saveContext);
    return flatBufferBuilder.endObject();
  }

  public int cachedFlatBufferOffset = 0;

  protected GeneratedGraphQLStorySaveInfoItem(Parcel parcel) {
    // Reads the node first and then the string, the same order writeToParcel writes them.
    this.object = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.saveContext = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.object, flags);
    parcel.writeString(this.saveContext);
  }

  protected GeneratedGraphQLStorySaveInfoItem(GeneratedGraphQLStorySaveInfoItem$Builder Builder) {
    // Both fields are copied as given, so either may be null.
    this.object = Builder.object;

    this.saveContext = Builder.saveContext;

  }

  /**
   * Android uses this to rebuild GraphQLStorySaveInfoItem from a Parcel through the protected
   * Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLStorySaveInfoItem> CREATOR = new Parcelable.Creator<GraphQLStorySaveInfoItem>() {
    @Override
    public GraphQLStorySaveInfoItem createFromParcel(Parcel parcel) {
        return new GraphQLStorySaveInfoItem(parcel);
    }

    @Override
    public GraphQLStorySaveInfoItem[] newArray(int size) {
        return new GraphQLStorySaveInfoItem[size];
    }
  };

  // Rethrows the throwable as it is, without wrapping it in another exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast never fails and the original throwable is thrown unchanged.
    throw (T) thrown;
  }
}
