/*
 * Maps the JSON keys of a curation flow step onto the model's Java fields for FbJsonDeserializer.
 * The static block builds a fixed table of five keys. getField looks keys up there before falling
 * back to the base class, and getJsonFields reports the union of both key sets. The table is built
 * once, at class initialization, and every instance shares it.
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

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only after class initialization. Keys are snake_case JSON names and values wrap the
     * camelCase fields, for example "action_path" maps to actionPath.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelDeserializer());
        // JSON key -> model field
        Map<String, FbJsonField> map;
        // getDeclaredField throws NoSuchFieldException if a model field is renamed.
        // Throwables.propagate rethrows it unchecked, and inside a static initializer that
        // surfaces as ExceptionInInitializerError and leaves the class unusable.
        try {
            map = Maps.newHashMap();
            map.put("undoable", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class.getDeclaredField("undoable")));
            map.put("action_path", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class.getDeclaredField("actionPath")));
            map.put("feedback_text", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class.getDeclaredField("feedbackText")));
            // The only entry here given a second class argument, ActionsModel.
            map.put("actions", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class.getDeclaredField("actions"), FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class));
            map.put("current_action", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class.getDeclaredField("currentAction")));
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Example: "undoable" is found in the table, while a key absent from it, such as
        // "__type__", goes to super.getField.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        if (fbJsonField == null) {
            return super.getField(fieldName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A fresh set is built on each call, so callers can change it without touching
        // jsonFieldMap; keys present in both sources appear once.
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelDeserializer() {
        init(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class);
    }
}
