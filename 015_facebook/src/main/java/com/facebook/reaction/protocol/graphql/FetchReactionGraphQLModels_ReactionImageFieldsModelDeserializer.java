/*
 * Reads JSON for the image fields model by mapping the keys height, name, scale, uri and width
 * onto model fields with the same names. The static block registers one instance with
 * GlobalAutoGenDeserializerCache and builds an unmodifiable five-entry table. getField resolves a
 * key from that table or defers to FbJsonDeserializer. getJsonFields merges the local keys with
 * the base class keys. The paired serializer writes these same five keys.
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

public class FetchReactionGraphQLModels_ReactionImageFieldsModelDeserializer extends FbJsonDeserializer {

    /**
     * Shared, read-only map with five entries, assigned exactly once inside the try block.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's declared fields.
    static {
        // The registered instance is constructed before the key table below exists.
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionImageFieldsModel.class, new FetchReactionGraphQLModels_ReactionImageFieldsModelDeserializer());
        try {
            Map builder = Maps.newHashMap();
            // Each JSON key here equals its Java field name, but the lookup is still by string, so
            // a renamed model field throws NoSuchFieldException and class initialization fails.
            builder.put("height", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getDeclaredField("height")));
            builder.put("name", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getDeclaredField("name")));
            builder.put("scale", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getDeclaredField("scale")));
            builder.put("uri", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getDeclaredField("uri")));
            builder.put("width", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getDeclaredField("width")));
            // Only the unmodifiable wrapper is kept; the raw builder map is local and no other
            // code holds it.
            fieldsByJsonName = Collections.unmodifiableMap(builder);
        } catch (Exception ex) {
            // The reflection exception is rethrown unchecked, which aborts class initialization.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByJsonName.get(fieldName);
        // For a key such as height the local entry is returned; an unknown key is answered by the
        // base class.
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a fresh mutable set, the five image keys plus any base keys, so callers can edit it
     * freely.
     */
    public static Set<String> getJsonFields() {
        Set result = Sets.newHashSet();
        result.addAll(fieldsByJsonName.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        // A null from the base leaves only the five local keys.
        if (superFields != null) {
            result.addAll(superFields);
        }
        return result;
    }

    public FetchReactionGraphQLModels_ReactionImageFieldsModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionImageFieldsModel.class);
    }
}
