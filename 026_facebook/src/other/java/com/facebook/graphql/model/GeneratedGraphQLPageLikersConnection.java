/*
 * Models a connection with a count, a list of user nodes and optional paging info, all final. The
 * default and builder constructors replace a missing node list with an empty ImmutableList. The
 * Parcel path writes count, list and page info in that order and reads them back the same way,
 * turning the parcel's ArrayList into an ImmutableList. accept hands each field to a visitor
 * between enterModel and exitModel, and getFieldDeserializers exposes the deserializer's field
 * map.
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

public abstract class GeneratedGraphQLPageLikersConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLPageLikersConnection> CREATOR = new GeneratedGraphQLPageLikersConnection$1();
  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLUser> nodes;
  @JsonProperty("page_info")
  @Nullable
  public final GraphQLPageInfo pageInfo;
  
  @Nonnull
  public Map<String, FbJsonField> getFieldDeserializers() {
    return GraphQLPageLikersConnectionDeserializer.fieldDeserializers;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageLikersConnection;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported only when enterModel returns true; exitModel is called in both cases.
    if (visitor.enterModel(this)) {
      visitor.visitField("count", "count", this.count, this);
      visitor.visitField("nodes", "nodes", this.nodes, this);
      visitor.visitField("page_info", "pageInfo", this.pageInfo, this);
    }
    visitor.exitModel(this);
  }
  
  public GeneratedGraphQLPageLikersConnection() {
    this.count = 0;
    // An empty list rather than null, so code reading nodes on a default instance needs no null
    // check.
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }
  
  protected GeneratedGraphQLPageLikersConnection(GeneratedGraphQLPageLikersConnection$Builder builder) {
    this.count = builder.count;
    // A builder that never set nodes leaves null, which becomes the shared empty list; a builder
    // with count 5 and no nodes yields count 5 and zero nodes.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
    this.pageInfo = builder.pageInfo;
  }
  
  protected GeneratedGraphQLPageLikersConnection(Parcel parcel) {
    this.count = parcel.readInt();
    // GraphQLUser's class loader lets the parcel rebuild each element, and the resulting ArrayList
    // is converted so the field stays an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo)parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    // writeList stores the size and then each element, so the read side must take this list after
    // the count and before the page info.
    parcel.writeList(this.nodes);
    parcel.writeParcelable(this.pageInfo, flags);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public Object clone() {
    try {
      // A shallow copy: the clone shares the same node list and page-info objects.
      return super.clone();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
