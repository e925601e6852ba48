/*
 * Holds one subscribed source app: whether its access token has expired, whether it is enabled,
 * and the application node. It converts between JSON, Android parcels and flat buffers, and passes
 * visitors on to the node. Both booleans travel as byte 1 for true and 0 for false in both the
 * parcel and the flat buffer, and each reader treats only 1 as true. Flat-buffer slots 0, 1 and 2
 * hold the two booleans and then the node.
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

@JsonDeserialize(using = GraphQLLockedFeedSubscribedSourceAppsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLLockedFeedSubscribedSourceAppsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLLockedFeedSubscribedSourceAppsEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Creator<GraphQLLockedFeedSubscribedSourceAppsEdge> CREATOR;
  /**
   * Both constructors set this to zero; it is stored in neither parcels nor flat buffers.
   */
  public int flags;
  @JsonProperty("has_access_token_expired")
  private boolean hasAccessTokenExpired;
  @JsonProperty("is_enabled")
  private boolean isEnabled;
  @JsonProperty("node")
  @Nullable
  private GraphQLApplication node;

  static {
    CREATOR = new GraphQLLockedFeedSubscribedSourceAppsEdge$1();
  }

  @JsonGetter("has_access_token_expired")
  public boolean getHasAccessTokenExpired() {
    return this.hasAccessTokenExpired;
  }

  @JsonGetter("is_enabled")
  public boolean getIsEnabled() {
    return this.isEnabled;
  }

  @Nullable
  @JsonGetter("node")
  public GraphQLApplication getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLLockedFeedSubscribedSourceAppsEdgeDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.LockedFeedSubscribedSourceAppsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only if visitModel returns true and the node is not null;
    // afterVisitModel runs in every case.
    if (visitor.visitModel(this) && getNode() != null) {
      getNode().accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLLockedFeedSubscribedSourceAppsEdge() {
    this.flags = 0;
    this.hasAccessTokenExpired = false;
    this.isEnabled = false;
    this.node = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int metaPosition) {
    // Only a stored byte of 1 reads as true, and an absent value takes the default 0 and so reads
    // as false.
    this.hasAccessTokenExpired = FlatBuffer.getByte(buffer, metaPosition, 0, (byte) 0) == 1;
    this.isEnabled = FlatBuffer.getByte(buffer, metaPosition, 1, (byte) 0) == 1;
    this.node = FlatBuffer.getModel(buffer, metaPosition, 2, GraphQLApplication.class);
  }

  public int pack(FlatBufferBuilder builder) {
    // The node is built before startObject because the table can only reference children that
    // already exist.
    int node = builder.createFlattenable(this.node);
    builder.startObject(3);
    // The last argument is the default 0. A false value packs as 0 and reads back as false through
    // initFromBuffer's default of 0, while true packs as 1.
    builder.addByte(0, (byte) (this.hasAccessTokenExpired ? 1 : 0), 0);
    builder.addByte(1, (byte) (this.isEnabled ? 1 : 0), 0);
    builder.addReference(2, node);
    return builder.endObject();
  }

  GraphQLLockedFeedSubscribedSourceAppsEdge(Parcel source) {
    this.flags = 0;
    // Reads two bytes and then the node, in the order writeToParcel writes them; any byte other
    // than 1 reads as false.
    this.hasAccessTokenExpired = source.readByte() == (byte) 1;
    this.isEnabled = source.readByte() == (byte) 1;
    this.node = (GraphQLApplication) source.readParcelable(GraphQLApplication.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Turns each boolean into byte 1 or 0, and the node is written last. For example,
    // hasAccessTokenExpired true and isEnabled false write 1 and then 0.
    byte b;
    int i = 1;
    if (this.hasAccessTokenExpired) {
      b = (byte) 1;
    } else {
      b = (byte) 0;
    }
    parcel.writeByte(b);
    if (!this.isEnabled) {
      i = 0;
    }
    parcel.writeByte((byte) i);
    parcel.writeParcelable(this.node, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
