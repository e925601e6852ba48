/*
 * Tells the shared JSON reader which fields of InferenceWithExplanationFragmentModel the JSON keys
 * fill. On class initialization it registers a new instance in GlobalAutoGenDeserializerCache,
 * then builds jsonFieldMap by reflecting three model fields. getField checks that map before
 * deferring to the base class, and getJsonFields combines both key sets.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer extends FbJsonDeserializer {
    /**
     * An unmodifiable view keyed by JSON name, built once in the static block.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class, new ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer());
        Map<String, FbJsonField> fieldMap;
        try {
            fieldMap = Maps.newHashMap();
            // The key "prompt_add_to_category" maps to the Java field promptAddToCategory, the
            // same pairing the serializer uses in the other direction.
            fieldMap.put("prompt_add_to_category", FbJsonField.jsonField(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getDeclaredField("promptAddToCategory")));
            fieldMap.put("explanation", FbJsonField.jsonField(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getDeclaredField("explanation")));
            fieldMap.put("page", FbJsonField.jsonField(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getDeclaredField("page")));
        } catch (Exception e) {
            // A renamed or missing field makes getDeclaredField throw. The exception is rethrown
            // unchecked, which fails class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        // For example, "page" resolves to the page field; a key not in the map returns whatever
        // super.getField gives.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Each call builds a new set from the three keys here plus the base class's keys, skipping the
     * latter when they are null.
     */
    public static Set<String> getJsonFields() {
        Set fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer() {
        // Hands the model class to the base class's init, which associates this deserializer with
        // InferenceWithExplanationFragmentModel.
        init(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class);
    }
}
