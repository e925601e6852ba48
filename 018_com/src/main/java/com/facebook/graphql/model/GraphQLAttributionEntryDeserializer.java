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

/**
 * Lets the shared JSON deserializer fill a GraphQLAttributionEntry by mapping its two JSON keys,
 * attribution and source, to same-named reflected fields. Loading the class registers an instance
 * in the global cache and builds a read-only table, which getField checks before deferring to the
 * superclass.
 */
public class GraphQLAttributionEntryDeserializer extends FbJsonDeserializer {

    static {
        // Static blocks run in order, so this registration happens before jsonFieldMap is
        // assigned.
        GlobalAutoGenDeserializerCache.register(GraphQLAttributionEntry.class,
                new GraphQLAttributionEntryDeserializer());
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = jsonFieldMap.get(name);
        return (field != null) ? field : super.getField(name);
    }
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> jsonMap = null;
        try {
            jsonMap = Maps.newHashMap();
            jsonMap.put("attribution", FbJsonField.jsonField(
                            GraphQLAttributionEntry.class.getDeclaredField("attribution")));
            jsonMap.put("source", FbJsonField.jsonField(
                            GraphQLAttributionEntry.class.getDeclaredField("source")));
        } catch (Exception e) {
            // A renamed or missing model field makes class initialization fail instead of leaving
            // a partial table.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    }

    /**
     * Each call returns a new set holding the union of local and superclass keys, skipping a null
     * superclass set.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            jsonFields.addAll(superFields);
        }
        return jsonFields;
    }

    public GraphQLAttributionEntryDeserializer() {
        this.init(GraphQLAttributionEntry.class);
    }
}
