/*
 * Maps the JSON keys of TimelineFirstUnitsUserViewingSelfFieldsModel onto its fields so the shared
 * FbJsonDeserializer machinery can fill them. Loading the class registers one instance in
 * GlobalAutoGenDeserializerCache and builds a read-only key-to-field map by reflection. getField
 * answers from that map first and defers to the base class otherwise. getJsonFields merges the
 * map's keys with the base class's set. The keys match those written by the companion serializer,
 * so a key renamed in one must be renamed in the other.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelDeserializer extends FbJsonDeserializer {


    // JSON key -> model field
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        // The instance is registered before jsonFieldMap is assigned below, so the cache holds it
        // from the moment this class initializes.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Each getDeclaredField name must match a model field exactly. A missing name throws
            // here, and because this is a static block, class initialization fails.
            map.put("friending_possibilities",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel.class.getDeclaredField("friendingPossibilities")));
            map.put("actor",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel.class.getDeclaredField("actor")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Only this unmodifiable view is kept, not the raw map, so no code can change the mapping
        // afterwards.
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // Local keys win: a key present here never reaches super.getField.
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set graphQLFields = FbJsonDeserializer.getJsonFields();
        if (graphQLFields != null) {
            jsonFields.addAll(graphQLFields);
        }
        return jsonFields;
    }

    public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfFieldsModelDeserializer() {
        init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfFieldsModel.class);
    }
}
