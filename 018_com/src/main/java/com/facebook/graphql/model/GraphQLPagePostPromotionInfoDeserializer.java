/*
 * Maps the JSON keys status, stop_time and targeting_description onto the promotion-info fields by
 * reflection, and registers an instance in the global deserializer cache when the class
 * initializes. The JSON keys use snake case while two of the Java fields do not, so the map, not
 * the names, links them.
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

public class GraphQLPagePostPromotionInfoDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Own keys win; unknown names fall through to the base class lookup.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    /**
     * Builds a fresh mutable set on each call, merging this class's keys with the base set when
     * that is non-null.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLPagePostPromotionInfo.class, new GraphQLPagePostPromotionInfoDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("status", FbJsonField.jsonField(GraphQLPagePostPromotionInfo.class.getDeclaredField("status")));
            // The key stop_time points at the field stopTime. The string passed to
            // getDeclaredField must follow any rename of the field, or class initialization fails
            // with the propagated exception.
            map.put("stop_time", FbJsonField.jsonField(GraphQLPagePostPromotionInfo.class.getDeclaredField("stopTime")));
            map.put("targeting_description", FbJsonField.jsonField(GraphQLPagePostPromotionInfo.class.getDeclaredField("targetingDescription")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public GraphQLPagePostPromotionInfoDeserializer() {
        init(GraphQLPagePostPromotionInfo.class);
    }
}
