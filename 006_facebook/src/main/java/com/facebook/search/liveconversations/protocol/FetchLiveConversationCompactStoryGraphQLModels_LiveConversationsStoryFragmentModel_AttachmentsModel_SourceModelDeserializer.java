/*
 * Reads an attachment's SourceModel from a JSON object whose one mapped key is text. Initializing
 * the class registers an instance with GlobalAutoGenDeserializerCache and builds jsonFieldMap from
 * the model's declared text field. getField checks that map before the parent, and getJsonFields
 * joins the two key sets.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared by all instances; after the static block it holds exactly one entry, text.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentKeys = FbJsonDeserializer.getJsonFields();
        if (parentKeys != null) {
            jsonFields.addAll(parentKeys);
        }
        return jsonFields;
    }

    static {
        // Registration comes first, while jsonFieldMap is still unassigned; the map is set only
        // once the try block succeeds.
        GlobalAutoGenDeserializerCache.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer());
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            jsonMap.put("text", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class.getDeclaredField("text")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer() {
        // Each instance, including the one registered above, is tied to SourceModel through init.
        init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class);
    }
}
