/*
 * Maps nine JSON keys of GraphQLContactsTab onto fields declared in GeneratedGraphQLContactsTab.
 * The static block runs once when the class loads. It registers an instance in
 * GlobalAutoGenDeserializerCache and then builds an unmodifiable map that getField and
 * getJsonFields read. Keys outside that map fall through to the parent deserializer.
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
 * Maps the JSON keys of GraphQLContactsTab to the fields of GeneratedGraphQLContactsTab. Loading the class
 * registers one shared instance.
 */
public class GraphQLContactsTabDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLContactsTab.class, new GraphQLContactsTabDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Most keys are snake_case forms of the camelCase field; for example,
      // "contacts_tab_style_list" fills contactsTabStyleList. A reflection failure on any of the
      // nine entries aborts the whole block.
      fields.put("contacts_tab_style_list", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("contactsTabStyleList")));
      fields.put("contacts_tab_type", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("contactsTabType")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("id")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("shortSummary")));
      fields.put("summary", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("summary")));
      fields.put("tab_icon", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("tabIcon")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("tracking")));
      // This is the one key whose field name is not its camelCase form: "url" fills urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLContactsTab.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new set, the nine keys here plus the parent's, so callers may change it without
   * touching jsonFields.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLContactsTabDeserializer() {
    init(GraphQLContactsTab.class);
  }
}
