/*
 * Supplies the field lookup used to read GraphQLAggregatedEntitiesAtRange from JSON, binding four
 * JSON keys to fields declared on GeneratedGraphQLAggregatedEntitiesAtRange through reflection.
 * The static block runs once per class load: it passes a new instance to
 * GlobalAutoGenDeserializerCache.register and then fills fieldMap. getField consults fieldMap
 * first and defers unknown names to FbJsonDeserializer, and getJsonFields reports the union of
 * both name sets.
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

public class GraphQLAggregatedEntitiesAtRangeDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLAggregatedEntitiesAtRange.class, new GraphQLAggregatedEntitiesAtRangeDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("count", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("count")));
            map.put("length", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("length")));
            map.put("offset", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("offset")));
            // The JSON key sample_entities maps to the Java field sampleEntities; the other three
            // keys match their field names exactly.
            map.put("sample_entities", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("sampleEntities")));
        } catch (Exception e) {
            // A renamed or removed field raises a checked NoSuchFieldException, which is rethrown
            // unchecked so class initialization fails outright.
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        // The base set may be null, so it is merged only when present.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLAggregatedEntitiesAtRangeDeserializer() {
        init(GraphQLAggregatedEntitiesAtRange.class);
    }
}
