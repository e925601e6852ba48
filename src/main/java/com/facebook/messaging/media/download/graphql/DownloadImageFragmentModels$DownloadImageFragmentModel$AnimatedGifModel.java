/*
 * Holds a nullable "uri" string and moves it three ways. Jackson reads and writes it through the
 * serializer and deserializer named in the annotations, and Android parcels carry it through
 * writeToParcel and the parcel constructor. A GraphQLModelVisitor can also walk it through accept.
 * getJsonFields hands back the deserializer's field map, and clone gives a shallow copy.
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

@JsonSerialize(using = DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelSerializer.class)
@JsonDeserialize(using = DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a parcel through this public static CREATOR. newArray returns
   * an array of nulls of the given size.
   */
  public static final Parcelable.Creator<DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel> CREATOR = new Parcelable.Creator<DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel>() {
    @Override
    public DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel createFromParcel(Parcel parcel) {
      return new DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel(parcel);
    }

    @Override
    public DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel[] newArray(int size) {
      return new DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  public DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  /**
   * Reads exactly the one string that writeToParcel wrote, and a null uri comes back as null. Any
   * added field must be written and read in the same order.
   */
  protected DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone works here only because the class implements Cloneable. The copy shares the
    // same uri String, which is immutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelDeserializer.buildJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the uri field is visited; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
