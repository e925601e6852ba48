/*
 * Reads the sticker store object of the downloaded sticker packs query into its model. Loading the
 * class registers one instance in GlobalAutoGenDeserializerCache. It then builds a read-only table
 * that maps tray_packs to the trayPacks field of this query's own StickerStoreModel. getField
 * checks the table first and then the base deserializer, and getJsonFields merges both key sets
 * into a new set.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    public FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonName);

        // Example: "tray_packs" resolves from the table, and any other key is passed to the
        // superclass.
        return jsonField == null ? super.getField(jsonName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            // A null base set is skipped, so the result is then just {"tray_packs"}.
            set.addAll(superJsonFields);
        }

        return set;
    }

    static {
        // The instance is registered before jsonFieldMap is set, so the map is unreadable until
        // this block ends.
        GlobalAutoGenDeserializerCache.register(
            FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel.class,
            new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelDeserializer());

        // Map JSON keys to model fields
        Map<String, FbJsonField> tempMap;
        try {
            tempMap = Maps.newHashMap();
            tempMap.put("tray_packs",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel.class.getDeclaredField("trayPacks")));
        } catch (Exception e) {
            // If trayPacks is not a declared field of this model, getDeclaredField throws. The
            // exception is rethrown unchecked and class initialization fails.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
