/*
 * Holds an audience's label and its optional icon, and moves both through JSON, a Parcel, clone()
 * and a model visitor. The parcel layout is the label string followed by the nested icon model,
 * and the parcel constructor reads them back in that same order. The icon is itself a parcelable
 * model, so it is parcelled and visited as a nested model inside this one.
 */
package com.facebook.composer.graphql;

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

@JsonSerialize(using = FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelSerializer.class)
@JsonDeserialize(using = FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a parcel through this creator, which delegates to the
   * protected parcel constructor.
   */
  public static final Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel> CREATOR = new Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel>() {
    @Override
    public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel createFromParcel(Parcel parcel) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel(parcel);
    }

    @Override
    public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel[] newArray(int size) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel[size];
    }
  };
  @JsonProperty("label")
  @Nullable
  String label;
  /**
   * The JSON key is "icon_image" and the Java field is iconImage, and both names are given to the
   * visitor.
   */
  @JsonProperty("icon_image")
  @Nullable
  FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel iconImage;

  /**
   * Leaves both fields null until deserialization or a parcel sets them.
   */
  public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel() {
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel getIconImage() {
    return iconImage;
  }

  /**
   * Reads the label and then the icon, matching the write order in writeToParcel; swapping either
   * side would misread the parcel.
   */
  protected FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel(Parcel parcel) {
    this.label = parcel.readString();
    // The icon's own class loader is used to unmarshal it. A null icon that was written with
    // writeParcelable comes back as null.
    this.iconImage = (FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel) parcel.readParcelable(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
    // The caller's flags are passed down to the nested icon model.
    parcel.writeParcelable(iconImage, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so the clone and the original share one icon model object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("label", "label", label, this);
      // The nested icon is handed to the visitor as a model, so the visitor can descend into it.
      visitor.visitModelField("icon_image", "iconImage", iconImage, this);
    }
    visitor.afterVisitModel(this);
  }
}
