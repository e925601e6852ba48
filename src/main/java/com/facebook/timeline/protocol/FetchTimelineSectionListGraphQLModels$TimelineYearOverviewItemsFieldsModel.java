/*
 * Models one year overview item as a url string plus three child models (icon image, title and
 * node), and moves them between JSON, Android parcels and the model visitor. writeToParcel writes
 * url, icon, title and node in that order, and the parcel constructor reads them back in the same
 * order, each child with its own class loader. Any of the four may be null. accept visits the same
 * four in the same order, and afterVisitModel runs afterwards in every case. clone copies
 * references, so a copy shares the three child models.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One item of a year overview: its title and icon, the node it stands for and the link that opens it.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel[size];
    }
  };
  /**
   * Every field is null until set from JSON or a parcel, and every getter returns its field
   * unchanged, so each may be null.
   */
  @JsonProperty("url")
  @Nullable
  String url;
  @JsonProperty("icon")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel icon;
  /**
   * title and node are the nested TitleModel and NodeModel in this package, while icon is an image
   * model from the querybuilder package.
   */
  @JsonProperty("title")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel title;
  @JsonProperty("node")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel node;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel() {
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getIcon() {
    return icon;
  }

  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel getTitle() {
    return title;
  }

  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel getNode() {
    return node;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel(Parcel parcel) {
    // url comes first as a plain string because writeToParcel writes it first. Changing the order
    // in one method but not the other makes every later read misaligned.
    this.url = parcel.readString();
    // Each readParcelable uses the class loader of the type it casts to, and a child written as
    // null comes back as null.
    this.icon = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.title = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel.class.getClassLoader());
    this.node = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order url, icon, title, node is the contract the parcel constructor reads by.
    parcel.writeString(url);
    parcel.writeParcelable(icon, flags);
    parcel.writeParcelable(title, flags);
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer class's static field map, shared by every instance.
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visited in the same order as the parcel fields. The url goes through visitStringField and
    // the three children through visitModelField, each with its JSON key first and its Java name
    // second.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("url", "url", url, this);
      visitor.visitModelField("icon", "icon", icon, this);
      visitor.visitModelField("title", "title", title, this);
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
