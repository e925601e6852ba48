/*
 * Reads the sticker store object of the downloaded sticker pack IDs query into its model. Loading
 * the class registers one instance in GlobalAutoGenDeserializerCache. It also builds a fixed table
 * that maps the JSON key tray_packs to the model's trayPacks field. getField checks that table
 * first and then falls back to the base deserializer, and getJsonFields returns the union of both
 * key sets.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelDeserializer extends FbJsonDeserializer {

    /**
     * Read-only once the static block assigns it. Until then it is null, so nothing may read it
     * while the instance is being registered.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    public FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonName);

        // Example: "tray_packs" returns the trayPacks field, while any other key, such as "id",
        // goes to the superclass lookup.
        return jsonField == null ? super.getField(jsonName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, so it is merged only when present. Each call returns a new
        // mutable set, and duplicate keys collapse into one entry.
        if (superJsonFields != null) {
            set.addAll(superJsonFields);
        }

        return set;
    }

    static {
        GlobalAutoGenDeserializerCache.register(
            FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel.class,
            new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelDeserializer());

        // Map JSON keys to model fields
        Map<String, FbJsonField> tempMap;
        try {
            tempMap = Maps.newHashMap();
            tempMap.put("tray_packs",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel.class.getDeclaredField("trayPacks")));
        } catch (Exception e) {
            // If the model has no trayPacks field, getDeclaredField throws. propagate rethrows
            // that as an unchecked exception, so initializing this class fails with
            // ExceptionInInitializerError.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
