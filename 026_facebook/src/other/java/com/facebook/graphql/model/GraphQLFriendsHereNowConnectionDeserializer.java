/*
 * Maps the single JSON key of a GraphQLFriendsHereNowConnection, nodes, to the nodes field
 * declared on GeneratedGraphQLFriendsHereNowConnection. It registers an instance in
 * GlobalAutoGenDeserializerCache when the class is initialized. The constructor's init call binds
 * it to the concrete class, while getField and getJsonFields layer this table over
 * FbJsonDeserializer's.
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

public class GraphQLFriendsHereNowConnectionDeserializer extends FbJsonDeserializer {
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsHereNowConnection.class, new GraphQLFriendsHereNowConnectionDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFields = createJsonFields();

    private static Map<String, FbJsonField> createJsonFields() {
        try {
            Map<String, FbJsonField> map = Maps.newHashMap();
            map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsHereNowConnection.class.getDeclaredField("nodes")));
            // Made unmodifiable because the map is public and static, so callers cannot add keys
            // to it.
            return Collections.unmodifiableMap(map);
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFields.get(str);
        if (fbJsonField == null) {
            return super.getField(str);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Returns a fresh union, for example nodes plus whatever the base reports; a null base set
        // adds nothing.
        Set set = Sets.newHashSet();
        set.addAll(jsonFields.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLFriendsHereNowConnectionDeserializer() {
        init(GraphQLFriendsHereNowConnection.class);
    }
}
