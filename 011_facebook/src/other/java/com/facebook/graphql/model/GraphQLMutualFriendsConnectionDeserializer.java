/*
 * Gives the deserializer for a mutual-friends connection its two keys, count and nodes, both
 * mapped to same-named fields declared on the generated base class. Other keys are looked up in
 * the base deserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLMutualFriendsConnectionDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            // The names match exactly here, so no key translation happens.
            map.put("count", FbJsonField.jsonField(GeneratedGraphQLMutualFriendsConnection.class.getDeclaredField("count")));
            map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLMutualFriendsConnection.class.getDeclaredField("nodes")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        // Example: getField("count") returns the local entry, while any other key returns whatever
        // the base class gives for it.
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLMutualFriendsConnectionDeserializer() {
        init(GraphQLMutualFriendsConnection.class);
    }
}
