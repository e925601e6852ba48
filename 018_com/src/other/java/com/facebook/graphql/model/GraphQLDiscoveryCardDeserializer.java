/*
 * Supplies the JSON field map for GraphQLDiscoveryCard. When the class is initialized, it
 * registers an instance with GlobalAutoGenDeserializerCache and builds an unmodifiable map from
 * each JSON key to the card field found by reflection. getField looks a name up in that map first
 * and falls back to the base FbJsonDeserializer; getJsonFields merges both key sets.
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

public class GraphQLDiscoveryCardDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryCard.class, new GraphQLDiscoveryCardDeserializer());

        Map<String, FbJsonField> jsonMap;
        try {
            // Each lookup uses the Java field name, not the JSON key, so url maps to urlString. A
            // missing field throws NoSuchFieldException, which Throwables.propagate rethrows
            // unchecked, making class initialization fail.
            jsonMap = Maps.newHashMap();
            jsonMap.put("cover_photo",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("coverPhoto")));
            jsonMap.put("icon_image",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("iconImage")));
            jsonMap.put("id",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("id")));
            jsonMap.put("short_summary",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("shortSummary")));
            jsonMap.put("subtitle",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("subtitle")));
            jsonMap.put("summary",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("summary")));
            jsonMap.put("title",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("title")));
            jsonMap.put("token",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("token")));
            jsonMap.put("url",
              FbJsonField.jsonField(GraphQLDiscoveryCard.class.getDeclaredField("urlString")));

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }

        jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    }

    @Override
    public FbJsonField getField (String fieldName) {
        // Names not in the map, such as keys the card does not declare, are passed to the base
        // class rather than answered with null here.
        FbJsonField field = jsonFieldMap.get(fieldName);

        if (field == null) {
           return super.getField(fieldName);
        }
        return field;
    }

    /**
     * Returns a new mutable set on each call: the nine card keys plus any base names, with
     * duplicates collapsed; a null base set adds nothing.
     */
    public static Set<String> getJsonFields() {

       Set<String> colNames = Sets.newHashSet();
       colNames.addAll(jsonFieldMap.keySet());
       Set<String> baseMethods = FbJsonDeserializer.getJsonFields();
       if (baseMethods != null) {
         colNames.addAll(baseMethods);
       }

       return colNames;
    }


    public GraphQLDiscoveryCardDeserializer() {
        setModelClass(GraphQLDiscoveryCard.class);
    }
}
