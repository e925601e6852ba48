/*
 * Maps the text, locale and parts keys of a name to fields on its generated base, so a JSON name
 * object can fill the name model bound to this deserializer by annotation. The table is reflected
 * once at class load. Lookups and the key listing combine it with the base deserializer's.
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

public class GraphQLNameDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(GeneratedGraphQLName.class.getDeclaredField("text")));
            map.put("locale", FbJsonField.jsonField(GeneratedGraphQLName.class.getDeclaredField("locale")));
            map.put("parts", FbJsonField.jsonField(GeneratedGraphQLName.class.getDeclaredField("parts")));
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
     * Returns {"text", "locale", "parts"} merged with the base keys in a new set, skipping a null
     * base set.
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

    /**
     * Registers GraphQLName, not the generated base, as the target, while the table above points
     * at fields declared on the base.
     */
    public GraphQLNameDeserializer() {
        init(GraphQLName.class);
    }
}
