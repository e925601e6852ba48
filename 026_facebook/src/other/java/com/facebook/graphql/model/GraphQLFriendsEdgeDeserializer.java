/*
 * Maps the two JSON keys of a GraphQLFriendsEdge, cursor and node, to fields declared on
 * GeneratedGraphQLFriendsEdge, and registers an instance in GlobalAutoGenDeserializerCache on
 * class initialization. getField answers from this table before deferring to FbJsonDeserializer,
 * and getJsonFields merges both key sets.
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

public class GraphQLFriendsEdgeDeserializer extends FbJsonDeserializer {
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsEdge.class, new GraphQLFriendsEdgeDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFields = createJsonFields();

    private static Map<String, FbJsonField> createJsonFields() {
        try {
            // Built once at class initialization. A renamed field makes getDeclaredField throw,
            // and Throwables.propagate turns that into an unchecked exception, so the class fails
            // to initialize.
            Map<String, FbJsonField> map = Maps.newHashMap();
            map.put("cursor", FbJsonField.jsonField(GeneratedGraphQLFriendsEdge.class.getDeclaredField("cursor")));
            map.put("node", FbJsonField.jsonField(GeneratedGraphQLFriendsEdge.class.getDeclaredField("node")));
            return Collections.unmodifiableMap(map);
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFields.get(str);
        // Any key other than cursor or node goes to the base lookup.
        if (fbJsonField == null) {
            return super.getField(str);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFields.keySet());
        // From here on this local name hides the static jsonFields map, which is why the table's
        // keys are copied first.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLFriendsEdgeDeserializer() {
        init(GraphQLFriendsEdge.class);
    }
}
