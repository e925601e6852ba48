/*
 * Reads the top-level owned-pack-ids query object, whose only mapped key is "sticker_store",
 * joined by reflection to the stickerStore field. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and freezes FIELDS. getField and getJsonFields combine that table
 * with the names the base FbJsonDeserializer knows.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        // Looks in FIELDS first. For example, "sticker_store" resolves here, and any other name
        // goes to super.getField.
        return FIELDS.get(fieldName) != null ? FIELDS.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The JSON name and the Java field name differ in case style, so this entry is what
            // links the snake_case key to the camelCase field.
            map.put("sticker_store", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel.class.getDeclaredField("stickerStore")));
        } catch (Exception e) {
            // A missing field surfaces as an unchecked exception that aborts class initialization.
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    /**
     * Returns a new set each call: "sticker_store" plus whatever the base reports, with duplicates
     * collapsed.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModelDeserializer() {
        // The static block calls this constructor while registering, binding the instance to the
        // query model class.
        init(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel.class);
    }
}
