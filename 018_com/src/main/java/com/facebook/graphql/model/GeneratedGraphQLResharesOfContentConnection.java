/*
 * Models a reshares-of-content connection that carries one int count, with a default of 0. The
 * count moves through Jackson JSON, Android Parcels and flatbuffers, or is copied in from a
 * builder. The Parcel constructor and writeToParcel each handle just that one int, and
 * readFlatBuffer reads slot 0, which is the only slot pack writes.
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

public abstract class GeneratedGraphQLResharesOfContentConnection implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable 
{
  public static final Parcelable.Creator<GraphQLResharesOfContentConnection> CREATOR = new GeneratedGraphQLResharesOfContentConnection$1();

  public int typeTag = 0;

  /** Getter for count.

   */
  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @JsonProperty("count")
  private int count = 0;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLResharesOfContentConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ResharesOfContentConnection;
  }

  /**
   * This model has no nested models, so the result of visitModel is not checked and
   * afterVisitModel follows it directly.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLResharesOfContentConnection() {
  }

  /**
   * Shallow copy through Object.clone; since the only data field is an int, the copy shares
   * nothing that can change with the original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void readFlatBuffer(ByteBuffer _bb, int _pos) {
    this.count = FlatBuffer.getInt(_bb, _pos, 0, 0);
  }

  /**
   * startObject(1) opens a table with one slot. The 0 passed to addInt as its default is the same
   * default that readFlatBuffer passes to getInt.
   */
  public int pack(FlatBufferBuilder _bb) {
    _bb.startObject(1);
    _bb.addInt(0, count, 0);
    return _bb.endObject();
  }

  protected GeneratedGraphQLResharesOfContentConnection(Parcel source) {
    this.count = source.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
  }

  /**
   * Copies count from the builder; if setCount was never called, this gives 0, Java's default for
   * an int field.
   */
  protected GeneratedGraphQLResharesOfContentConnection(GeneratedGraphQLResharesOfContentConnection$Builder builder) {
    this.count = builder.count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
