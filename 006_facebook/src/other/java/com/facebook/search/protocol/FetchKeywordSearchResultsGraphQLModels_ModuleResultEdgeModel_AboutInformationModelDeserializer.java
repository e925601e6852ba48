/*
 * Reads the about-information model from JSON, whose only key is text. When this class is
 * initialized it builds that one-entry table and registers an instance in the global deserializer
 * cache. getField looks up the table first and otherwise asks the base deserializer, and
 * getJsonFields merges both key sets into a new set.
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

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    static {
        // Happens once, at class initialization, before the table below is assigned.
        GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // If the model lacks a declared text field, getDeclaredField throws and the catch
            // rethrows unchecked, failing initialization.
            map.put("text", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class.getDeclaredField("text")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Read-only so the public table cannot be altered by callers.
        FIELDS = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = FIELDS.get(str);
        // Any key other than "text" goes to the base class.
        return fbJsonField != null ? fbJsonField : super.getField(str);
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(FIELDS.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // Guards against a null base set; callers get their own new set each time.
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer() {
        init(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class);
    }
}
