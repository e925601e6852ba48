/*
 * Holds one boolean, whether the page has apps, and carries it through JSON, Android parcels and
 * flat buffers. JSON reading goes through the FetchPageAppsQueryModel deserializer, whose field
 * map getJsonFields returns, so asking for that map also initializes the deserializer class and
 * its registration. The visitor sees only the model itself, since hasApps is never passed to it.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of FetchPageAppsQuery: whether the page has apps.
 */
@JsonDeserialize(using = FetchPageAppsGraphQLModels_FetchPageAppsQueryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchPageAppsGraphQLModels$FetchPageAppsQueryModel implements FetchPageAppsGraphQLInterfaces$FetchPageAppsQuery, Flattenable, Cloneable {
  public static final Parcelable.Creator<FetchPageAppsGraphQLModels$FetchPageAppsQueryModel> CREATOR = new Parcelable.Creator<FetchPageAppsGraphQLModels$FetchPageAppsQueryModel>() {
    @Override
    public FetchPageAppsGraphQLModels$FetchPageAppsQueryModel createFromParcel(Parcel parcel) {
      return new FetchPageAppsGraphQLModels$FetchPageAppsQueryModel(parcel);
    }

    @Override
    public FetchPageAppsGraphQLModels$FetchPageAppsQueryModel[] newArray(int size) {
      return new FetchPageAppsGraphQLModels$FetchPageAppsQueryModel[size];
    }
  };
  @JsonProperty("has_apps")
  boolean hasApps;

  public FetchPageAppsGraphQLModels$FetchPageAppsQueryModel() {
  }

  /**
   * Protected; CREATOR calls it to rebuild a model from a parcel.
   */
  protected FetchPageAppsGraphQLModels$FetchPageAppsQueryModel(Parcel parcel) {
    // Any byte other than 1 reads as false; writeToParcel writes only 1 or 0, so the values it
    // writes round-trip.
    this.hasApps = parcel.readByte() == 1;
  }

  @Override
  public boolean getHasApps() {
    return hasApps;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    builder.startObject(1);
    // Slot 0 is the slot initFromBuffer reads; adding a field needs a larger startObject count and
    // a new slot in both methods.
    builder.addBoolean(0, hasApps);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.hasApps = flatBuffer.getBoolean(position, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (hasApps ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; with a lone boolean, the clone shares nothing with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPageAppsGraphQLModels_FetchPageAppsQueryModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is not checked here, because there are no fields to skip.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
