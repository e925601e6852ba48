/*
 * Reads a FeedbackModel from JSON, mapping the key legacy_api_post_id onto the field
 * legacyApiPostId. The static block registers an instance with GlobalAutoGenDeserializerCache and
 * builds the read-only jsonFieldMap. getField looks keys up there before deferring to the parent,
 * and getJsonFields returns both key sets merged.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // getField("legacy_api_post_id") returns the mapped field. getField("legacyApiPostId")
        // finds no match here and goes to the parent, because the keys are JSON names, not field
        // names.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentKeys = FbJsonDeserializer.getJsonFields();
        // A null from the parent is skipped, so the smallest possible result is the single key
        // legacy_api_post_id.
        if (parentKeys != null) {
            jsonFields.addAll(parentKeys);
        }
        return jsonFields;
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer());
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            // The reflected name must match the model's field exactly; a mismatch makes
            // getDeclaredField throw and class initialization fail.
            jsonMap.put("legacy_api_post_id", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class.getDeclaredField("legacyApiPostId")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer() {
        init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class);
    }
}
