/*
 * Holds the name of a privacy scope's icon image and carries it three ways: through Jackson, via
 * the serializer and deserializer classes named in the annotations; through Android parcels as a
 * single string; and to a GraphQLModelVisitor, which sees just the one field.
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

@JsonSerialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_IconImageModelSerializer.class)
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android calls createFromParcel for one object and newArray for arrays when unparcelling.
   */
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel[size];
    }
  };
  /**
   * Bound to the JSON key name; it is null until something sets it.
   */
  @JsonProperty("name")
  @Nullable
  String name;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel(Parcel parcel) {
    // Mirrors writeToParcel: one string, which may be null.
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Returns 0, since nothing here is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Field-by-field copy; both objects share one name string.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static field map from the deserializer class.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_IconImageModelDeserializer.fieldsByName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's result decides whether name is visited. afterVisitModel is called in both
    // cases, so a visitor always sees the model close.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
