/*
 * Reads the tray packs object of the downloaded sticker pack IDs query into its model. Loading the
 * class registers one instance in GlobalAutoGenDeserializerCache. It then builds a read-only table
 * that maps the JSON key nodes to the model's nodes field, together with NodesModel as the nested
 * model type. getField looks keys up in that table before deferring to the base deserializer, and
 * getJsonFields merges both key sets into a new set.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    public FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonName);

        // Example: "nodes" resolves from the table, while "page_info" is not mapped in this class
        // and goes to the superclass.
        return jsonField == null ? super.getField(jsonName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // Only a non-null base set is merged, so a null from the base leaves just {"nodes"}.
        if (superJsonFields != null) {
            set.addAll(superJsonFields);
        }

        return set;
    }

    static {
        // Registration runs before jsonFieldMap is assigned, so the map must not be read until
        // this block has finished.
        GlobalAutoGenDeserializerCache.register(
            FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel.class,
            new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelDeserializer());

        // Map JSON keys to model fields
        Map<String, FbJsonField> tempMap;
        try {
            tempMap = Maps.newHashMap();
            // Unlike the single-argument entries in the other deserializers here, this entry also
            // passes NodesModel, the model type that the nodes value is read into.
            tempMap.put("nodes",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel.class));
        } catch (Exception e) {
            // If TrayPacksModel declares no nodes field, the exception is rethrown unchecked and
            // initializing this class fails.
            throw Throwables.propagate(e);
        }
        // Wrapping the map keeps callers of this public static field from changing the key table.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
