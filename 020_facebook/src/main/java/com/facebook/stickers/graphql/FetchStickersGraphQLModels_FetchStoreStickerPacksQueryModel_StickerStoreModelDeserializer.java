/*
 * Maps the JSON key "available_packs" to the availablePacks field of the sticker packs query's
 * StickerStoreModel. This is a separate class from the same-named model under the pack ids query.
 * The static block registers an instance in the global cache and builds the key table once.
 * getField tries that table and then the base class, and getJsonFields merges both key sets.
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

public class FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance registered here is built during static initialization, so the constructor's
        // init call runs then too.
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("available_packs", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel.class.getDeclaredField("availablePacks")));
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
        // Returns a new set on each call, for example "available_packs" plus the base keys.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel.class);
    }
}
