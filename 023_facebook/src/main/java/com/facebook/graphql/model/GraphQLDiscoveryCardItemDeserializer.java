/*
 * Gives the shared FbJsonDeserializer a table from five JSON keys to fields of
 * GraphQLDiscoveryCardItem, registered in GlobalAutoGenDeserializerCache when the class loads.
 * Unlike the card deserializer, the fields are reflected from the model class itself, not from a
 * generated superclass.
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
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("id")));
            map.put("node", FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("node")));
            map.put("recommendation_reason", FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("recommendationReason")));
            map.put("subtitle", FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("subtitle")));
            // "url" is the one key whose field name differs. GraphQLDiscoveryCardItemSerializer
            // writes urlString back under the same key.
            map.put("url", FbJsonField.jsonField(GraphQLDiscoveryCardItem.class.getDeclaredField("urlString")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Keys outside the five entries fall through to the base deserializer.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // Merged into a fresh set; a null result from the base class adds nothing.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLDiscoveryCardItemDeserializer() {
        // init receives the same class the fields were reflected from.
        init(GraphQLDiscoveryCardItem.class);
    }
}
