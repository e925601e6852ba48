/*
 * Reads the JSON form of a node model that carries only an id, by binding the JSON key "id" to the
 * model's declared field through reflection. Loading the class registers one shared instance in
 * the global deserializer cache and fills the lookup table. getField then answers field lookups
 * from that table and falls back to the base class. getJsonFields reports every key this reader
 * accepts.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelDeserializer extends FbJsonDeserializer {
    /**
     * Binds each JSON key to a field. It is built once at class load and wrapped unmodifiable, so
     * later callers cannot add or remove keys.
     */
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws if the model's field is renamed or removed. The catch turns
            // that into an unchecked exception, so loading this class fails instead of producing a
            // reader with a missing mapping.
            map.put("id", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel.class.getDeclaredField("id")));
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByName.get(fieldName);
        // Any JSON name other than "id" goes to the base class lookup rather than being settled
        // here.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldsByName.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModel_NodesModelDeserializer() {
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel.class);
    }
}
