/*
 * Holds the title and subtitle of a review-needy place card, both of which may be null. Values
 * arrive either from JSON, through the deserializer named in the annotation, or from a Parcel
 * through CREATOR. writeToParcel writes the two fields in the same order the Parcel constructor
 * reads them. accept lets a visitor walk both fields, and getJsonFields exposes the deserializer's
 * key map.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The card that asks the viewer to review a place: its title and its subtitle (text with a rating pill).
 */
@JsonDeserialize(using = ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModel_ReviewNeedyPlaceCardModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel implements ReviewNeedyPlaceCardGraphQLInterfaces$ReviewNeedyPlaceCardQuery$ReviewNeedyPlaceCard, Cloneable {
  /**
   * Android finds this static CREATOR by reflection to rebuild the card from a Parcel; it
   * delegates to the protected Parcel constructor.
   */
  public static final Parcelable.Creator<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel> CREATOR = new Parcelable.Creator<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel>() {
    @Override
    public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel createFromParcel(Parcel parcel) {
      return new ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel(parcel);
    }

    @Override
    public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel[] newArray(int size) {
      return new ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel[size];
    }
  };
  /**
   * The JSON key and the Java field name are both title, and accept reports both names.
   */
  @JsonProperty("title")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel title;
  @JsonProperty("subtitle")
  @Nullable
  GraphQLTextWithEntities subtitle;

  /**
   * No-argument constructor for JSON reading; both fields stay null until filled.
   */
  public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel() {
  }

  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getTitle() {
    return title;
  }

  @Nullable
  public GraphQLTextWithEntities getSubtitle() {
    return subtitle;
  }

  protected ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel(Parcel parcel) {
    // Reads title and then subtitle, the order writeToParcel writes them; swapping either side
    // would give each field the other's data. Each class's own loader is used to find the concrete
    // Parcelable class.
    this.title = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
    this.subtitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are held, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null field is written as a null marker and read back as null.
    parcel.writeParcelable(title, flags);
    parcel.writeParcelable(subtitle, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies shallowly, so the clone shares the title and subtitle instances with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the key map kept by the card's deserializer, not a table of its own.
    return ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModel_ReviewNeedyPlaceCardModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, both fields are skipped, but afterVisitModel below still
    // runs.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("title", "title", title, this);
      visitor.visitModelField("subtitle", "subtitle", subtitle, this);
    }
    visitor.afterVisitModel(this);
  }
}
