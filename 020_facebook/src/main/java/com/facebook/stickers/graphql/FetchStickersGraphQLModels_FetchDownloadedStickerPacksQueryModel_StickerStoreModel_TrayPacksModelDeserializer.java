/*
 * Reads the tray packs object of the downloaded sticker packs query into its model. Loading the
 * class registers one instance in GlobalAutoGenDeserializerCache. It then builds a read-only table
 * with two entries: page_info maps to the pageInfo field, and nodes maps to the nodes field with
 * StickerPackFieldsModel as the nested type. getField checks this table before the base
 * deserializer, and getJsonFields merges both key sets.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    public FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonName);

        // Example: "page_info" returns the pageInfo field, while "id" is not mapped here and goes
        // to the superclass.
        return jsonField == null ? super.getField(jsonName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            // Only a non-null base set is merged, so a null base gives {"page_info", "nodes"}.
            set.addAll(superJsonFields);
        }

        return set;
    }

    static {
        // Registration precedes the assignment of jsonFieldMap, so the map must not be read until
        // this block completes.
        GlobalAutoGenDeserializerCache.register(
            FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel.class,
            new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModelDeserializer());

        // Map JSON keys to model fields
        Map<String, FbJsonField> tempMap;
        try {
            tempMap = Maps.newHashMap();
            tempMap.put("page_info",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel.class.getDeclaredField("pageInfo")));
            // Unlike the IDs query's tray packs, where nodes are read as NodesModel, the nodes
            // here are read as StickerPackFieldsModel.
            tempMap.put("nodes",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerPackFieldsModel.class));
        } catch (Exception e) {
            // Both lookups share one try block, so a missing pageInfo or nodes field aborts the
            // whole table and fails class initialization.
            throw Throwables.propagate(e);
        }
        // The table is wrapped as unmodifiable, so callers of this public static field cannot
        // change it.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
