/*
 * Holds one entry of a suggest-edits field's option list and links the options connection to a
 * single option model. The node crosses Parcels as a nested Parcelable resolved with
 * SuggestEditsOptionModel's class loader, and crosses JSON through the deserializer's field map.
 * In a visitor walk the edge reports itself, passes the visitor to its node when descent is
 * allowed, and then fires the after-visit callback. Because of this, a walk goes from options to
 * edges to nodes depth first.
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

/**
 * An edge forming part of the list of options for this field.
 */
@JsonDeserialize(using = SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel implements Cloneable, SuggestEditsInterfaces$SuggestEditsField$Options$Edges {
  /**
   * Null for an edge without a node; accept skips it, and writeParcelable records a null marker.
   */
  @JsonProperty("node")
  @Nullable
  final SuggestEditsModels$SuggestEditsOptionModel node;

  private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel() {
    this(new SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel$Builder());
  }

  private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel(Parcel parcel) {
    // Pairs with writeToParcel; the class loader lets Parcel locate the node type's CREATOR.
    node = parcel.readParcelable(SuggestEditsModels$SuggestEditsOptionModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone points at the same node object.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel> CREATOR =
      new Parcelable.Creator<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel>() {
        @Override
        public SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel createFromParcel(Parcel parcel) {
          return new SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel[] newArray(int size) {
          return new SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel[size];
        }
      };

  public int flags = 0;

  private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel$Builder builder) {
    this.node = builder.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Unlike the photo and website models, this map comes from the deserializer's fieldsByJsonName
    // field.
    return SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SuggestEditsFieldOptionsEdge;
  }

  /**
   * Visits this model, then its node if the visitor asks to descend.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false from visitModel prunes the node subtree, yet afterVisitModel still runs for this
    // edge.
    if (visitor.visitModel(this)) {
      if (this.node != null) {
        this.node.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without it having to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because erasure removes the cast, a checked exception leaves clone without being wrapped or
    // declared.
    throw (T) thrown;
  }
}
