/*
 * Reads the sticker packs query's AvailablePacksModel, mapping the JSON keys "page_info" and
 * "nodes" to the pageInfo and nodes fields. The static block registers an instance in the global
 * cache and builds an unmodifiable two-entry table. getField checks that table before the base
 * class, and getJsonFields merges its keys with the base class's.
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

public class FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("page_info", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel.class.getDeclaredField("pageInfo")));
            // Here nodes names StickerPackFieldsModel as its model class, whereas the pack ids
            // query's nodes entry names its own NodesModel; page_info takes only the field.
            map.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerPackFieldsModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // If either field is missing, getDeclaredField throws and propagate rethrows it,
            // failing class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        FbJsonField fbJsonField = jsonFieldMap.get(key);
        // Keys other than the two above go to the superclass lookup.
        return fbJsonField == null ? super.getField(key) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel.class);
    }
}
