/*
 * Pairs one rating item's prompt with the page to be rated, each as its own nested model; it is
 * the node held by one edge of the items list. Both parts travel as nested parcelables and are
 * read from and written to JSON by the generated serializer and deserializer classes. A visitor
 * reaches them in the order prompt, then page. Callers must expect either getter to return null.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An item to rate: the prompt shown with it and the page (a place) it is about.
 */
@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this field by name to unparcel an item; createFromParcel calls the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel[size];
    }
  };
  /**
   * A model wrapping one text field, not a plain string, so callers go through getText.
   */
  @JsonProperty("rating_prompt")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel ratingPrompt;
  /**
   * The page to rate. The JSON key is node again, one level below the edge's own node key.
   */
  @JsonProperty("node")
  @Nullable
  GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel node;

  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel() {
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel getRatingPrompt() {
    return ratingPrompt;
  }

  @Nullable
  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel getNode() {
    return node;
  }

  /**
   * Reads the prompt first, then the page, matching writeToParcel. Each readParcelable uses the
   * nested class's loader so its CREATOR can be found.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel(Parcel parcel) {
    this.ratingPrompt = (GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel.class.getClassLoader());
    this.node = (GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel) parcel.readParcelable(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeParcelable writes each nested model's class name before its contents, or a null marker
   * when it is null, so either part may be absent.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(ratingPrompt, flags);
    parcel.writeParcelable(node, flags);
  }

  /**
   * Shallow copy: the clone shares the prompt and page models, so a change to a nested model made
   * through one is seen through the other.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer class's field map, shared by all instances.
    return GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModelDeserializer.getFieldMap();
  }

  /**
   * A visitor whose visitModel returns true sees ratingPrompt then node; afterVisitModel is called
   * in both cases.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("rating_prompt", "ratingPrompt", ratingPrompt, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
