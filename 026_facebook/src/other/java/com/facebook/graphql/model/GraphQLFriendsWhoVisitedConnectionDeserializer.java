/*
 * Maps the two JSON keys of a friends-who-visited connection, count and nodes, onto fields
 * declared in GeneratedGraphQLFriendsWhoVisitedConnection. A static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds an unmodifiable key-to-field table by reflection.
 * getField checks that table before the parent class, and getJsonFields returns a new set holding
 * both key sets.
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

public class GraphQLFriendsWhoVisitedConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;
    static {
        // Registration happens before jsonFields is assigned. This is fine only because the
        // constructor calls init and does not read the table.
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsWhoVisitedConnection.class, new GraphQLFriendsWhoVisitedConnectionDeserializer());
        try {
            Map<String, FbJsonField> fields = Maps.newHashMap();
            // A field renamed in the generated class makes getDeclaredField throw, and class
            // initialisation then fails through Throwables.propagate.
            fields.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoVisitedConnection.class.getDeclaredField("count")));
            fields.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoVisitedConnection.class.getDeclaredField("nodes")));
            jsonFields = Collections.unmodifiableMap(fields);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonKeyName) {
        FbJsonField field = jsonFields.get(jsonKeyName);
        // Any key other than count or nodes is resolved by the parent deserializer.
        if (field == null) {
            return super.getField(jsonKeyName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFields.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public GraphQLFriendsWhoVisitedConnectionDeserializer() {
        init(GraphQLFriendsWhoVisitedConnection.class);
    }
}
