/*
 * Carries the text of the rating section's title, the rating_title object of the items query. It
 * is a JSON-mapped, parcelable and visitable model. A title whose text is null writes a null
 * string into the parcel and reads back as null. A visitor sees the text field only when its
 * visitModel call returns true.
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

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this field by name to unparcel the title; createFromParcel calls the parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel[size];
    }
  };
  /**
   * The title text, which may be null.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Reads the one string writeToParcel puts in; the two must change together.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  /**
   * Shallow copy: the clone and the original point to the same text.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer class's field map, the same for every instance.
    return GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelDeserializer.getJsonFieldMap();
  }

  /**
   * afterVisitModel runs whether or not the text field was visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
