/*
 * Maps the lone JSON key "negative_feedback_action_type" onto the current-action model's
 * negativeFeedbackActionType field for FbJsonDeserializer. The mapping is built once in the static
 * initializer and held in an unmodifiable public map. getField checks it before the base class,
 * and getJsonFields merges its key with the base class set.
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

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_CurrentActionModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration with GlobalAutoGenDeserializerCache keys this deserializer by
        // CurrentActionModel.
        GlobalAutoGenDeserializerCache.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_CurrentActionModelDeserializer());
        // JSON key -> model field
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The same JSON key appears in the actions table; each table resolves it against its
            // own model class.
            map.put("negative_feedback_action_type", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel.class.getDeclaredField("negativeFeedbackActionType")));
        } catch (Exception exception) {
            // Any reflection failure aborts class initialization through an unchecked exception.
            throw Throwables.propagate(exception);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Example: "negative_feedback_action_type" returns the entry built above, while "id" goes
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
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_CurrentActionModelDeserializer() {
        // Passes the model class to the inherited init; every instance reads the same shared
        // table.
        init(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel.class);
    }
}
