/*
 * Combines an icon image model and a privacy options model, either of which may be null, and
 * carries them through JSON, Parcels and a GraphQLModelVisitor. Parcel writing and reading use one
 * order: icon image first, then privacy options. The JSON binding comes from the jsonFields map of
 * ReviewFragmentsModels_SelectedPrivacyOptionFieldsModelDeserializer, which ties "icon_image" and
 * "privacy_options" to these two fields by reflection.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The privacy of a review: the icon of its audience and the audience options with the selected one
 * marked.
 */
@JsonSerialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel implements ReviewFragmentsInterfaces$SelectedPrivacyOptionFields, Cloneable {
  /**
   * createFromParcel delegates to the protected parcel constructor, which reads the two nested
   * models in write order.
   */
  public static final Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel>() {
    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel[] newArray(int size) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel[size];
    }
  };
  /**
   * The field name must stay "iconImage", because the deserializer looks it up with
   * getDeclaredField; a rename makes that lookup throw during class initialization.
   */
  @JsonProperty("icon_image")
  @Nullable
  ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel iconImage;
  /**
   * The same applies here: the deserializer looks this field up by the name "privacyOptions".
   */
  @JsonProperty("privacy_options")
  @Nullable
  ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel privacyOptions;

  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel() {
  }

  protected ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel(Parcel parcel) {
    // Read first and cast; if the read order differed from the write order, the cast would meet
    // the other model type and throw ClassCastException.
    this.iconImage = (ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel) parcel.readParcelable(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel.class.getClassLoader());
    // Second read, matching the second writeParcelable call in writeToParcel.
    this.privacyOptions = (ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel) parcel.readParcelable(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel.class.getClassLoader());
  }

  @Nullable
  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel getIconImage() {
    return iconImage;
  }

  @Override
  @Nullable
  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel getPrivacyOptions() {
    return privacyOptions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Icon image goes first; the parcel constructor depends on this order.
    parcel.writeParcelable(iconImage, flags);
    // Privacy options go second; each nested model is written with its class name and its own
    // writeToParcel.
    parcel.writeParcelable(privacyOptions, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so both nested models are shared: a change made through the clone's
    // nested models shows in the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // This is the map built in the deserializer's static block, keyed by JSON name.
    return ReviewFragmentsModels_SelectedPrivacyOptionFieldsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key and the Java field name separately, here "icon_image" and
      // "iconImage".
      visitor.visitModelField("icon_image", "iconImage", iconImage, this);
      visitor.visitModelField("privacy_options", "privacyOptions", privacyOptions, this);
    }
    // This runs whether or not the fields were visited.
    visitor.afterVisitModel(this);
  }
}
