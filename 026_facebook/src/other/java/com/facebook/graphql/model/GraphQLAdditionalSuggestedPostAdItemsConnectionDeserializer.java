/*
 * Supplies the JSON field lookup for GraphQLAdditionalSuggestedPostAdItemsConnection, binding
 * edges and page_info to fields declared on
 * GeneratedGraphQLAdditionalSuggestedPostAdItemsConnection. At class load the static block passes
 * a new instance to GlobalAutoGenDeserializerCache.register, then builds fieldMap by reflection.
 * getField prefers fieldMap and falls back to FbJsonDeserializer, and getJsonFields merges both
 * name sets.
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

public class GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLAdditionalSuggestedPostAdItemsConnection.class, new GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("edges", FbJsonField.jsonField(GeneratedGraphQLAdditionalSuggestedPostAdItemsConnection.class.getDeclaredField("edges")));
            // The snake_case key page_info maps to the camelCase field pageInfo, while edges
            // matches its field name.
            map.put("page_info", FbJsonField.jsonField(GeneratedGraphQLAdditionalSuggestedPostAdItemsConnection.class.getDeclaredField("pageInfo")));
        } catch (Exception e) {
            // A missing field aborts class initialization with an unchecked exception rather than
            // leaving fieldMap unassigned.
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = fieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // Guards against a null base set; with an empty base set the result is just edges and
        // page_info.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer() {
        init(GraphQLAdditionalSuggestedPostAdItemsConnection.class);
    }
}
