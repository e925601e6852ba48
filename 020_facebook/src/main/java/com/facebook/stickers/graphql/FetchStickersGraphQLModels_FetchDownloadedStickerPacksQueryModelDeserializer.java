/*
 * Reads the top-level result of the downloaded sticker packs query into its model. Loading the
 * class registers one instance in GlobalAutoGenDeserializerCache. It then builds a read-only table
 * that maps sticker_store to the stickerStore field. getField consults that table before the base
 * deserializer, and getJsonFields returns the union of both key sets.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    public FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel.class);
    }

    @Override
    public FbJsonField getField(String jsonName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonName);

        // Example: "sticker_store" returns the stickerStore field, and any other key goes to the
        // superclass lookup.
        return jsonField == null ? super.getField(jsonName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            // The base set is merged only when non-null, and each call builds a new mutable set.
            set.addAll(superJsonFields);
        }

        return set;
    }

    static {
        // Registration happens before jsonFieldMap is assigned, so the map must not be read until
        // this block finishes.
        GlobalAutoGenDeserializerCache.register(
            FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel.class,
            new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModelDeserializer());

        // Map JSON keys to model fields
        Map<String, FbJsonField> tempMap;
        try {
            tempMap = Maps.newHashMap();
            tempMap.put("sticker_store",
                                FbJsonField.jsonField(
                                        FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel.class.getDeclaredField("stickerStore")));
        } catch (Exception e) {
            // A missing stickerStore field is rethrown as an unchecked exception, so class
            // initialization fails.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
