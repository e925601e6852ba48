/*
 * Holds a ticket provider page's name and profile picture and moves them between three forms: an
 * Android Parcel, a flat buffer table and a visitor walk, with JSON handled by the serializer and
 * deserializer named in the annotations. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, and packIntoBuffer and initFromBuffer must agree on slot numbers. If
 * either pair falls out of step, the data is read back into the wrong fields.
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
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_TicketProviderPageModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_TicketProviderPageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$TicketProviderPage, Flattenable, Cloneable {
  /**
   * Android finds this public static CREATOR by reflection when it unparcels the model.
   * createFromParcel hands the parcel to the protected constructor, and newArray only allocates an
   * empty array of the requested size.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel[size];
    }
  };
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel() {
  }

  /**
   * Reads name first and then profilePicture, in the order writeToParcel writes them. The nested
   * model is loaded with its own class's loader so readParcelable can resolve that class.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel(Parcel parcel) {
    this.name = parcel.readString();
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The string and the nested table are built before startObject, because child data must
    // already exist before the parent table is opened. offset0 and offset1 then fill slots 0 and
    // 1.
    int offset0 = builder.createString(name);
    int offset1 = builder.createFlattenable(profilePicture);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 is read as a string and slot 1 as a nested DefaultImageFieldsModel, the same indices
    // packIntoBuffer used.
    this.name = flatBuffer.getString(position, 0);
    this.profilePicture = flatBuffer.getFlattenable(position, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    parcel.writeParcelable(profilePicture, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone and the original share the same
    // profilePicture instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance gets the same map object.
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_TicketProviderPageModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported only when visitModel returns true. afterVisitModel runs either way, so
    // the visitor gets a closing call for every model it is shown.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
    }
    visitor.afterVisitModel(this);
  }
}
