/*
 * Stores amountWithOffset and offset as ints and currency as a nullable string, and carries them
 * through JSON via the Jackson classes the annotations name, an Android Parcel, a flat buffer
 * table of three slots and a GraphQLModelVisitor. Its getters only return stored fields; no amount
 * is computed from amountWithOffset and offset. Each write path is paired with a read path that
 * must keep the same field order: writeToParcel with the Parcel constructor, and packIntoBuffer
 * with initFromBuffer.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_MinTicketPriceModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_MinTicketPriceModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MinTicketPrice, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel[size];
    }
  };
  @JsonProperty("amount_with_offset")
  int amountWithOffset;
  @JsonProperty("offset")
  int offset;
  /**
   * getCurrency can return null, and Parcel's writeString and readString pass null through.
   */
  @JsonProperty("currency")
  @Nullable
  String currency;

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel() {
  }

  /**
   * Reads the three values in the order writeToParcel wrote them; the two ints share a type, so a
   * swapped order would go unnoticed at runtime.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel(Parcel parcel) {
    this.amountWithOffset = parcel.readInt();
    this.offset = parcel.readInt();
    this.currency = parcel.readString();
  }

  @Override
  public int getAmountWithOffset() {
    return amountWithOffset;
  }

  @Override
  public int getOffset() {
    return offset;
  }

  @Nullable
  @Override
  public String getCurrency() {
    return currency;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // createString runs ahead of startObject, giving offset2 for slot 2 before the table is
    // opened.
    int offset2 = builder.createString(currency);
    // Three slots cover indexes 0 to 2; a fourth field would need this raised to 4.
    builder.startObject(3);
    // The 0 defaults on both int slots equal the defaults that initFromBuffer uses, so 0 values
    // round-trip unchanged.
    builder.addInt(0, amountWithOffset, 0);
    builder.addInt(1, offset, 0);
    // Slot 2 holds a reference to the string written above, not the characters themselves.
    builder.addReference(2, offset2);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Must read slots 0, 1 and 2 exactly as packIntoBuffer assigned them.
    this.amountWithOffset = flatBuffer.getInt(position, 0, 0);
    this.offset = flatBuffer.getInt(position, 1, 0);
    this.currency = flatBuffer.getString(position, 2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(amountWithOffset);
    parcel.writeInt(offset);
    parcel.writeString(currency);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The shallow copy shares currency, an immutable String, and duplicates the two ints.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_MinTicketPriceModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the three fields are skipped, but afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("amount_with_offset", "amountWithOffset", amountWithOffset, this);
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitStringField("currency", "currency", currency, this);
    }
    visitor.afterVisitModel(this);
  }
}
