/*
 * Provides the JSON field table for GraphQLViewerAdAccountsConnection. Loading the class registers
 * one deserializer instance in the global cache and builds an unmodifiable map from the key
 * "nodes" to the reflected private field, with GraphQLAdAccount as its element type. getField
 * checks this map before the parent deserializer, and getJsonFields merges these keys with the
 * parent's set.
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

public class GraphQLViewerAdAccountsConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration happens before jsonFieldMap is assigned, so the cached instance exists
        // before the map does.
        GlobalAutoGenDeserializerCache.register(GraphQLViewerAdAccountsConnection.class, new GraphQLViewerAdAccountsConnectionDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The field is found by its Java name through reflection, so renaming the nodes field
            // breaks this lookup when the class loads.
            map.put("nodes", FbJsonField.jsonField(GraphQLViewerAdAccountsConnection.class.getDeclaredField("nodes"), GraphQLAdAccount.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Guava's propagate rethrows unchecked exceptions as they are and wraps checked ones
            // such as NoSuchFieldException in a RuntimeException, which fails the class's static
            // initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Keys not in this class's map, such as any the parent defines, are resolved by the parent
        // deserializer.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // This calls the parent's static method; a null result is skipped, leaving only this
        // class's keys.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLViewerAdAccountsConnectionDeserializer() {
        // init receives the model class this deserializer builds.
        init(GraphQLViewerAdAccountsConnection.class);
    }
}
