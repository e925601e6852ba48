/*
 * Maps the JSON keys of an entity card action to the GraphQLEntityCardAction fields they fill.
 * Initializing the class registers one instance in the global deserializer cache, then builds an
 * unmodifiable table that the model's getJsonFields returns. getField checks this table first and
 * falls back to the parent lookup.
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

public class GraphQLEntityCardActionDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLEntityCardAction.class, new GraphQLEntityCardActionDeserializer());
    try {
      Map<String, FbJsonField> _tempJsonMap = Maps.newHashMap();
      // The list field also passes GraphQLEntityCardActionLink as its element class; the other
      // three fields take only the field.
      _tempJsonMap.put("action_links", FbJsonField.jsonField(GraphQLEntityCardAction.class.getDeclaredField("actionLinks"), GraphQLEntityCardActionLink.class));
      _tempJsonMap.put("action_type", FbJsonField.jsonField(GraphQLEntityCardAction.class.getDeclaredField("actionType")));
      _tempJsonMap.put("target", FbJsonField.jsonField(GraphQLEntityCardAction.class.getDeclaredField("target")));
      _tempJsonMap.put("title", FbJsonField.jsonField(GraphQLEntityCardAction.class.getDeclaredField("title")));
      jsonFieldMap = Collections.unmodifiableMap(_tempJsonMap);
    } catch (Exception e) {
      // A renamed model field makes getDeclaredField throw here, and the rethrown unchecked
      // exception fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    // A new set is returned on each call, holding this class's keys plus the parent's set when
    // that set is not null.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    
    return fields;
  }

  public GraphQLEntityCardActionDeserializer() {
    init(GraphQLEntityCardAction.class);
  }
}
