/*
 * Wraps a single value node as one edge of a user values connection, with no data of its own
 * beyond that node. It can be built from a builder, from JSON through the annotated serializer and
 * deserializer, or from a Parcel through CREATOR. accept passes a visitor on to the node.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel implements SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges, Cloneable {
  public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel[size];
    }
  };

  public int state = 0;
  @JsonProperty("node")
  @Nullable
  final SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node;

  /**
   * Returns the same object as getNodeModel, typed as the node interface; the result may be null.
   */
  @Override
  public SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node getNode() {
    return getNodeModel();
  }

  /**
   * Uses a fresh builder, so node is whatever that builder holds.
   */
  private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel() {
    this(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder());
  }

  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel getNodeModel() {
    return node;
  }

  /**
   * Reads the single node that writeToParcel writes, using the node class's loader so its CREATOR
   * is found; these two methods must change together.
   */
  private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(Parcel parcel) {
    this.node = (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.node, flags);
  }

  /**
   * Shallow copy: the clone and the original share the same node object.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder builder) {
    this.node = builder.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelDeserializer.jsonFields;
  }

  /**
   * A constant edge type, independent of what the node contains.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcingUserValuesEdge;
  }

  /**
   * afterVisitModel runs even when visitModel returns false and the node is skipped; a null node
   * is simply not visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (node != null) {
        node.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Same unchecked rethrow as in the node model: the erased cast passes the throwable through
    // unchanged.
    throw (T) thrown;
  }
}
