/*
 * Reads a module result edge from JSON by binding four JSON keys to declared fields of the edge
 * model. When this class is initialized it fills the key table and registers an instance in the
 * global deserializer cache. getField checks that table before the base deserializer, and
 * getJsonFields returns a new set merging the keys of both.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        // Registration happens once, during class initialization, ahead of building the key table.
        GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Each snake_case key maps to its camelCase field, for example external_uri to
            // externalUri; only node keeps the same name.
            map.put("external_uri", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("externalUri")));
            map.put("about_information", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("aboutInformation")));
            map.put("result_decoration", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("resultDecoration")));
            map.put("node", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("node")));
        } catch (Exception e) {
            // A renamed or missing field makes getDeclaredField throw, and this rethrows unchecked
            // so class initialization fails.
            throw Throwables.propagate(e);
        }
        // Read-only because the public table is shared by every lookup.
        FIELDS = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = FIELDS.get(str);
        // A key absent from the table is resolved by the base class.
        return fbJsonField != null ? fbJsonField : super.getField(str);
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // Merges the base set only when it is not null; each call builds a new set.
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer() {
        init(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class);
    }
}
