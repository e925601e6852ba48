/*
 * Top model of the rating items query response: its __type__, the section title, and the items
 * object that holds the edges, each with a prompt and a page. Every level of that tree is
 * Parcelable, so writing this model to a parcel writes the whole tree, and reading it back
 * rebuilds each level through its own CREATOR. JSON mapping goes through the generated serializer
 * and deserializer classes, and accept passes a visitor the three fields in declaration order.
 */
package com.facebook.ratingsection.protocol.graphql;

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

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this field by name; createFromParcel rebuilds the whole response tree through
   * the parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel[size];
    }
  };
  /**
   * Object type named by __type__, kept as a GraphQLObjectType and parcelled like the nested
   * models.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * Section title, wrapped in a model with one text field.
   */
  @JsonProperty("rating_title")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel ratingTitle;
  /**
   * The items object, holding the not-rated count and the edge list.
   */
  @JsonProperty("items")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel items;

  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel getRatingTitle() {
    return ratingTitle;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel getItems() {
    return items;
  }

  /**
   * Reads type, title, items, in the order writeToParcel writes them. Each readParcelable returns
   * null where a null marker was written.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.ratingTitle = (GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel.class.getClassLoader());
    this.items = (GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(ratingTitle, flags);
    parcel.writeParcelable(items, flags);
  }

  /**
   * Shallow copy: the clone and the original share the title and items models and, through items,
   * the edge list.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer class's field map rather than one built from this instance.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelDeserializer.getFieldMap();
  }

  /**
   * The type, title and items are visited in that order only when visitModel returns true;
   * afterVisitModel always runs.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("rating_title", "ratingTitle", ratingTitle, this);
      visitor.visitModelField("items", "items", items, this);
    }
    visitor.afterVisitModel(this);
  }
}
