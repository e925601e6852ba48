/*
 * Maps the JSON keys of the like-mutation fragment model to its reflected fields so the shared
 * deserializer base can fill it. When the class is initialized, a static block registers one
 * instance in the global deserializer cache and builds an unmodifiable key-to-field table.
 * getField consults that table before the base class, and getJsonFields reports the table's keys
 * together with the base's.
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

public class LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel.class, new LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModelDeserializer());

        try {
            // JSON key -> model field
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // The single key "feedback" binds to the declared field of the same name.
            // getDeclaredField throws if that field is renamed, and propagate rethrows the error
            // unchecked, so class initialization fails instead of leaving the table unset.
            jsonMap.put("feedback", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel.class.getDeclaredField("feedback")));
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

        // Any name other than "feedback" is left to the base class lookup.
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

    public LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModelDeserializer() {
        init(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel.class);
    }
}
