/*
 * Groups the privacy icon and the privacy options of a review's privacy scope, and carries them
 * through JSON, Parcel and visitor traversal. Jackson sets both fields by their JSON names. The
 * Parcel constructor rebuilds the object by reading the two nested Parcelables in the order
 * writeToParcel writes them. accept hands both nested models to a GraphQLModelVisitor.
 */
package com.facebook.composer.protocol;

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

@JsonSerialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelSerializer.class)
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Android recreate the scope from a Parcel; createFromParcel calls the protected
   * constructor, which expects icon first, then options.
   */
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel[size];
    }
  };
  /**
   * Both nested models are null when their JSON keys are absent; nothing here gives them defaults.
   */
  @JsonProperty("icon_image")
  @Nullable
  FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel iconImage;
  @JsonProperty("privacy_options")
  @Nullable
  FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel privacyOptions;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel() {
  }

  @Nullable
  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel getIconImage() {
    return iconImage;
  }

  @Nullable
  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel getPrivacyOptions() {
    return privacyOptions;
  }

  /**
   * The read order must match writeParcelable's order below, because a Parcel is read
   * sequentially; swapping the two would cast the icon bytes to the options type.
   */
  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel(Parcel parcel) {
    // Each nested model is read with its own class loader so its CREATOR can be found; a null
    // written by writeParcelable reads back as null.
    this.iconImage = (FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel) parcel.readParcelable(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel.class.getClassLoader());
    this.privacyOptions = (FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel) parcel.readParcelable(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$PrivacyOptionsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Icon is written before options; keep this order in step with the Parcel constructor.
    parcel.writeParcelable(iconImage, flags);
    parcel.writeParcelable(privacyOptions, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone points at the same icon and options objects.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reads the deserializer's static field table directly rather than through a getter.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelDeserializer.fieldsByName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each nested model is passed as a model field, so the visitor can descend into it when
    // visitModel returns true.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("icon_image", "iconImage", iconImage, this);
      visitor.visitModelField("privacy_options", "privacyOptions", privacyOptions, this);
    }
    visitor.afterVisitModel(this);
  }
}
