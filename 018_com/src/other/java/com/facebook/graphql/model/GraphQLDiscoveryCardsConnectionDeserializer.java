/*
 * This deserializer maps the single JSON key "nodes" onto the nodes field of
 * GraphQLDiscoveryCardsConnection. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds an unmodifiable map from key to field, and getField
 * checks that map before asking the parent.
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

public class GraphQLDiscoveryCardsConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;
    
    @Override
    public FbJsonField getField(String str) {
        FbJsonField result = (FbJsonField) fieldMap.get(str);
        // Every key except "nodes" falls back to FbJsonDeserializer's lookup.
        return result != null ? result : super.getField(str);
    }
    
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        // The result is a new set holding "nodes" plus any non-null inherited keys.
        fields.addAll(fieldMap.keySet());
        Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }
    
    public GraphQLDiscoveryCardsConnectionDeserializer() {
        // Sets GraphQLDiscoveryCardsConnection as the class that this deserializer builds.
        setTargetClass(GraphQLDiscoveryCardsConnection.class);
    }
    
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryCardsConnection.class, new GraphQLDiscoveryCardsConnectionDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            // GraphQLDiscoveryCard is passed as a second argument together with the list field,
            // which matches the list's element type.
            fields.put("nodes", FbJsonField.jsonField(GraphQLDiscoveryCardsConnection.class.getDeclaredField("nodes"), GraphQLDiscoveryCard.class));
            fieldMap = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            // If the declared field cannot be found, the exception is rethrown unchecked and
            // initialization of this class stops.
            throw Throwables.propagate(e);
        }
    }
}
