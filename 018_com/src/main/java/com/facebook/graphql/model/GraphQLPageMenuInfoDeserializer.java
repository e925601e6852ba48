/*
 * Maps the JSON key url onto the model's urlString field by reflection, and registers an instance
 * in the global deserializer cache when the class initializes. getField checks this map before
 * falling back to the base class.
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

public class GraphQLPageMenuInfoDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Own keys win; any name not in the map is resolved by the base deserializer.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    /**
     * Returns a new mutable set on each call, holding this class's JSON keys plus the base class's
     * set when that is non-null.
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
        GlobalAutoGenDeserializerCache.register(GraphQLPageMenuInfo.class, new GraphQLPageMenuInfoDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField needs the Java field name, not the JSON key. Renaming urlString
            // makes this throw, and propagate turns the error into an unchecked exception that
            // fails class initialization.
            map.put("url", FbJsonField.jsonField(GraphQLPageMenuInfo.class.getDeclaredField("urlString")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public GraphQLPageMenuInfoDeserializer() {
        init(GraphQLPageMenuInfo.class);
    }
}
