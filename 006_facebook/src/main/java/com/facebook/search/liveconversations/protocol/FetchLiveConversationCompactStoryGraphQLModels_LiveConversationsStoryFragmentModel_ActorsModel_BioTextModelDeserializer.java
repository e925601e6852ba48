/*
 * Lets the JSON reader fill a BioTextModel from an object with a single text key. The static block
 * registers an instance with GlobalAutoGenDeserializerCache and builds jsonFieldMap, which ties
 * each JSON key to a reflected field of the model. getField looks names up there and falls back to
 * the parent class, and getJsonFields lists both sets of keys.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelDeserializer extends FbJsonDeserializer {
    /**
     * Filled once in the static block and unmodifiable afterwards. Its keys are JSON names and its
     * values wrap the model's declared fields.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // getField("text") returns the mapped field. A key missing here, such as getField("foo"),
        // is passed on to FbJsonDeserializer instead.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentKeys = FbJsonDeserializer.getJsonFields();
        // The parent may return null, which is skipped, so the result always holds at least the
        // keys of jsonFieldMap.
        if (parentKeys != null) {
            jsonFields.addAll(parentKeys);
        }
        return jsonFields;
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelDeserializer());
        try {
            Map<String, FbJsonField> jsonMap = Maps.newHashMap();
            jsonMap.put("text", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel.class.getDeclaredField("text")));
            jsonFieldMap = Collections.unmodifiableMap(jsonMap);
        } catch (Exception e) {
            // If the reflected field cannot be found, the exception is rethrown unchecked and this
            // class fails to initialize.
            throw Throwables.propagate(e);
        }
    }

    public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelDeserializer() {
        init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel.class);
    }
}
