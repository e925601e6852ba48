/*
 * Lets FbJsonDeserializer map the four JSON keys of an action entry onto the model's Java fields:
 * id, negative_feedback_action_type, target_entity_type and title. The table is built once in the
 * static initializer and then shared read-only. getField consults it first and defers to the base
 * class for other keys, and getJsonFields merges both key sets into a new set.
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

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registers an instance with GlobalAutoGenDeserializerCache keyed by ActionsModel, before
        // jsonFieldMap is assigned.
        GlobalAutoGenDeserializerCache.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelDeserializer());
        // JSON key -> model field
        Map<String, FbJsonField> map;
        // If any named field is missing from the model, the reflection error is rethrown unchecked
        // and the class fails to initialize.
        try {
            map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class.getDeclaredField("id")));
            // JSON names are snake_case while the Java fields are camelCase, so each entry names
            // both explicitly.
            map.put("negative_feedback_action_type", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class.getDeclaredField("negativeFeedbackActionType")));
            map.put("target_entity_type", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class.getDeclaredField("targetEntityType")));
            map.put("title", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class.getDeclaredField("title")));
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // A null lookup result means the key is not one of the four; for example, "name" would go
        // to super.getField.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        if (fbJsonField == null) {
            return super.getField(fieldName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        // Called on the base class explicitly; its result may be null, and a null result is
        // skipped.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelDeserializer() {
        // Hands the model class to the inherited init.
        init(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class);
    }
}
