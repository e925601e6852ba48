/*
 * Maps the JSON keys of the unlike-mutation fragment model to its reflected fields for the shared
 * deserializer base. A static block registers one instance in the global deserializer cache, then
 * builds an unmodifiable table holding only "feedback". getField checks that table before the base
 * class, and getJsonFields returns its keys merged with the base set.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel.class, new LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelDeserializer());

        try {
            // JSON key -> model field
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // getDeclaredField fails if the model lacks a field named feedback. propagate rethrows
            // that error unchecked, so the class fails to initialize rather than running with an
            // incomplete table.
            jsonMap.put("feedback", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel.class.getDeclaredField("feedback")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        if (field != null) {
            return field;
        }

        // Any name other than "feedback" is resolved by the base class.
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> results = Sets.newHashSet();
        results.addAll(jsonFieldMap.keySet());

        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            results.addAll(superFields);
        }

        return results;
    }

    public LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelDeserializer() {
        init(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel.class);
    }
}
