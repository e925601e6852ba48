/*
 * Supplies the key-to-field lookup used to deserialize PageInfoModel from JSON. A static block
 * registers an instance with GlobalAutoGenDeserializerCache and maps the keys end_cursor and
 * has_next_page to the model's reflected fields in an unmodifiable map. getField checks that map
 * before the superclass lookup. getJsonFields merges these keys with the base class's set, and the
 * constructor hands the model class to init.
 */
package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds the JSON-name-to-field entries built in the static block; it cannot be modified
     * afterwards, so a put throws UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    // Registers this deserializer and maps JSON keys to the model's fields.
    static {
        GlobalAutoGenDeserializerCache.register(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel.class, new ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // Snake_case keys map to camelCase fields, for example has_next_page to hasNextPage;
            // if either field is missing, getDeclaredField throws and the class fails to
            // initialize.
            map.put("end_cursor", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel.class.getDeclaredField("endCursor")));
            map.put("has_next_page", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // A key other than end_cursor or has_next_page falls through to the superclass lookup.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> deserialiedFields = FbJsonDeserializer.getJsonFields();
        // Merged only when the base set is not null; the result always contains end_cursor and
        // has_next_page, plus any base names, and duplicates collapse into one entry.
        if (deserialiedFields != null) {
            set.addAll(deserialiedFields);
        }
        return set;
    }

    public ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelDeserializer() {
        init(ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel.class);
    }
}
