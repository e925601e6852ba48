/*
 * This deserializer maps JSON keys to GraphQLEditAction fields by reflection. Its static block
 * registers an instance in GlobalAutoGenDeserializerCache and builds an unmodifiable map from key
 * to field, and getField checks that map before falling back to the parent's lookup.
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

public class GraphQLEditActionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;
    
    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField result = fieldMap.get(fieldName);
        // For example, "url" resolves here to the urlString field, while a key missing from
        // fieldMap is passed on to FbJsonDeserializer.
        return result != null ? result : super.getField(fieldName);
    }
    
    public static Set<String> getJsonFields() {
        // A new set is built on every call, so a caller can change the result without affecting
        // fieldMap.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
        // The inherited set is merged only when it is not null; otherwise the result holds just
        // this class's four keys.
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }
    
    public GraphQLEditActionDeserializer() {
        init(GraphQLEditAction.class);
    }
    
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLEditAction.class, new GraphQLEditActionDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            fields.put("id", FbJsonField.jsonField(GraphQLEditAction.class.getDeclaredField("id")));
            fields.put("message", FbJsonField.jsonField(GraphQLEditAction.class.getDeclaredField("message")));
            fields.put("time", FbJsonField.jsonField(GraphQLEditAction.class.getDeclaredField("time")));
            // The JSON key "url" differs from the Java field name, so getDeclaredField has to be
            // given urlString.
            fields.put("url", FbJsonField.jsonField(GraphQLEditAction.class.getDeclaredField("urlString")));
            fieldMap = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            // A missing declared field is rethrown unchecked, which makes initialization of this
            // class fail.
            throw Throwables.propagate(e);
        }
    }
}
