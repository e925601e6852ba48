/*
 * Holds one privacy option's label, legacy privacy JSON and icon, filled by Jackson and flattened
 * into a Parcel. writeToParcel and the protected constructor must agree on the order string,
 * string, parcelable. accept exposes the fields to a GraphQLModelVisitor.
 * FetchComposerPrivacyOptionsMethod copies the label, the JSON and the icon name from it into a
 * GraphQLPrivacyOption.
 */
package com.facebook.privacy.protocol;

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
 * One privacy option: label, icon and the privacy value posted back
 * (PrivacyOption {label,legacy_graph_api_privacy_json,icon_image{...}}).
 */
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances from a Parcel through the protected constructor; newArray only allocates.
   */
  public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel>() {
    @Override
    public FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel(parcel);
    }

    @Override
    public FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel[] newArray(int size) {
      return new FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel[size];
    }
  };
  /**
   * Copied as the option's name by FetchComposerPrivacyOptionsMethod; it may be null.
   */
  @JsonProperty("label")
  @Nullable
  String label;
  /**
   * Kept as an opaque string; this class neither parses nor checks it.
   */
  @JsonProperty("legacy_graph_api_privacy_json")
  @Nullable
  String legacyGraphApiPrivacyJson;
  /**
   * May be null. The method that builds options then sets a null icon instead of an empty image.
   */
  @JsonProperty("icon_image")
  @Nullable
  FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel iconImage;

  public FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel() {
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public String getLegacyGraphApiPrivacyJson() {
    return legacyGraphApiPrivacyJson;
  }

  @Nullable
  public FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel getIconImage() {
    return iconImage;
  }

  /**
   * The read order must mirror writeToParcel; the two strings are told apart only by position.
   */
  protected FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel(Parcel parcel) {
    this.label = parcel.readString();
    this.legacyGraphApiPrivacyJson = parcel.readString();
    // A null icon written by writeParcelable reads back as null; the icon class's loader is needed
    // to find its CREATOR.
    this.iconImage = parcel.readParcelable(FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
    parcel.writeString(legacyGraphApiPrivacyJson);
    // The nested icon writes itself through its own writeToParcel, with the same flags.
    parcel.writeParcelable(iconImage, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the icon object, because Object.clone does not copy nested models.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so all instances share one table.
    return FetchComposerPrivacyOptionsModels_PrivacyOptionFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The three fields are reported only when visitModel accepts this model, in the order label,
    // JSON, icon.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("label", "label", label, this);
      visitor.visitStringField("legacy_graph_api_privacy_json", "legacy_graph_api_privacy_json", legacyGraphApiPrivacyJson, this);
      visitor.visitModelField("icon_image", "icon_image", iconImage, this);
    }
    // Called in every case, so visitors can close whatever visitModel opened.
    visitor.afterVisitModel(this);
  }
}
