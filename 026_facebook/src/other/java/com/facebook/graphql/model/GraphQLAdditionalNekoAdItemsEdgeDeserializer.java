/*
 * Supplies the JSON field lookup for GraphQLAdditionalNekoAdItemsEdge and binds its one key, node,
 * to the reflected node field of GeneratedGraphQLAdditionalNekoAdItemsEdge. At class load the
 * static block passes a new instance to GlobalAutoGenDeserializerCache.register and then builds
 * fieldMap. getField checks that map first and defers other names to FbJsonDeserializer, and
 * getJsonFields returns a fresh set of this map's keys plus the base set.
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

public class GraphQLAdditionalNekoAdItemsEdgeDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLAdditionalNekoAdItemsEdge.class, new GraphQLAdditionalNekoAdItemsEdgeDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField finds only fields declared on
            // GeneratedGraphQLAdditionalNekoAdItemsEdge itself, not ones it inherits.
            map.put("node", FbJsonField.jsonField(GeneratedGraphQLAdditionalNekoAdItemsEdge.class.getDeclaredField("node")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Read-only wrapper, since the map is public and shared by every instance.
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = fieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A new set is made on each call, so callers may change it without touching fieldMap.
        Set<String> set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLAdditionalNekoAdItemsEdgeDeserializer() {
        init(GraphQLAdditionalNekoAdItemsEdge.class);
    }
}
