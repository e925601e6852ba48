/*
 * Maps the eight JSON keys of a saved collection feed unit onto fields of the generated base, the
 * same eight keys its serializer writes. The static block runs once per class load: it registers
 * an instance in the global cache, builds the table by reflection and freezes it. getField serves
 * from that table and defers to the parent for other keys; getJsonFields reports the union.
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
 * Maps the JSON keys of GraphQLSavedCollectionFeedUnit to the fields of GeneratedGraphQLSavedCollectionFeedUnit. Loading the class registers one shared
 * instance.
 */
public class GraphQLSavedCollectionFeedUnitDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSavedCollectionFeedUnit.class, new GraphQLSavedCollectionFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("tracking")));
      // The type marker "__type__" fills objectType, which getType on the model returns.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("objectType")));
      // List fields get a second argument, the element class: each entry of saved_action_links is
      // read as a GraphQLStoryActionLink.
      fields.put("saved_action_links", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("savedActionLinks"), GraphQLStoryActionLink.class));
      fields.put("saved_collection", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("savedCollection")));
      // "saved_items" fills itemsList, whose non-null entries the model later wraps one by one
      // into item view models.
      fields.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnit.class.getDeclaredField("itemsList"), GraphQLSavedCollectionFeedUnitItem.class));
    } catch (Exception e) {
      // A renamed or removed field stops class initialization here instead of failing later at
      // read time.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A single map lookup; only a miss costs the parent call.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSavedCollectionFeedUnitDeserializer() {
    init(GraphQLSavedCollectionFeedUnit.class);
  }
}
