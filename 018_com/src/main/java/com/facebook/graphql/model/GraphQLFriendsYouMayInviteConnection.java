/*
 * Holds a count and a list of GraphQLUser nodes and moves them between JSON (through the
 * deserializer and serializer named in the annotations), a flat buffer, an Android Parcel and a
 * shallow clone. Each reader uses the same slots or order as its writer, so a new field has to be
 * added to both sides of each pair. accept lets a visitor descend into each user in the list.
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

@JsonDeserialize(using = GraphQLFriendsYouMayInviteConnectionDeserializer.class)
@JsonSerialize(using = GraphQLFriendsYouMayInviteConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLFriendsYouMayInviteConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("count")
  private int count;
  /**
   * JSON and buffer reads assign this directly, so it may be null even though the constructor
   * starts it as an empty list.
   */
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLUser> nodes;

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLUser> getNodes() {
    return this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Accessing this static field initializes the deserializer class, whose static block registers
    // the deserializer and fills the map.
    return GraphQLFriendsYouMayInviteConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsYouMayInviteConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, while afterVisitModel runs
    // regardless, so the two calls stay paired.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        Iterator<? extends GraphQLVisitableModel> itr = getNodes().iterator();
        while (itr.hasNext()) {
          ((GraphQLVisitableModel) itr.next()).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLFriendsYouMayInviteConnection() {
    count = 0;
    nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Shallow: the copy shares the same immutable nodes list, and anything thrown is passed on
      // through rethrow.
      return super.clone();
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // Slot 0 holds count and reads as 0 when absent; slot 1 holds the users. These slot numbers
    // must match writeToBuffer.
    count = FlatBuffer.getInt(buffer, position, 0, 0);
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 1, GraphQLUser.class));
  }

  public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The user tables are built before startObject, since a flat buffer object cannot be open
    // while nested objects are written; their offsets then fill slot 1.
    int[] offsets = flatBufferBuilder.createModelOffsets(nodes);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addInt(0, count, 0);
    flatBufferBuilder.addReferences(1, offsets);
    return flatBufferBuilder.endObject();
  }

  public static final Parcelable.Creator<GraphQLFriendsYouMayInviteConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsYouMayInviteConnection>() {
    @Override
    public GraphQLFriendsYouMayInviteConnection createFromParcel(Parcel parcel) {
      return new GraphQLFriendsYouMayInviteConnection(parcel);
    }

    @Override
    public GraphQLFriendsYouMayInviteConnection[] newArray(int size) {
      return new GraphQLFriendsYouMayInviteConnection[size];
    }
  };

  GraphQLFriendsYouMayInviteConnection(Parcel in) {
    // Reads the int and then the list, matching the order of writeToParcel; GraphQLUser's class
    // loader lets the list elements be rebuilt.
    count = in.readInt();
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLUser.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    dest.writeList(nodes);
  }

  public int cachedHashCode = 0;

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as an unchecked type, so clone needs no throws clause.
    throw (T) thrown;
  }
}
