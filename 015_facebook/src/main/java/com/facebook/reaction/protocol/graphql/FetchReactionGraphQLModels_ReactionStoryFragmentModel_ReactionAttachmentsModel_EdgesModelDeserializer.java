/*
 * Maps JSON keys to reflected fields of the attachments edges model, for use by the
 * FbJsonDeserializer base class. The static block runs when the class loads. It registers an
 * instance in GlobalAutoGenDeserializerCache, then builds an unmodifiable name-to-field map whose
 * only entry is "node". getField checks this map first and falls back to the base class.
 * getJsonFields returns a fresh set that unions these names with the base class's names.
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

public class FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    public FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelDeserializer() {
        // init is handed the model class, which ties this deserializer to the edges model type.
        init(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel.class);
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelDeserializer.jsonFieldsByName.keySet());
        // The base class may return null here, so it is only merged when present; the result is
        // always a new mutable set.
        Set<String> keySet = FbJsonDeserializer.getJsonFields();
        if (keySet != null) {
            set.addAll(keySet);
        }
        return set;
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldsByName.get(fieldName);
        // Local names win over the base class, so a key defined in both resolves to this class's
        // field.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static final Map<String, FbJsonField> jsonFieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModel_EdgesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if the model has no field named node.
            // Throwables.propagate rethrows it unchecked, so class initialization fails instead of
            // leaving jsonFieldsByName unset.
            map.put("node", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel.class.getDeclaredField("node")));
            jsonFieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }
}
