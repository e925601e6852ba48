/*
 * Describes how JSON for the feedback part of the like-mutation fragment is read into its model's
 * fields. Class initialization registers one instance in the global deserializer cache and fills
 * an unmodifiable table from four JSON keys to reflected fields. getField answers from that table
 * and defers any other name to the base class, while getJsonFields merges the table's keys with
 * the base's set.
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

public class LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class, new LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModelDeserializer());

        try {
            // JSON key -> model field
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            jsonMap.put("id", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("id")));
            // JSON keys are snake case and need not match the Java name: "legacy_api_post_id"
            // binds to legacyApiPostId and "does_viewer_like" binds to doesViewerLike.
            jsonMap.put("legacy_api_post_id", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("legacyApiPostId")));
            jsonMap.put("does_viewer_like", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("doesViewerLike")));
            jsonMap.put("likers", FbJsonField.jsonField(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class.getDeclaredField("likers")));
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

        // Names outside the four keys miss the table and go to the base class lookup.
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        // A fresh set is built on each call, so callers may change it without touching the
        // unmodifiable table, and a key shared with the base set appears once.
        Set<String> results = Sets.newHashSet();
        results.addAll(jsonFieldMap.keySet());

        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            results.addAll(superFields);
        }

        return results;
    }

    public LikeMutationsModels_FBFeedbackLikeCoreMutationFragmentModel_FeedbackModelDeserializer() {
        init(LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel.class);
    }
}
