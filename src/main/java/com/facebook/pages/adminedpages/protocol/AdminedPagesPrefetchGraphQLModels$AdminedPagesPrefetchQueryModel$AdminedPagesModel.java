/*
 * Model for the admined pages connection: a count and a list of page nodes. JSON passes through
 * the annotated serializer and deserializer. Parcels write count and then the nodes list, and the
 * parcel constructor reads them back in that order, relying on each NodesModel to parcel itself.
 * accept exposes both fields to a GraphQLModelVisitor, and getNodes also satisfies the
 * AdminedPages interface that Result hands out.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer.class)
@JsonDeserialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel implements AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages, Cloneable {
  /**
   * createFromParcel calls the protected constructor, which reads count and then nodes.
   */
  public static final Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel> CREATOR = new Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel>() {
    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel createFromParcel(Parcel parcel) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel(parcel);
    }

    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel[] newArray(int size) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel[size];
    }
  };
  /**
   * Kept exactly as the answer or builder gave it; nothing here compares it with the number of
   * nodes. For example, a count of 5 with two nodes stays 5.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> nodes;

  /**
   * Leaves count at 0 and nodes null.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel() {
  }

  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder builder) {
    // The nodes reference is shared with the builder, not copied.
    this.count = builder.count;
    this.nodes = builder.nodes;
  }

  public int getCount() {
    return count;
  }

  @Override
  @Nullable
  public ImmutableList<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> getNodes() {
    return nodes;
  }

  /**
   * Reads count before nodes, matching writeToParcel. The NodesModel class loader lets
   * readArrayList find the CREATOR for each element.
   */
  protected AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel(Parcel parcel) {
    this.count = parcel.readInt();
    // readArrayList returns a mutable list, which ImmutableListHelper converts into the
    // ImmutableList the field holds.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    // writeList records each node with its class name, which readArrayList later uses together
    // with the supplied class loader.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the same nodes list and node objects with this instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor sees count as an int field and nodes as a list field. Whether it goes into
      // each node depends on the visitor.
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    // Runs even when visitModel returned false, so the visitor's calls always stay paired.
    visitor.afterVisitModel(this);
  }
}
