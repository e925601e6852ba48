/*
 * Maps the name and uri keys of a JSON object onto a ProfilePictureModel for the reader. Loading
 * the class registers an instance with GlobalAutoGenDeserializerCache and then builds the
 * unmodifiable jsonFieldMap by reflection. getField consults that map before its parent, and
 * getJsonFields merges both key sets into a fresh set.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // For example, getField("uri") returns the wrapped uri field, while a key such as "width"
        // is left to the parent to resolve.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        // A new HashSet is built on each call, so callers may change the result without touching
        // jsonFieldMap.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentKeys = FbJsonDeserializer.getJsonFields();
        if (parentKeys != null) {
            jsonFields.addAll(parentKeys);
        }
        return jsonFields;
    }

    static {
        // The instance is built and registered before jsonFieldMap is assigned, so the map is
        // still null while its constructor runs.
        GlobalAutoGenDeserializerCache.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelDeserializer());
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            jsonMap.put("name", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class.getDeclaredField("name")));
            jsonMap.put("uri", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class.getDeclaredField("uri")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelDeserializer() {
        init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class);
    }
}
