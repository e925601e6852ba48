/*
 * Maps the JSON keys of a page-info object onto reflected fields of PageInfoModel: "has_next_page"
 * to hasNextPage and "end_cursor" to endCursor. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds the read-only FIELDS table. getField checks that table
 * before deferring to FbJsonDeserializer, and getJsonFields reports the union of both key sets.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by the snake_case JSON name. It is filled once during class initialization and then
     * wrapped unmodifiable, so any later put throws UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        // A key absent from FIELDS falls through to super.getField, so names handled by the base
        // class still resolve.
        return FIELDS.get(fieldName) != null ? FIELDS.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel.class, new FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("has_next_page", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
            map.put("end_cursor", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel.class.getDeclaredField("endCursor")));
        } catch (Exception e) {
            // getDeclaredField throws NoSuchFieldException if a model field is renamed. propagate
            // rethrows it unchecked, so class initialization fails instead of leaving FIELDS
            // unset.
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    /**
     * Example: the result holds "has_next_page" and "end_cursor" plus any names the base reports.
     * A name present in both appears once, because the result is a Set.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        // A static call, not an override. A null result leaves only this class's two keys in the
        // set.
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel.class);
    }
}
