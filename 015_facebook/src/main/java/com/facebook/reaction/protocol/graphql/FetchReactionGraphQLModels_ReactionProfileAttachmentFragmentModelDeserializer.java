/*
 * Reads JSON for the profile attachment fragment by binding the keys __type__, description and
 * profile to the model fields graphqlObjectType, description and profile. The static block
 * registers one instance with GlobalAutoGenDeserializerCache and builds an unmodifiable lookup
 * table. getField consults that table and falls back to FbJsonDeserializer for other names.
 * getJsonFields combines the local keys with the base keys. The paired serializer writes the same
 * three keys.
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

public class FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelDeserializer extends FbJsonDeserializer {

    /**
     * Three read-only entries, set once in the static block and shared by all instances.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's declared fields.
    static {
        // Registration happens before the table is filled; both happen while the class
        // initializes.
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class, new FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelDeserializer());
        try {
            Map builder = Maps.newHashMap();
            // __type__ is the only key whose Java field name differs, graphqlObjectType, so it is
            // the easiest one to break by renaming.
            builder.put("__type__", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class.getDeclaredField("graphqlObjectType")));
            builder.put("description", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class.getDeclaredField("description")));
            builder.put("profile", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class.getDeclaredField("profile")));
            fieldsByJsonName = Collections.unmodifiableMap(builder);
        } catch (Exception ex) {
            // A missing field surfaces as an unchecked exception, and the class then fails to
            // initialize.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByJsonName.get(fieldName);
        // Local entries take precedence; a null lookup result sends the name to the base class.
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a new set holding __type__, description and profile plus any base keys; changing it
     * does not affect the table.
     */
    public static Set<String> getJsonFields() {
        Set result = Sets.newHashSet();
        result.addAll(fieldsByJsonName.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        // Skips the merge when the base returns null.
        if (superFields != null) {
            result.addAll(superFields);
        }
        return result;
    }

    public FetchReactionGraphQLModels_ReactionProfileAttachmentFragmentModelDeserializer() {
        // The instance registered in the static block is also built through this constructor and
        // bound to FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.
        init(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class);
    }
}
