/*
 * Maps three JSON keys of a maximum-price object onto the fields of MaxTicketPriceModel. During
 * class initialization it registers a deserializer instance in GlobalAutoGenDeserializerCache.
 * Only "amount_with_offset" is renamed, while "offset" and "currency" keep their names. getField
 * looks here before asking the superclass, and getJsonFields merges this table's keys with the
 * superclass's.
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

public class EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_MaxTicketPriceModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only after initialization and holds exactly three entries.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class, new EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_MaxTicketPriceModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField sees only fields declared on MaxTicketPriceModel itself, not inherited
      // ones, so amountWithOffset must be declared in that class.
      fields.put("amount_with_offset", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class.getDeclaredField("amountWithOffset")));
      fields.put("offset", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class.getDeclaredField("offset")));
      fields.put("currency", FbJsonField.jsonField(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class.getDeclaredField("currency")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A NoSuchFieldException or SecurityException from the lookups is rethrown unchecked, which
      // fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // If the superclass returns null, only the three local keys remain.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "currency" resolves locally, while "amount" is not a key here and goes to
    // super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventTicketInfoModel_EdgesModel_NodeModel_MaxTicketPriceModelDeserializer() {
    init(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$MaxTicketPriceModel.class);
  }
}
