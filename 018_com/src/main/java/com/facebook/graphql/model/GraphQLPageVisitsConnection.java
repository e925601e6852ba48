/*
 * Models a page visits connection that holds only a count. It converts to and from JSON through
 * its annotated serializer pair, FlatBuffers through initFromBuffer and appendToBuilder, and
 * Android parcels through the Parcel constructor and writeToParcel. A separate constructor copies
 * the count from a builder object. Since there are no child models, accept only notifies the
 * visitor about this node.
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

@JsonDeserialize(using = GraphQLPageVisitsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPageVisitsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPageVisitsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("count")
  private int count;

  public GraphQLPageVisitsConnection() {
    count = 0;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public void initFromBuffer(ByteBuffer bb, int root) {
    // An absent slot 0 reads as 0, the same default appendToBuilder passes to addInt, so a zero
    // count survives a round trip.
    this.count = FlatBuffer.getInt(bb, root, 0, 0);
  }

  public int appendToBuilder(FlatBufferBuilder builder) {
    // The table has a single slot, and its index must stay 0 to match initFromBuffer.
    builder.startObject(1);
    builder.addInt(0, count, 0);
    return builder.endObject();
  }

  GraphQLPageVisitsConnection(Parcel in) {
  // Must read the single int that writeToParcel writes.
  this.count = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
  out.writeInt(this.count);
  }

  GraphQLPageVisitsConnection(GraphQLPageVisitsConnection$Builder builder) {
    this.count = builder.count;
  }

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageVisitsConnectionDeserializer.fields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageVisitsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there are no children to skip. afterVisitModel
    // follows in every case.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  @Override
  public int describeContents() { return 0; }

  public static final Parcelable.Creator<GraphQLPageVisitsConnection> CREATOR = new GraphQLPageVisitsConnection$1();
  public int flags = 0;

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
