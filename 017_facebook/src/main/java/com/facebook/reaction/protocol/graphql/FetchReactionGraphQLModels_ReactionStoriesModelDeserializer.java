/*
 * Maps the JSON keys of the reaction stories model, a session id, edges, page info and a welcome
 * header, to the model's declared fields. A generic deserializer can then populate the model. The
 * map is built lazily once under the class lock, and the static initializer triggers that build
 * when the class loads. The build also registers a deserializer in the global cache. Lookups fall
 * back to the superclass for any key not in the map.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionStoriesModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful build, then an unmodifiable map from JSON key to model
     * field.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> jsonFields = Maps.newHashMap();
                jsonFields.put("session_id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoriesModel.class.getDeclaredField("sessionId")));
                // Only edges passes a second class to jsonField, the edges model, beside the field
                // itself.
                jsonFields.put("edges", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoriesModel.class.getDeclaredField("edges"), FetchReactionGraphQLModels$ReactionStoriesModel$EdgesModel.class));
                jsonFields.put("page_info", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoriesModel.class.getDeclaredField("pageInfo")));
                jsonFields.put("place_tips_welcome_header", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoriesModel.class.getDeclaredField("placeTipsWelcomeHeader")));
                jsonFieldMap = Collections.unmodifiableMap(jsonFields);
            } catch (Exception e) {
                // A field name absent from the model ends here unchecked. The map stays null, so a
                // later call tries the build again.
                throw Throwables.propagate(e);
            }
            // Reached only when this call built the map, so repeated calls do not register again.
            GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoriesModel.class, new FetchReactionGraphQLModels_ReactionStoriesModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonName) {
        FbJsonField field = getJsonFieldMap().get(jsonName);
        // A local key wins, and for example an unknown key goes to FbJsonDeserializer.
        return field == null ? super.getField(jsonName) : field;
    }

    /**
     * Builds a new set on every call from the four local keys plus any the base class returns, and
     * a null base set is skipped.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getJsonFieldMap().keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    static {
        // Forces the map build and the cache registration at class initialization.
        getJsonFieldMap();
    }

    public FetchReactionGraphQLModels_ReactionStoriesModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionStoriesModel.class);
    }
}
