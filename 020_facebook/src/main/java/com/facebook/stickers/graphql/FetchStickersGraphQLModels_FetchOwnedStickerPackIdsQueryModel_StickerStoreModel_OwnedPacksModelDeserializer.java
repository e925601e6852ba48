/*
 * Reads the owned-packs object, whose only mapped key, "nodes", is joined by reflection to the
 * nodes field and tagged with the NodesModel class. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and freezes FIELDS. getField uses that map before the superclass,
 * and getJsonFields unions the two name sets.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModelDeserializer extends FbJsonDeserializer {
    /**
     * Filled once in the static block and exposed unmodifiable, so it cannot change after the
     * class is loaded.
     */
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        // A name missing here, for example anything but "nodes", is resolved by super.getField.
        return FIELDS.get(fieldName) != null ? FIELDS.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // Unlike the other entries in these deserializers, this jsonField call also receives a
            // class: NodesModel, the type the NodesModel deserializer registers for.
            map.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel.class));
        } catch (Exception e) {
            // If the nodes field or the class lookup fails, the exception is rethrown unchecked
            // and class initialization stops.
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    /**
     * Returns "nodes" plus the base names in a new set. A null base result adds nothing.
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

    public FetchStickersGraphQLModels_FetchOwnedStickerPackIdsQueryModel_StickerStoreModel_OwnedPacksModelDeserializer() {
        // Called by the static block when it registers this deserializer.
        init(FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel.class);
    }
}
