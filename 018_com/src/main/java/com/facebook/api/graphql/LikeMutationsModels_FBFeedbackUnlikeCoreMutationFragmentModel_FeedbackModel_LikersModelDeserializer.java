/*
 * Reads the likers part of the unlike-mutation feedback, whose one mapped JSON key is "count".
 * Class initialization registers one instance in the global deserializer cache and builds an
 * unmodifiable single-entry table. getField returns that entry for "count" and defers other names
 * to the base class. getJsonFields returns "count" plus any names the base reports.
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

public class LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModel_LikersModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel.class, new LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModel_LikersModelDeserializer());

        try {
            // JSON key -> model field
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // The count field is resolved once, when the class is initialized. If it is missing,
            // propagate rethrows the reflection error unchecked and class initialization fails.
            jsonMap.put("count", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel.class.getDeclaredField("count")));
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

        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        // Each call returns a new set seeded with "count". Base names are merged in only when the
        // base set is non-null, and duplicates collapse.
        Set<String> results = Sets.newHashSet();
        results.addAll(jsonFieldMap.keySet());

        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            results.addAll(superFields);
        }

        return results;
    }

    public LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModel_LikersModelDeserializer() {
        init(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel.class);
    }
}
