/*
 * Maps the JSON keys latitude and longitude to the same-named fields of the location model through
 * reflection, and registers an instance in the global deserializer cache when the class loads.
 * getField and getJsonFields combine this two-key map with the base deserializer's keys.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer extends FbJsonDeserializer {
    // JSON key to model field.
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$LocationModel.class, new ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Each lookup uses getDeclaredField. Renaming either model field makes class
            // initialization fail through the rethrow below, rather than leaving a key unmapped.
            map.put("latitude", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getDeclaredField("latitude")));
            map.put("longitude", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getDeclaredField("longitude")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }

    /**
     * Returns a new set on each call: the two local keys plus any base keys, with a null base set
     * ignored.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer() {
        init(ThreadQueriesModels$MessageInfoModel$LocationModel.class);
    }
}
