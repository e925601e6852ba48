/*
 * Reads the innermost node of the sticker pack ids query, mapping the JSON keys "id" and
 * "is_messenger_only" to the id and isMessengerOnly fields of NodesModel. The static block
 * registers an instance in the global cache, then builds an unmodifiable two-entry key table.
 * getField reads that table first and falls back to the base class, while getJsonFields merges its
 * keys with the base class's.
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

public class FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModel_AvailablePacksModel_NodesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$NodesModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModel_AvailablePacksModel_NodesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$NodesModel.class.getDeclaredField("id")));
            // JSON names are snake case while field names are camel case, so each entry pairs the
            // two spellings explicitly. Renaming either field makes getDeclaredField throw during
            // class initialization.
            map.put("is_messenger_only", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$NodesModel.class.getDeclaredField("isMessengerOnly")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        FbJsonField fbJsonField = jsonFieldMap.get(key);
        return fbJsonField == null ? super.getField(key) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Yields a fresh set, for example {"id", "is_messenger_only"} plus the base keys.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModel_AvailablePacksModel_NodesModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$NodesModel.class);
    }
}
