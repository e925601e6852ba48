/*
 * Deserializes the NormalModel inside a sticker pack's tray button, mapping its JSON key "uri" to
 * the model field. The static block registers one shared instance with
 * GlobalAutoGenDeserializerCache and then builds a read-only one-entry field table. getField looks
 * up that table before deferring to FbJsonDeserializer, and getJsonFields merges the table's keys
 * with the parent's.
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

public class FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModel_NormalModelDeserializer extends FbJsonDeserializer {
    /**
     * Single "uri" entry; unmodifiable once the static block has run.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    
    static {
        // Registration happens ahead of the map assignment, so this instance is built while
        // jsonFieldMap is null.
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel.class, new FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModel_NormalModelDeserializer());
        
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField finds only a field declared directly on NormalModel, not one
            // inherited; a missing uri field makes it throw.
            map.put("uri", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel.class.getDeclaredField("uri")));
        } catch (Exception e) {
            // Converts the reflection failure to unchecked, so the class fails to initialize.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }
    
    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // "uri" resolves here; a name such as "normal" is left to the parent.
        return jsonField == null ? super.getField(fieldName) : jsonField;
    }
    /**
     * Returns a fresh HashSet per call; a null parent set adds nothing.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            fields.addAll(superJsonFields);
        }
        return fields;
    }
    
    public FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModel_NormalModelDeserializer() {
        init(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel.class);
    }
}
