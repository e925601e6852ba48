/*
 * Maps the JSON keys __type__ and tagged_stickers onto the tagged-stickers query model's
 * graphqlObjectType and taggedStickers fields. Loading the class registers one instance with
 * GlobalAutoGenDeserializerCache and fills an unmodifiable key table by reflection. getField looks
 * keys up there before falling back to the parent, and getJsonFields merges both key sets.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Auto generated deserializer for FetchStickersGraphQLModels.FetchTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_FetchTaggedStickersQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByKey;
    
    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersQueryModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The JSON key __type__ differs from the Java field name graphqlObjectType, so both
            // sides must change together.
            map.put("__type__", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel.class.getDeclaredField("graphqlObjectType")));
            map.put("tagged_stickers", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel.class.getDeclaredField("taggedStickers")));
        } catch (Exception e) {
            // A missing field fails class initialization rather than leaving the table
            // half-filled.
            throw Throwables.propagate(e);
        }
        fieldsByKey = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = fieldsByKey.get(name);
        if (field == null) {
            // Unlisted keys go to the parent's lookup.
            return super.getField(name);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldsByKey.keySet());
        // A null set from the parent is skipped, and the returned set is fresh and mutable on each
        // call.
        Set<String> ancestorJsonFields = FbJsonDeserializer.getJsonFields();
        if (ancestorJsonFields != null) {
            jsonFields.addAll(ancestorJsonFields);
        }
        return jsonFields;
    }

    public FetchStickersGraphQLModels_FetchTaggedStickersQueryModelDeserializer() {
        // init receives the model class this deserializer builds, the same one registered and
        // reflected on above.
        init(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel.class);
    }
}
