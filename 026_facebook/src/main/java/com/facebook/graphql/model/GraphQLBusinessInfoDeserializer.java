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

public class GraphQLBusinessInfoDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLBusinessInfo.class, new GraphQLBusinessInfoDeserializer());
        try {
            Map<String, FbJsonField> fieldMap = Maps.newHashMap();
            // Each JSON key is bound to a field declared on GraphQLBusinessInfo. If that
            // field is renamed, getDeclaredField throws, and class initialization fails through
            // the rethrow below.
            fieldMap.put("label", FbJsonField.jsonField(GraphQLBusinessInfo.class.getDeclaredField("label")));
            fieldMap.put("type", FbJsonField.jsonField(GraphQLBusinessInfo.class.getDeclaredField("type")));
            fieldMap.put("value", FbJsonField.jsonField(GraphQLBusinessInfo.class.getDeclaredField("value")));
            // The map is wrapped read-only, and the mutable original stays local, so the key set
            // is fixed once class initialization succeeds.
            jsonFieldMap = Collections.unmodifiableMap(fieldMap);
        } catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // A null lookup means the key is not one of label, type or value, so for example "foo" is
        // resolved by FbJsonDeserializer instead.
        return field != null ? field : super.getField(fieldName);
    }

    /**
     * Builds a new HashSet on each call, so callers may change the result without affecting
     * jsonFieldMap.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // The base class may return null, and in that case only the three local keys are returned.
        if (superFields != null) {
            jsonFields.addAll(superFields);
        }
        return jsonFields;
    }

    public GraphQLBusinessInfoDeserializer() {
        init(GraphQLBusinessInfo.class);
    }
}
