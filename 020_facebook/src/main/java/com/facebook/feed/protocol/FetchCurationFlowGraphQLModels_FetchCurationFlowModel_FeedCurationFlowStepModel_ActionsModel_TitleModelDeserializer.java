/*
 * Maps the single JSON key "text" of an action title onto the title model's text field for
 * FbJsonDeserializer. The one-entry table is filled once in the static initializer, and getField
 * prefers it over the base class lookup. getJsonFields returns a new set that joins this key with
 * whatever the base class reports.
 */
package com.facebook.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModel_TitleModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance is registered before the table below is built.
        GlobalAutoGenDeserializerCache.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModel_TitleModelDeserializer());
        // JSON key -> model field
        Map<String, FbJsonField> map;
        // A NoSuchFieldException from getDeclaredField is rethrown unchecked by
        // Throwables.propagate, so a renamed field stops class initialization.
        try {
            map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel.class.getDeclaredField("text")));
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
        // Wrapped read-only, and the backing map never leaves this block, so the shared public
        // table cannot change after initialization.
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Only "text" matches here. Every other key falls through to super.getField, even one
        // differing only in case, such as "Text".
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        if (fbJsonField == null) {
            return super.getField(fieldName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        // The base set may be null, in which case it is skipped; when it is non-null, the result
        // holds "text" plus its keys.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModel_TitleModelDeserializer() {
        init(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel.class);
    }
}
