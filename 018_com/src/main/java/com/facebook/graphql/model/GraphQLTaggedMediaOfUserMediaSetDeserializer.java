/*
 * Connects the tagged media set model's JSON keys to its Java fields for the shared
 * FbJsonDeserializer machinery. Loading the class runs a static block that registers an instance
 * in GlobalAutoGenDeserializerCache and then builds an unmodifiable map from each of the six JSON
 * keys to the reflected field it fills. getField consults that map first and falls back to the
 * base class for any other key, while the static getJsonFields reports the union of both key sets.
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

public class GraphQLTaggedMediaOfUserMediaSetDeserializer extends FbJsonDeserializer {
          public static final Map<String, FbJsonField> jsonFieldMap;

          static {
            GlobalAutoGenDeserializerCache.register(GraphQLTaggedMediaOfUserMediaSet.class, new GraphQLTaggedMediaOfUserMediaSetDeserializer());
            try {
              // Each key is the JSON name and each value wraps the model field found by its Java
              // name, so short_summary and url map to shortSummary and urlString.
              Map<String, FbJsonField> fieldMap = Maps.newHashMap();
              fieldMap.put("id", FbJsonField.jsonField(GraphQLTaggedMediaOfUserMediaSet.class.getDeclaredField("id")));
              fieldMap.put("media", FbJsonField.jsonField(GraphQLTaggedMediaOfUserMediaSet.class.getDeclaredField("media")));
              fieldMap.put("short_summary", FbJsonField.jsonField(GraphQLTaggedMediaOfUserMediaSet.class.getDeclaredField("shortSummary")));
              fieldMap.put("summary", FbJsonField.jsonField(GraphQLTaggedMediaOfUserMediaSet.class.getDeclaredField("summary")));
              fieldMap.put("title", FbJsonField.jsonField(GraphQLTaggedMediaOfUserMediaSet.class.getDeclaredField("title")));
              fieldMap.put("url", FbJsonField.jsonField(GraphQLTaggedMediaOfUserMediaSet.class.getDeclaredField("urlString")));
              jsonFieldMap = Collections.unmodifiableMap(fieldMap);
            } catch (Exception e) {
              // A NoSuchFieldException from a renamed model field is rethrown unchecked, which
              // makes class initialization fail instead of leaving the map unset.
              throw Throwables.propagate(e);
            }
          }

              @Override
              public FbJsonField getField(String fieldName) {
                    // Keys outside this map go to the base class's lookup.
                    FbJsonField field = jsonFieldMap.get(fieldName);
                    return field != null ? field : super.getField(fieldName);
              }

              public static Set<String> getJsonFields() {
                    // A fresh set on every call, so callers may change it without touching the
                    // unmodifiable map.
                    Set<String> totalSet = Sets.newHashSet();
                    totalSet.addAll(jsonFieldMap.keySet());
                    Set<String> superSet = FbJsonDeserializer.getJsonFields();
                    // A null base set simply adds nothing.
                    if (superSet != null) {
                      totalSet.addAll(superSet);
                    }
                    return totalSet;
              }

              public GraphQLTaggedMediaOfUserMediaSetDeserializer() {
                init(GraphQLTaggedMediaOfUserMediaSet.class);
              }
}
