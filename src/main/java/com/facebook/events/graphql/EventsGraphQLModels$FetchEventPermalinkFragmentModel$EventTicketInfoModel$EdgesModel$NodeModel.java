/*
 * Holds one ticket entry for an event: id, free and sold-out flags, sale time, a ticket URI, the
 * provider's type, name and page, and minimum and maximum price models. Like its sibling models,
 * it converts between Parcel, flat buffer and visitor forms, with the page and price models stored
 * as nested tables or parcelables inside this one. Parcel reads and writes must keep the same
 * ten-step order, and the flat buffer writer and reader must keep the same ten slot numbers.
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
import com.facebook.graphql.enums.GraphQLEventTicketProviderType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel implements EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node, Flattenable, Cloneable {
  /**
   * Used by Android to rebuild this model from a Parcel through the protected constructor.
   * newArray just allocates an array of the requested size.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel>() {
    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("is_free")
  boolean isFree;
  @JsonProperty("is_ticket_sold_out")
  boolean isTicketSoldOut;
  @JsonProperty("ticket_sale_time")
  long ticketSaleTime;
  @JsonProperty("ticket_safe_uri")
  @Nullable
  String ticketSafeUri;
  @JsonProperty("ticket_provider_type")
  @Nullable
  GraphQLEventTicketProviderType ticketProviderType;
  @JsonProperty("ticket_provider_name")
  @Nullable
  String ticketProviderName;
  @JsonProperty("ticket_provider_page")
  @Nullable
  EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel ticketProviderPage;
  @JsonProperty("min_ticket_price")
  @Nullable
  EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel minTicketPrice;
  @JsonProperty("max_ticket_price")
  @Nullable
  EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel maxTicketPrice;

  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel() {
  }

  /**
   * Each read mirrors a write in writeToParcel at the same position, so adding a field means
   * adding it at the same point in both methods. The two flags come back as bytes where only 1
   * means true, so a byte of 0, or any other value, gives false.
   */
  protected EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel(Parcel parcel) {
    this.id = parcel.readString();
    this.isFree = parcel.readByte() == 1;
    this.isTicketSoldOut = parcel.readByte() == 1;
    this.ticketSaleTime = parcel.readLong();
    this.ticketSafeUri = parcel.readString();
    // The enum travels as a Serializable, so a provider type written as null arrives as null and
    // is only filled in later by getTicketProviderType.
    this.ticketProviderType = (GraphQLEventTicketProviderType) parcel.readSerializable();
    this.ticketProviderName = parcel.readString();
    this.ticketProviderPage = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel.class.getClassLoader());
    this.minTicketPrice = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel.class.getClassLoader());
    this.maxTicketPrice = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class.getClassLoader());
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getIsFree() {
    return isFree;
  }

  @Override
  public boolean getIsTicketSoldOut() {
    return isTicketSoldOut;
  }

  @Override
  public long getTicketSaleTime() {
    return ticketSaleTime;
  }

  @Nullable
  @Override
  public String getTicketSafeUri() {
    return ticketSafeUri;
  }

  /**
   * Replaces a null type with UNSET_OR_UNRECOGNIZED_ENUM_VALUE and stores it, so the first call
   * changes the field. Before any call, writeToParcel, packIntoBuffer and accept see null; after
   * it, they see that placeholder value.
   */
  @Override
  public GraphQLEventTicketProviderType getTicketProviderType() {
    if (ticketProviderType == null) {
      ticketProviderType = GraphQLEventTicketProviderType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return ticketProviderType;
  }

  @Nullable
  @Override
  public String getTicketProviderName() {
    return ticketProviderName;
  }

  @Nullable
  @Override
  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel getTicketProviderPage() {
    return ticketProviderPage;
  }

  @Nullable
  @Override
  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel getMinTicketPrice() {
    return minTicketPrice;
  }

  @Nullable
  @Override
  public EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel getMaxTicketPrice() {
    return maxTicketPrice;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // All reference data (strings, the enum and the three nested models) is created before
    // startObject, since child offsets must exist before the table is opened. Each offsetN names
    // the slot N it fills. Slots 1 to 3 have no offset because their scalars go into the table
    // directly.
    int offset0 = builder.createString(id);
    int offset4 = builder.createString(ticketSafeUri);
    // initFromBuffer reads slot 5 as a string and turns it back into the enum with fromString, so
    // what createEnum stores must be that string form.
    int offset5 = builder.createEnum(ticketProviderType);
    int offset6 = builder.createString(ticketProviderName);
    int offset7 = builder.createFlattenable(ticketProviderPage);
    int offset8 = builder.createFlattenable(minTicketPrice);
    int offset9 = builder.createFlattenable(maxTicketPrice);
    // Ten slots, 0 to 9. A new field needs this count raised and the same new index used in
    // initFromBuffer.
    builder.startObject(10);
    builder.addReference(0, offset0);
    builder.addBoolean(1, isFree);
    builder.addBoolean(2, isTicketSoldOut);
    // The 0L default must match the one initFromBuffer passes to getLong. A sale time of 0 may
    // then be left out of the table and still reads back as 0, while a nonzero time is stored and
    // read back unchanged.
    builder.addLong(3, ticketSaleTime, 0L);
    builder.addReference(4, offset4);
    builder.addReference(5, offset5);
    builder.addReference(6, offset6);
    builder.addReference(7, offset7);
    builder.addReference(8, offset8);
    builder.addReference(9, offset9);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.id = flatBuffer.getString(position, 0);
    this.isFree = flatBuffer.getBoolean(position, 1);
    this.isTicketSoldOut = flatBuffer.getBoolean(position, 2);
    this.ticketSaleTime = flatBuffer.getLong(position, 3, 0L);
    this.ticketSafeUri = flatBuffer.getString(position, 4);
    this.ticketProviderType = GraphQLEventTicketProviderType.fromString(flatBuffer.getString(position, 5));
    this.ticketProviderName = flatBuffer.getString(position, 6);
    this.ticketProviderPage = flatBuffer.getFlattenable(position, 7, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel.class);
    this.minTicketPrice = flatBuffer.getFlattenable(position, 8, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MinTicketPriceModel.class);
    this.maxTicketPrice = flatBuffer.getFlattenable(position, 9, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    // Booleans are written as one byte, 1 or 0, which the Parcel constructor compares with 1 to
    // rebuild them.
    parcel.writeByte((byte) (isFree ? 1 : 0));
    parcel.writeByte((byte) (isTicketSoldOut ? 1 : 0));
    parcel.writeLong(ticketSaleTime);
    parcel.writeString(ticketSafeUri);
    // Writes the raw field, which may still be null if getTicketProviderType has not been called.
    parcel.writeSerializable(ticketProviderType);
    parcel.writeString(ticketProviderName);
    parcel.writeParcelable(ticketProviderPage, flags);
    parcel.writeParcelable(minTicketPrice, flags);
    parcel.writeParcelable(maxTicketPrice, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the page and price models with the original, so a change to
    // one of those nested objects shows through both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are offered in slot order only when visitModel returns true. ticketProviderType is
    // passed as the raw field, so it can be null here.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitBooleanField("is_free", "isFree", isFree, this);
      visitor.visitBooleanField("is_ticket_sold_out", "isTicketSoldOut", isTicketSoldOut, this);
      visitor.visitLongField("ticket_sale_time", "ticketSaleTime", ticketSaleTime, this);
      visitor.visitStringField("ticket_safe_uri", "ticketSafeUri", ticketSafeUri, this);
      visitor.visitEnumField("ticket_provider_type", "ticketProviderType", ticketProviderType, this);
      visitor.visitStringField("ticket_provider_name", "ticketProviderName", ticketProviderName, this);
      visitor.visitModelField("ticket_provider_page", "ticketProviderPage", ticketProviderPage, this);
      visitor.visitModelField("min_ticket_price", "minTicketPrice", minTicketPrice, this);
      visitor.visitModelField("max_ticket_price", "maxTicketPrice", maxTicketPrice, this);
    }
    // Runs whether or not the fields were visited, closing the visit for this model.
    visitor.afterVisitModel(this);
  }
}
