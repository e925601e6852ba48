/*
 * Holds the list of edges of a user values connection, where each edge carries one value node. A
 * visit or a parcel write therefore reaches down through the edges to the nodes. Instances come
 * from a builder, from JSON through the annotated serializer and deserializer, or from a Parcel
 * through CREATOR.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel implements SuggestEditsInterfaces$CrowdsourcedField$UserValues, Cloneable {
  public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel[size];
    }
  };

  public int state = 0;
  @JsonProperty("edges")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges;

  private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel() {
    this(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder());
  }

  /**
   * Substitutes an empty list when edges is null, so callers never get null, even for an instance
   * whose edges did not pass through the builder constructor.
   */
  @Override
  @Nonnull
  public ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> getEdges() {
    return edges == null ? ImmutableList.of() : edges;
  }

  /**
   * Mirrors the single writeList in writeToParcel; elements are read with the EdgesModel class
   * loader so each edge's CREATOR, and through it the node's, can be found.
   */
  private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(Parcel parcel) {
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.edges);
  }

  /**
   * Shallow copy: the clone shares the same edges list and the edge objects in it.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * A null builder list becomes an empty list, so instances from this constructor always hold
   * non-null edges; a builder list of three edges is kept as that same list of three.
   */
  SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder builder) {
    if (builder.edges == null) {
      this.edges = ImmutableList.of();
    } else {
      this.edges = builder.edges;
    }
  }

  /**
   * Returns the deserializer's static map, shared by every instance.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcingUserValuesConnection;
  }

  /**
   * Edges are visited in list order, and each passes the visitor on to its node; afterVisitModel
   * runs whether or not visitModel allowed the children.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (edges != null) {
        for (GraphQLVisitableModel model : edges) {
          model.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
