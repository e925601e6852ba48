/*
 * Holds one page-info object and two source-app connections and moves them between JSON (through
 * the paired deserializer and serializer), Android parcels and flat buffers, and also walks them
 * with a visitor. The flat buffer keeps the three children in slots 0, 1 and 2, and the parcel
 * writes them in the same order, so each reader must match its writer's order exactly. The default
 * constructor leaves all three children null and the flags field at zero.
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

@JsonDeserialize(using = GraphQLLockedFeedConnectionDeserializer.class)
@JsonSerialize(using = GraphQLLockedFeedConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLLockedFeedConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Creator<GraphQLLockedFeedConnection> CREATOR;
  /**
   * Both constructors set this to zero, and it is carried through neither parcels nor flat
   * buffers.
   */
  public int flags;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;
  @JsonProperty("source_applications")
  @Nullable
  private GraphQLLockedFeedAllSourceAppsConnection sourceApplications;
  @JsonProperty("subscribed_source_applications")
  @Nullable
  private GraphQLLockedFeedSubscribedSourceAppsConnection subscribedSourceApplications;

  static {
    CREATOR = new GraphQLLockedFeedConnection$1();
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nullable
  @JsonGetter("source_applications")
  public GraphQLLockedFeedAllSourceAppsConnection getSourceApplications() {
    return this.sourceApplications;
  }

  @Nullable
  @JsonGetter("subscribed_source_applications")
  public GraphQLLockedFeedSubscribedSourceAppsConnection getSubscribedSourceApplications() {
    return this.subscribedSourceApplications;
  }

  /**
   * Returns the deserializer's shared unmodifiable map from JSON key to field, so the model and
   * its deserializer agree on the same three keys.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLLockedFeedConnectionDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.LockedFeedConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the children are visited, while afterVisitModel runs either way,
    // so a visitor that declines still gets its closing call. Children are visited as page info,
    // then all source apps, then subscribed source apps.
    if (visitor.visitModel(this)) {
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }
      if (getSourceApplications() != null) {
        getSourceApplications().accept(visitor);
      }
      if (getSubscribedSourceApplications() != null) {
        getSubscribedSourceApplications().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLLockedFeedConnection() {
    this.flags = 0;
    this.pageInfo = null;
    this.sourceApplications = null;
    this.subscribedSourceApplications = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Slot indexes 0, 1 and 2 must match the ones pack uses for the same fields.
   */
  public void initFromBuffer(ByteBuffer buffer, int position) {
    this.pageInfo = FlatBuffer.getModel(buffer, position, 0, GraphQLPageInfo.class);
    this.sourceApplications = FlatBuffer.getModel(buffer, position, 1, GraphQLLockedFeedAllSourceAppsConnection.class);
    this.subscribedSourceApplications = FlatBuffer.getModel(buffer, position, 2, GraphQLLockedFeedSubscribedSourceAppsConnection.class);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The child objects are built first so that their offsets already exist when startObject opens
    // this table; the table can only reference children that have been written before it.
    int pageInfo = flatBufferBuilder.createFlattenable(this.pageInfo);
    int sourceApplications = flatBufferBuilder.createFlattenable(this.sourceApplications);
    int subscribedSourceApplications = flatBufferBuilder.createFlattenable(this.subscribedSourceApplications);
    // Opens a table with three slots, one per field, in the order initFromBuffer reads them. The
    // return value is this table's offset, which a parent can reference.
    flatBufferBuilder.startObject(3);
    flatBufferBuilder.addReference(0, pageInfo);
    flatBufferBuilder.addReference(1, sourceApplications);
    flatBufferBuilder.addReference(2, subscribedSourceApplications);
    return flatBufferBuilder.endObject();
  }

  /**
   * Reads the three children in the exact order writeToParcel writes them. flags is reset to zero
   * because it never goes into the parcel.
   */
  GraphQLLockedFeedConnection(Parcel source) {
    this.flags = 0;
    this.pageInfo = (GraphQLPageInfo) source.readParcelable(GraphQLPageInfo.class.getClassLoader());
    this.sourceApplications = (GraphQLLockedFeedAllSourceAppsConnection) source.readParcelable(GraphQLLockedFeedAllSourceAppsConnection.class.getClassLoader());
    this.subscribedSourceApplications = (GraphQLLockedFeedSubscribedSourceAppsConnection) source.readParcelable(GraphQLLockedFeedSubscribedSourceAppsConnection.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.pageInfo, flags);
    parcel.writeParcelable(this.sourceApplications, flags);
    parcel.writeParcelable(this.subscribedSourceApplications, flags);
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
