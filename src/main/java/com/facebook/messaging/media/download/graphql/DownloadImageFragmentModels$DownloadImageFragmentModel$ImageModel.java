/*
 * Carries one nullable "uri" string between JSON, Android parcels and GraphQL visitors. The
 * annotated serializer and deserializer handle JSON, while CREATOR and the parcel constructor
 * rebuild the object from what writeToParcel wrote. accept reports the field to a visitor. The
 * class has the same shape as AnimatedGifModel and differs only in the serializer and deserializer
 * classes it names.
 */
package com.facebook.messaging.media.download.graphql;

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

@JsonSerialize(using = DownloadImageFragmentModels_DownloadImageFragmentModel_ImageModelSerializer.class)
@JsonDeserialize(using = DownloadImageFragmentModels_DownloadImageFragmentModel_ImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel> CREATOR = new Parcelable.Creator<DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel>() {
    @Override
    public DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel createFromParcel(Parcel parcel) {
      return new DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel(parcel);
    }

    @Override
    public DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel[] newArray(int size) {
      return new DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel[size];
    }
  };
  /**
   * Package-private, and left null by the no-argument constructor until JSON or a parcel fills it.
   * Jackson maps the JSON key "uri" to this field.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  public DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  protected DownloadImageFragmentModels$DownloadImageFragmentModel$ImageModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel holds only a string and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Calls the deserializer's static method on every call; nothing is cached in this model.
    return DownloadImageFragmentModels_DownloadImageFragmentModel_ImageModelDeserializer.buildJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    // Called even when visitModel returned false, so a visitor's before and after calls always
    // pair up.
    visitor.afterVisitModel(this);
  }
}
