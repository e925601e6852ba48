/*
 * Reads the sticker-store object inside the owned-pack-ids query, mapping its one key,
 * "owned_packs", to the ownedPacks field by reflection. The static block registers an instance
 * with GlobalAutoGenDeserializerCache and then builds FIELDS. getField prefers that map and
 * otherwise asks the superclass, and getJsonFields merges the names from both.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only after initialization. Its keys are the JSON names, and its values wrap the
     * reflected fields.
     */
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        // Example: "owned_packs" returns the entry built below, and any other key goes to
        // super.getField.
        return FIELDS.get(fieldName) != null ? FIELDS.get(fieldName) : super.getField(fieldName);
    }

    static {
        // The instance is created and registered before FIELDS is assigned further down.
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField finds the field whatever its access modifier, but only on this
            // exact class, not on superclasses.
            map.put("owned_packs", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel.class.getDeclaredField("ownedPacks")));
        } catch (Exception e) {
            // A reflection failure is rethrown unchecked, so the class fails to load rather than
            // running without its key table.
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    /**
     * Builds a fresh union on each call: "owned_packs" plus the base names, with repeats removed
     * by the Set.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(FIELDS.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModelDeserializer() {
        // Binds this instance to the sticker-store model class.
        init(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel.class);
    }
}
