/*
 * Maps ten JSON keys of a ticket node onto fields of NodeModel, and registers a deserializer
 * instance in GlobalAutoGenDeserializerCache when the class initializes. The static block resolves
 * every field by reflection once, so a renamed or removed model field makes class initialization
 * fail. getField answers from this table and otherwise falls back to the superclass. getJsonFields
 * returns the combined key set.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Keys are the JSON snake_case names, and values wrap the camelCase Java fields. The map is
   * read-only once the static block finishes.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class, new EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Only "id" keeps the same spelling as its field. The remaining entries rename, for example
      // "is_free" to isFree.
      fields.put("id", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
      fields.put("is_free", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("isFree")));
      fields.put("is_ticket_sold_out", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("isTicketSoldOut")));
      // HashMap lookup is exact and case-sensitive, so "ticket_sale_time" must match the incoming
      // key character for character to reach ticketSaleTime.
      fields.put("ticket_sale_time", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("ticketSaleTime")));
      fields.put("ticket_safe_uri", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("ticketSafeUri")));
      fields.put("ticket_provider_type", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("ticketProviderType")));
      fields.put("ticket_provider_name", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("ticketProviderName")));
      // TicketProviderPageModel, MinTicketPriceModel and MaxTicketPriceModel, the nested classes
      // of NodeModel, each have their own deserializer with a separate key table.
      fields.put("ticket_provider_page", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("ticketProviderPage")));
      fields.put("min_ticket_price", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("minTicketPrice")));
      fields.put("max_ticket_price", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class.getDeclaredField("maxTicketPrice")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // If any of the ten lookups fails, the whole table is abandoned: jsonFields stays unassigned
      // and class initialization fails with the wrapped exception.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    // A new set on each call, holding the ten local keys plus any the superclass reports.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "is_ticket_sold_out" returns the isTicketSoldOut entry, while an unlisted key
    // such as "price" goes to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModelDeserializer() {
    init(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel.class);
  }
}
