/*
 * Connects the two JSON keys of the targeting description model, content and
 * targeting_descriptors, to its fields for the shared FbJsonDeserializer machinery. Loading the
 * class registers an instance in GlobalAutoGenDeserializerCache and builds an unmodifiable
 * key-to-field map; getField uses that map before the base class's lookup, and getJsonFields
 * returns the union of both key sets.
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

public class GraphQLTargetingDescriptionDeserializer extends FbJsonDeserializer {
          public static final Map<String, FbJsonField> jsonFieldMap;

          static {
            GlobalAutoGenDeserializerCache.register(GraphQLTargetingDescription.class, new GraphQLTargetingDescriptionDeserializer());
            try {
              Map<String, FbJsonField> fieldMap = Maps.newHashMap();
              // Keys are JSON names and fields are found by Java name, so targeting_descriptors
              // resolves to targetingDescriptors.
              fieldMap.put("content", FbJsonField.jsonField(GraphQLTargetingDescription.class.getDeclaredField("content")));
              fieldMap.put("targeting_descriptors", FbJsonField.jsonField(GraphQLTargetingDescription.class.getDeclaredField("targetingDescriptors")));
              jsonFieldMap = Collections.unmodifiableMap(fieldMap);
            } catch (Exception e) {
              // A missing field, for example after a rename, is rethrown unchecked and makes the
              // class fail to initialize.
              throw Throwables.propagate(e);
            }
          }

              @Override
              public FbJsonField getField(String fieldName) {
                    // Keys outside the map fall through to the base class.
                    FbJsonField field = jsonFieldMap.get(fieldName);
                    return field != null ? field : super.getField(fieldName);
              }

              public static Set<String> getJsonFields() {
                    // A new set per call, so changing it leaves the unmodifiable map untouched; a
                    // null base set adds nothing.
                    Set<String> totalSet = Sets.newHashSet();
                    totalSet.addAll(jsonFieldMap.keySet());
                    Set<String> superSet = FbJsonDeserializer.getJsonFields();
                    if (superSet != null) {
                      totalSet.addAll(superSet);
                    }
                    return totalSet;
              }

              public GraphQLTargetingDescriptionDeserializer() {
                init(GraphQLTargetingDescription.class);
              }
}
