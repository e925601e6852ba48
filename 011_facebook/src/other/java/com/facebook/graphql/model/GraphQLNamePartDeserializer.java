/*
 * Maps the length, offset and part keys of a name part onto same-named fields of its generated
 * base, resolved once when the class loads. Lookups check this table before the base deserializer.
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

public class GraphQLNamePartDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            // Each key names a declared field. If the base class lacks any of the three, loading
            // this class fails with the propagated exception.
            map.put("length", FbJsonField.jsonField(GeneratedGraphQLNamePart.class.getDeclaredField("length")));
            map.put("offset", FbJsonField.jsonField(GeneratedGraphQLNamePart.class.getDeclaredField("offset")));
            map.put("part", FbJsonField.jsonField(GeneratedGraphQLNamePart.class.getDeclaredField("part")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns {"length", "offset", "part"} merged with the base keys in a new set; a key present
     * in both appears once.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLNamePartDeserializer() {
        init(GraphQLNamePart.class);
    }
}
