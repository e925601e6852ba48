/*
 * Builds a fixed table from six JSON keys to fields declared on GeneratedGraphQLAdAccount, looked
 * up by reflection when the class loads. getField answers from that table and falls back to the
 * parent deserializer for any other key; getJsonFields merges the table's keys with the parent's
 * set.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLAdAccount to the fields of GeneratedGraphQLAdAccount. Loading the class registers one shared
 * instance.
 */
public class GraphQLAdAccountDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is constructed and registered before jsonFields is assigned, so the table is
    // still null while that constructor runs.
    GlobalAutoGenDeserializerCache.register(GraphQLAdAccount.class, new GraphQLAdAccountDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("account_info", FbJsonField.jsonField(GeneratedGraphQLAdAccount.class.getDeclaredField("accountInfo")));
      fields.put("ads_currency", FbJsonField.jsonField(GeneratedGraphQLAdAccount.class.getDeclaredField("adsCurrency")));
      fields.put("has_funding_source", FbJsonField.jsonField(GeneratedGraphQLAdAccount.class.getDeclaredField("hasFundingSource")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLAdAccount.class.getDeclaredField("id")));
      fields.put("legacy_account_id", FbJsonField.jsonField(GeneratedGraphQLAdAccount.class.getDeclaredField("legacyAccountId")));
      fields.put("payment_info", FbJsonField.jsonField(GeneratedGraphQLAdAccount.class.getDeclaredField("paymentInfo")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw; the exception is rethrown
      // unchecked, so class initialization fails instead of leaving a partial table.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Own keys win: "payment_info" resolves here, while an unknown key such as "foo" goes to
    // super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The parent's set may be null and is then skipped; a new set is built on every call.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLAdAccountDeserializer() {
    init(GraphQLAdAccount.class);
  }
}
