/*
 * Maps the id, dark_icon and url keys of a multi-background icon to fields on its generated base
 * class. getField consults the frozen table first, and getJsonFields merges its keys with the base
 * class's. The constructor hands the concrete icon class to init.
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

public class GraphQLMultiBackgroundIconDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GeneratedGraphQLMultiBackgroundIcon.class.getDeclaredField("id")));
            // dark_icon fills darkIcon and url fills urlString; JSON must use the keys, not the
            // Java names.
            map.put("dark_icon", FbJsonField.jsonField(GeneratedGraphQLMultiBackgroundIcon.class.getDeclaredField("darkIcon")));
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLMultiBackgroundIcon.class.getDeclaredField("urlString")));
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

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // The base set may be null, hence the check before merging.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLMultiBackgroundIconDeserializer() {
        init(GraphQLMultiBackgroundIcon.class);
    }
}
