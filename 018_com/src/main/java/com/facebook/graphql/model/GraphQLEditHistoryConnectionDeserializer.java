/*
 * This deserializer maps the JSON keys "count" and "nodes" for GraphQLEditHistoryConnection. It
 * registers under that class in GlobalAutoGenDeserializerCache but takes its reflected fields from
 * GeneratedGraphQLEditHistoryConnection, and getField checks the local map before the parent.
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

public class GraphQLEditHistoryConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;
    
    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField result = fieldMap.get(fieldName);
        // Any key other than "count" or "nodes" is resolved by FbJsonDeserializer.
        return result != null ? result : super.getField(fieldName);
    }
    
    public static Set<String> getJsonFields() {
        // Returns a new set that joins the local keys with any inherited keys, leaving fieldMap
        // unchanged.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }
    
    public GraphQLEditHistoryConnectionDeserializer() {
        init(GraphQLEditHistoryConnection.class);
    }
    
    static {
        // The instance is registered before fieldMap is assigned later in this same static block.
        GlobalAutoGenDeserializerCache.register(GraphQLEditHistoryConnection.class, new GraphQLEditHistoryConnectionDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            fields.put("count", FbJsonField.jsonField(GeneratedGraphQLEditHistoryConnection.class.getDeclaredField("count")));
            // Unlike the count field, nodes passes GraphQLEditAction as a second argument, which
            // matches the element type of that list.
            fields.put("nodes", FbJsonField.jsonField(GeneratedGraphQLEditHistoryConnection.class.getDeclaredField("nodes"), GraphQLEditAction.class));
            fieldMap = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            // If either field cannot be found, the exception is rethrown unchecked and class
            // initialization fails.
            throw Throwables.propagate(e);
        }
    }
}
