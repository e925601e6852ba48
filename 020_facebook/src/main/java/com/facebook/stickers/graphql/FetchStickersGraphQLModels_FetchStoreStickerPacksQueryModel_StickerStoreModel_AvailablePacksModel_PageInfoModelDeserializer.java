/*
 * Maps the JSON keys has_next_page and end_cursor onto the page-info model's hasNextPage and
 * endCursor fields. The static initializer registers one instance in
 * GlobalAutoGenDeserializerCache, then builds the key table by reflection. getField consults that
 * table first and falls back to the parent for other keys, and getJsonFields reports the union of
 * both key sets.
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

public class FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Built once in the static block and wrapped unmodifiable; keys are the JSON names and values
     * wrap the reflected model fields.
     */
    public static final Map<String, FbJsonField> fieldsByKey;
    
    static {
        // The instance registered here is constructed before fieldsByKey is assigned below.
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("has_next_page", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
            map.put("end_cursor", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel.class.getDeclaredField("endCursor")));
        } catch (Exception e) {
            // A renamed or removed model field makes getDeclaredField throw NoSuchFieldException;
            // rethrown unchecked, it fails class initialization rather than leaving a partial map.
            throw Throwables.propagate(e);
        }
        fieldsByKey = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = fieldsByKey.get(name);
        if (field == null) {
            // Keys outside this model's table are resolved by the parent, and an unknown key
            // yields whatever the parent returns.
            return super.getField(name);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldsByKey.keySet());
        // This is a static call on the parent, not an override. A null result is skipped, each
        // call returns a new mutable set, and duplicate names collapse into one.
        Set<String> ancestorJsonFields = FbJsonDeserializer.getJsonFields();
        if (ancestorJsonFields != null) {
            jsonFields.addAll(ancestorJsonFields);
        }
        return jsonFields;
    }

    public FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModel_PageInfoModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel.class);
    }
}
