/*
 * Holds the top of the context items result: a GraphQL object type and an
 * EntityCardContextItemsModel. Everything else hangs below the items model: edges, their nodes,
 * the titles with their ranges and entities, and the item links. Parcelling this model writes that
 * whole tree through nested writeParcelable and writeList calls, and the Parcel constructor
 * rebuilds it in the same order. accept offers only its own two fields, so whether deeper models
 * are visited depends on the visitor.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The named serializer and deserializer map "__type__" and "entity_card_context_items" onto the
 * two fields.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsQueryModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds the whole result from a Parcel through this CREATOR, which calls the
   * protected constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsQueryModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsQueryModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsQueryModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsQueryModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsQueryModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsQueryModel[size];
    }
  };
  /**
   * Null unless assigned; a null type is written as a null marker and read back as null.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * Null when no items model is set; otherwise it is the root of the edges and page info.
   */
  @JsonProperty("entity_card_context_items")
  @Nullable
  ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel entityCardContextItems;

  /**
   * Leaves both fields null.
   */
  public ContextItemsQueryModels$ContextItemsQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel getEntityCardContextItems() {
    return entityCardContextItems;
  }

  protected ContextItemsQueryModels$ContextItemsQueryModel(Parcel parcel) {
    // The type is read first because writeToParcel writes it first; GraphQLObjectType's class
    // loader lets readParcelable find that class's CREATOR.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // This one readParcelable call rebuilds the entire nested tree, because each nested
    // constructor reads its own children in turn.
    this.entityCardContextItems = (ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel) parcel.readParcelable(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The type has to come before the items model, which is the order the constructor reads them
    // in.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(entityCardContextItems, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same type object and the same items tree.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class.
    return ContextItemsQueryModels_ContextItemsQueryModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The type goes through visitObjectTypeField and the items model through visitModelField when
    // visitModel returns true; afterVisitModel runs in either case.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("entity_card_context_items", "entityCardContextItems", entityCardContextItems, this);
    }
    visitor.afterVisitModel(this);
  }
}
