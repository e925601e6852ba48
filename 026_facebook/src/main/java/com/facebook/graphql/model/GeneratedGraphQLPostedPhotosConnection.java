/*
 * Holds one page of a photo connection (a count, a list of GraphQLPhoto nodes and page info) and
 * exposes it three ways: to JSON binding through the annotated fields and a shared field map, to a
 * model visitor through accept, and to Android parcelling through the parcel constructor and
 * writeToParcel. Parcel data is read back by position, so those two methods must handle count,
 * nodes and pageInfo in the same order with matching read and write calls. CREATOR builds the
 * concrete GraphQLPostedPhotosConnection subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPostedPhotosConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLPhoto> nodes;

  @JsonProperty("page_info")
  @Nullable
  public final GraphQLPageInfo pageInfo;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPostedPhotosConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PostedPhotosConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The three field callbacks run only when visitModel returns true; afterVisitModel runs either
    // way, so a visitor that declines this model still gets its closing call.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count",  "count",  count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
      visitor.visitModelField("page_info",  "pageInfo",  pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * A default instance has an empty nodes list rather than null, while pageInfo stays null and
   * count is 0.
   */
  public GeneratedGraphQLPostedPhotosConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same nodes list and pageInfo
      // object with this instance.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected GeneratedGraphQLPostedPhotosConnection(Parcel parcel) {
    this.count = parcel.readInt();
    // Reads the list that writeList put at this position; elements are unparcelled with the
    // GraphQLPhoto class loader so their classes can be found.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Creates the concrete subclass, because this abstract class cannot be instantiated itself.
   */
  public static final Parcelable.Creator<GraphQLPostedPhotosConnection> CREATOR = new Parcelable.Creator<GraphQLPostedPhotosConnection>() {
    @Override
    public GraphQLPostedPhotosConnection createFromParcel(Parcel parcel) {
      return new GraphQLPostedPhotosConnection(parcel);
    }

    @Override
    public GraphQLPostedPhotosConnection[] newArray(int size) {
      return new GraphQLPostedPhotosConnection[size];
    }
  };
}
