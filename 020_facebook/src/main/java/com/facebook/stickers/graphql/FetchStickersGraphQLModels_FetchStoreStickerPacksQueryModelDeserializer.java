/*
 * Reads the top-level result of the sticker packs query, where the JSON key "sticker_store" fills
 * the stickerStore field. Initializing the class registers an instance in the global cache and
 * builds a one-entry unmodifiable key table. getField reads that table before the base class, and
 * getJsonFields returns its keys with the base class's.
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

public class FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField ties this key to the exact field name, so renaming stickerStore
            // makes class initialization fail through propagate.
            map.put("sticker_store", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel.class.getDeclaredField("stickerStore")));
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
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        // The null check lets the merge work when the base class reports no fields.
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel.class);
    }
}
