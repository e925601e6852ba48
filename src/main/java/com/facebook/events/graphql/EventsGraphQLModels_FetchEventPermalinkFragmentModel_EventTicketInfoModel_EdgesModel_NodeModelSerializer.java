/*
 * Writes a NodeModel as one JSON object whose ten keys mirror those the node deserializer reads.
 * When the class initializes, it registers an instance with FbSerializerProvider. serialize writes
 * null for a null model. Otherwise it opens an object, delegates the pairs to serializeFields, and
 * closes it.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelSerializer extends JsonSerializer<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class, new EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared ahead of the null check, so every call goes through it, including one that writes
    // null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the pairs in a fixed order, id first and max_ticket_price last. The key names must stay
   * aligned with the deserializer's table for output to map back to the same fields when read. A
   * null value throws NullPointerException at value.id.
   */
  public static void serializeFields(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_free", value.isFree);
    // Keys are written in snake_case while values come from camelCase fields, so isTicketSoldOut
    // appears under "is_ticket_sold_out".
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_ticket_sold_out", value.isTicketSoldOut);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ticket_sale_time", value.ticketSaleTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ticket_safe_uri", value.ticketSafeUri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ticket_provider_type", value.ticketProviderType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ticket_provider_name", value.ticketProviderName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ticket_provider_page", value.ticketProviderPage);
    // The min and max price values are handed to writeField as whole objects, in the same way as
    // the scalar fields above.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "min_ticket_price", value.minTicketPrice);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "max_ticket_price", value.maxTicketPrice);
  }
}
