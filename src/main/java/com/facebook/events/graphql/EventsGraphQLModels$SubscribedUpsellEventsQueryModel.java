/*
 * Root model of the subscribed-upsell query, holding one nested profiles model, which in turn
 * holds the list of profile nodes. Like its children it round-trips through a Parcel, a one-slot
 * flat buffer table and JSON under "subscribable_source_profiles", and it passes a visitor down
 * through visitModelField. Unlike the list and enum getters elsewhere, its getter supplies no
 * default, so callers must handle null.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$SubscribedUpsellEventsQueryModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * createFromParcel delegates to the protected constructor, which reads the single parcelable
   * written by writeToParcel.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel>() {
    @Override
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel(parcel);
    }

    @Override
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel[] newArray(int size) {
      return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel[size];
    }
  };
  @JsonProperty("subscribable_source_profiles")
  @Nullable
  EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel subscribableSourceProfiles;

  public EventsGraphQLModels$SubscribedUpsellEventsQueryModel() {
  }

  protected EventsGraphQLModels$SubscribedUpsellEventsQueryModel(Parcel parcel) {
    // The profiles model's class loader is passed so the nested parcelable class can be resolved.
    this.subscribableSourceProfiles = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel) parcel.readParcelable(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel.class.getClassLoader());
  }

  /**
   * This getter returns null when the field was never set; it has no empty default.
   */
  @Nullable
  public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel getSubscribableSourceProfiles() {
    return subscribableSourceProfiles;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The nested model is packed first and its offset stored in slot 0, the only slot
    // initFromBuffer reads.
    int offset0 = builder.createFlattenable(subscribableSourceProfiles);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.subscribableSourceProfiles = flatBuffer.getFlattenable(position, 0, EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flags are passed through so the nested model is written under the same parcelling
    // context.
    parcel.writeParcelable(subscribableSourceProfiles, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so the clone shares the nested profiles model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_SubscribedUpsellEventsQueryModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor reaches the nested model only when visitModel returns true, but
      // afterVisitModel runs in every case.
      visitor.visitModelField("subscribable_source_profiles", "subscribableSourceProfiles", subscribableSourceProfiles, this);
    }
    visitor.afterVisitModel(this);
  }
}
