/*
 * Reads one owned-pack node, mapping "id" to the id field and "is_messenger_only" to
 * isMessengerOnly through reflection. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only FIELDS. getField resolves names
 * from FIELDS before the base FbJsonDeserializer, and getJsonFields reports both sets merged.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelDeserializer extends FbJsonDeserializer {
    /**
     * Two entries, keyed by JSON name. It is unmodifiable once the static block finishes.
     */
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        // Example: "is_messenger_only" resolves here, and an unknown name falls back to
        // super.getField.
        return FIELDS.get(fieldName) != null ? FIELDS.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // Here the JSON name and the field name are the same, but the entry is still needed
            // because lookups go through this map.
            map.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel.class.getDeclaredField("id")));
            // The snake_case key maps to the camelCase field. Renaming either side breaks the
            // match.
            map.put("is_messenger_only", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel.class.getDeclaredField("isMessengerOnly")));
        } catch (Exception e) {
            // Any failure to reflect either field is rethrown unchecked, so the class never loads
            // with a partial FIELDS.
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    /**
     * Example: the result holds "id" and "is_messenger_only" plus the base names, and a shared
     * name appears once.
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

    public FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModel_NodesModelDeserializer() {
        // Binds the instance to NodesModel; the static block invokes it during registration.
        init(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel.class);
    }
}
