/*
 * Binds the JSON keys of a byline fragment to fields of GraphQLBylineFragment, and registers a
 * deserializer in the global cache when the class is initialized. Key lookups try the local map
 * before falling back to the base class, and the reported key set merges the local keys with the
 * inherited ones.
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

public class GraphQLBylineFragmentDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLBylineFragment.class, new GraphQLBylineFragmentDeserializer());
        try {
            Map<String, FbJsonField> fieldMap = Maps.newHashMap();
            // The JSON name is snake case but the Java field is conciseText, so a mistyped field
            // name here fails class initialization, not parsing.
            fieldMap.put("concise_text", FbJsonField.jsonField(GraphQLBylineFragment.class.getDeclaredField("conciseText")));
            fieldMap.put("icon", FbJsonField.jsonField(GraphQLBylineFragment.class.getDeclaredField("icon")));
            fieldMap.put("text", FbJsonField.jsonField(GraphQLBylineFragment.class.getDeclaredField("text")));
            jsonFieldMap = Collections.unmodifiableMap(fieldMap);
        } catch (Exception ex) {
            // A missing field surfaces as an unchecked exception, so the class cannot finish
            // initializing.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // Keys outside concise_text, icon and text are handed to FbJsonDeserializer.
        return field != null ? field : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        // A null result from the base class adds nothing, leaving just the three local keys.
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            jsonFields.addAll(superFields);
        }
        return jsonFields;
    }

    public GraphQLBylineFragmentDeserializer() {
        init(GraphQLBylineFragment.class);
    }
}
