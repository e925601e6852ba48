/*
 * Applies the same pattern to GraphQLDiscoveryCardItem. Class initialization registers an instance
 * with GlobalAutoGenDeserializerCache and maps the five JSON keys to the item's fields by
 * reflection. The resulting unmodifiable map is what getField consults before deferring to
 * FbJsonDeserializer.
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

public class GraphQLDiscoveryCardItemDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryCardItem.class, new GraphQLDiscoveryCardItemDeserializer());

        Map<String, FbJsonField> jsonMap;
        try {
            // Lookups use the Java names, so recommendation_reason resolves to
            // recommendationReason and url to urlString. If any field is renamed, getDeclaredField
            // fails and the propagated exception aborts class initialization.
            jsonMap = Maps.newHashMap();
            jsonMap.put("id",
              FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("id")));
            jsonMap.put("node",
              FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("node")));
            jsonMap.put("recommendation_reason",
              FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("recommendationReason")));
            jsonMap.put("subtitle",
              FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("subtitle")));
            jsonMap.put("url",
              FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("urlString")));

        } catch (Exception e) {
            throw Throwables.propagate(e);
        }

        jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    }

    @Override
    public FbJsonField getField (String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);

        // A null lookup means the key is not one of the five, so the base deserializer decides.
        if (field == null) {
           return super.getField(fieldName);
        }
        return field;
    }

    /**
     * Builds a fresh set on each call from the five keys, plus the base names when the base
     * returns a non-null set.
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


    /**
     * Records GraphQLDiscoveryCardItem as this deserializer's model class with the base.
     */
    public GraphQLDiscoveryCardItemDeserializer() {
        setModelClass(GraphQLDiscoveryCardItem.class);
    }
}
