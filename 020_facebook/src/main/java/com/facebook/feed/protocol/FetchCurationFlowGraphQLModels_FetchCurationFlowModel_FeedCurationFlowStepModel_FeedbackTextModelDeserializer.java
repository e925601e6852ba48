/*
 * Maps the JSON key "text" of the step's feedback text onto the FeedbackTextModel text field for
 * FbJsonDeserializer. The static initializer registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the one-entry table. getField checks the table
 * before the base class, and getJsonFields joins its key with the base class set.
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

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_FeedbackTextModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_FeedbackTextModelDeserializer());
        // JSON key -> model field
        Map<String, FbJsonField> map;
        // A missing text field makes getDeclaredField throw, and Throwables.propagate rethrows it
        // unchecked, so class initialization fails.
        try {
            map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel.class.getDeclaredField("text")));
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
        // A read-only view whose backing map is local to this block, so the table is fixed once
        // assigned.
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // A null result means the key is not "text", and the base class decides.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        if (fbJsonField == null) {
            return super.getField(fieldName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A new set is built on each call; if the base set also contains "text", the result still
        // holds it only once.
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_FeedbackTextModelDeserializer() {
        init(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel.class);
    }
}
