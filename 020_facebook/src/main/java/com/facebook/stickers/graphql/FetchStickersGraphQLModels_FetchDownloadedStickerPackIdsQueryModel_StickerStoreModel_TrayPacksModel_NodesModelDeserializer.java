/*
 * Reads each node object of the downloaded sticker pack IDs query into NodesModel. Loading the
 * class registers one instance in GlobalAutoGenDeserializerCache. It then builds a read-only table
 * with two entries, id to the id field and is_messenger_only to isMessengerOnly. getField checks
 * that table before the base deserializer, and getJsonFields merges both key sets.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModel_NodesModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    public FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModel_NodesModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonName);

        // Example: "is_messenger_only" returns the isMessengerOnly field, while an unmapped key
        // such as "name" falls back to the superclass.
        return jsonField == null ? super.getField(jsonName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            // A null base set is skipped, giving just {"id", "is_messenger_only"}.
            set.addAll(superJsonFields);
        }

        return set;
    }

    static {
        // The instance is registered before jsonFieldMap exists, so the map may be read only after
        // this block completes.
        GlobalAutoGenDeserializerCache.register(
            FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel.class,
            new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModel_NodesModelDeserializer());

        // Map JSON keys to model fields
        Map<String, FbJsonField> tempMap;
        try {
            tempMap = Maps.newHashMap();
            tempMap.put("id",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel.class.getDeclaredField("id")));
            // Incoming JSON must match the snake_case key string, not the Java field name
            // isMessengerOnly.
            tempMap.put("is_messenger_only",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel.class.getDeclaredField("isMessengerOnly")));
        } catch (Exception e) {
            // Both lookups share one try block, so a missing id or isMessengerOnly field aborts
            // the whole table and fails class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
