/*
 * Describes how JSON for the feedback part of the unlike-mutation fragment is read into its model.
 * Class initialization registers one instance in the global deserializer cache and fills an
 * unmodifiable table from the keys id, legacy_api_post_id, does_viewer_like and likers to
 * reflected fields. getField answers from the table and leaves other names to the base class, and
 * getJsonFields unites the table's keys with the base's.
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

public class LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class, new LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelDeserializer());

        try {
            // JSON key -> model field
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            jsonMap.put("id", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("id")));
            // The JSON key is snake case while the field is camel case, so each entry pairs a key
            // with an explicit field name, for instance "legacy_api_post_id" with legacyApiPostId.
            jsonMap.put("legacy_api_post_id", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("legacyApiPostId")));
            jsonMap.put("does_viewer_like", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("doesViewerLike")));
            jsonMap.put("likers", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("likers")));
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
        Set<String> results = Sets.newHashSet();
        results.addAll(jsonFieldMap.keySet());

        // The base set is added only when it is non-null. The result is a new set, so changing it
        // leaves jsonFieldMap untouched.
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            results.addAll(superFields);
        }

        return results;
    }

    public LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelDeserializer() {
        init(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class);
    }
}
