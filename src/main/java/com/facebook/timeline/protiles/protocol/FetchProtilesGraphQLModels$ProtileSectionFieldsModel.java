/*
 * Holds one profile tile section from a GraphQL response: an optional footer, icon image, section
 * type, views connection, subtitle and title, each of which may be null. Jackson fills and writes
 * the fields through the serializer and deserializer classes named in the annotations. Android
 * parceling copies the model through CREATOR and writeToParcel, and accept walks the fields for a
 * GraphQLModelVisitor. The parcel constructor and writeToParcel must handle the six fields in the
 * same order, because a parcel carries no field names.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileSectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileSectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileSectionFieldsModel implements FetchProtilesGraphQLInterfaces$ProtileSectionFields, Cloneable {
  /**
   * Android finds this public static CREATOR by reflection to rebuild instances. createFromParcel
   * defers to the protected parcel constructor, and newArray only allocates an empty array of the
   * requested size.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionFieldsModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionFieldsModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileSectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileSectionFieldsModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileSectionFieldsModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileSectionFieldsModel[size];
    }
  };
  @JsonProperty("footer")
  @Nullable
  FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel footer;
  @JsonProperty("icon_image")
  @Nullable
  FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel iconImage;
  /**
   * The enum goes through the parcel by Java serialization rather than as a Parcelable, so its
   * read and write use the serializable calls.
   */
  @JsonProperty("profile_tile_section_type")
  @Nullable
  GraphQLProfileTileSectionType profileTileSectionType;
  @JsonProperty("profile_tile_views")
  @Nullable
  FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel profileTileViews;
  @JsonProperty("subtitle")
  @Nullable
  FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel subtitle;
  @JsonProperty("title")
  @Nullable
  FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel title;

  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel() {
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel getFooter() {
    return footer;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel getIconImage() {
    return iconImage;
  }

  @Override
  @Nullable
  public GraphQLProfileTileSectionType getProfileTileSectionType() {
    return profileTileSectionType;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel getProfileTileViews() {
    return profileTileViews;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel getSubtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel getTitle() {
    return title;
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them: footer, icon image, section
   * type, views, subtitle, title. Each nested model is loaded with its own class's class loader,
   * and a field written as null comes back null.
   */
  protected FetchProtilesGraphQLModels$ProtileSectionFieldsModel(Parcel parcel) {
    this.footer = (FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel.class.getClassLoader());
    this.iconImage = (FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel.class.getClassLoader());
    this.profileTileSectionType = (GraphQLProfileTileSectionType) parcel.readSerializable();
    this.profileTileViews = (FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileViewsConnectionFieldsModel.class.getClassLoader());
    this.subtitle = (FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel.class.getClassLoader());
    this.title = (FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$TitleModel.class.getClassLoader());
  }

  /**
   * Returns 0, so no special objects such as file descriptors are flagged in this model's parcel
   * form.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the six fields in the order the parcel constructor reads them. Changing, adding or
   * removing a field here without the same change there shifts every later read.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(footer, flags);
    parcel.writeParcelable(iconImage, flags);
    parcel.writeSerializable(profileTileSectionType);
    parcel.writeParcelable(profileTileViews, flags);
    parcel.writeParcelable(subtitle, flags);
    parcel.writeParcelable(title, flags);
  }

  /**
   * Makes a shallow copy through Object.clone, so the clone shares the same nested footer, image,
   * views and text models with this instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static map from JSON name to field, so every instance sees the same
   * map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileSectionFieldsModelDeserializer.jsonFields;
  }

  /**
   * Visits the six fields only when visitModel returns true, passing each field's JSON name and
   * then its Java name. afterVisitModel runs either way, so a visitor that declines the model
   * still gets its closing call. The section type goes through visitEnumField and the other fields
   * through visitModelField.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("footer", "footer", footer, this);
      visitor.visitModelField("icon_image", "iconImage", iconImage, this);
      visitor.visitEnumField("profile_tile_section_type", "profileTileSectionType", profileTileSectionType, this);
      visitor.visitModelField("profile_tile_views", "profileTileViews", profileTileViews, this);
      visitor.visitModelField("subtitle", "subtitle", subtitle, this);
      visitor.visitModelField("title", "title", title, this);
    }
    visitor.afterVisitModel(this);
  }
}
