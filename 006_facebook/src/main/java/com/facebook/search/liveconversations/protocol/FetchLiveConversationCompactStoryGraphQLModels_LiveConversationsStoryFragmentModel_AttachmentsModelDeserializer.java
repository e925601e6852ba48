/*
 * Lets the JSON reader fill an AttachmentsModel from the keys title, subtitle, url, style_list and
 * source. The static block registers an instance with GlobalAutoGenDeserializerCache and then
 * builds jsonFieldMap, pairing each JSON key with a reflected field of the model. getField
 * resolves names through that map first and the parent second, and getJsonFields returns the union
 * of both key sets.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // Own keys win: if the parent also knew a key such as url, the entry in jsonFieldMap would
        // still be returned.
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
        GlobalAutoGenDeserializerCache.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelDeserializer());
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            jsonMap.put("title", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class.getDeclaredField("title")));
            jsonMap.put("subtitle", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class.getDeclaredField("subtitle")));
            jsonMap.put("url", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class.getDeclaredField("url")));
            // The JSON key style_list maps to the field styleList. This is the only entry that
            // also passes a class, GraphQLStoryAttachmentStyle, which gives the type its values
            // are read as.
            jsonMap.put("style_list", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class.getDeclaredField("styleList"), GraphQLStoryAttachmentStyle.class));
            jsonMap.put("source", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class.getDeclaredField("source")));
            // The unmodifiable wrapper keeps the shared static map fixed once class initialization
            // ends.
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            // If any getDeclaredField lookup fails, the exception is rethrown unchecked, so this
            // class fails to initialize and cannot be used.
            throw Throwables.propagate(e);
        }
    }

    public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelDeserializer() {
        init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class);
    }
}
