/*
 * Reads JSON for the profile attachments result model, whose single key reaction_attachments maps
 * to the model field reactionAttachments. The static block registers one instance with
 * GlobalAutoGenDeserializerCache and builds a one-entry read-only table. getField uses that table
 * before deferring to FbJsonDeserializer. getJsonFields returns the local key together with any
 * base keys.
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

public class FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelDeserializer extends FbJsonDeserializer {

    /**
     * Holds exactly one read-only entry, assigned once during class initialization.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's declared fields.
    static {
        // The instance is registered before the key table is built.
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel.class, new FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelDeserializer());
        try {
            Map builder = Maps.newHashMap();
            // The snake_case JSON key and the camelCase field name are both literal strings, so a
            // rename on either side must update this line too, or class initialization fails.
            builder.put("reaction_attachments", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel.class.getDeclaredField("reactionAttachments")));
            fieldsByJsonName = Collections.unmodifiableMap(builder);
        } catch (Exception ex) {
            // Wraps checked reflection errors so the static block can throw them.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByJsonName.get(fieldName);
        // Any name other than reaction_attachments is answered by the base class.
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a new set with reaction_attachments plus any non-null base keys.
     */
    public static Set<String> getJsonFields() {
        Set result = Sets.newHashSet();
        result.addAll(fieldsByJsonName.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            result.addAll(superFields);
        }
        return result;
    }

    /**
     * Binds this instance to the result model; the instance registered in the static block is also
     * built here.
     */
    public FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel.class);
    }
}
