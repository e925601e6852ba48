/*
 * Maps the JSON keys timeline_units, id and label onto TimelinePageFieldsModel fields so the
 * shared FbJsonDeserializer can populate them. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds an immutable lookup table. getField checks that table
 * before the base class, and getJsonFields merges its keys with the base class's. The
 * first-sections connection deserializer in this package passes TimelinePageFieldsModel.class
 * along with its nodes field.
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
public class FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelDeserializer extends FbJsonDeserializer {


    // JSON key -> model field
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        // The instance exists in the cache before jsonFieldMap is assigned at the end of this
        // block.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // timeline_units maps to timelineUnits, while id and label keep their names. Any
            // misspelled field name stops class initialization through the catch below.
            map.put("timeline_units",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class.getDeclaredField("timelineUnits")));
            map.put("id",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class.getDeclaredField("id")));
            map.put("label",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class.getDeclaredField("label")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // A hit on one of the three keys returns at once; only unknown keys reach the superclass.
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        // Each call builds a new set, so adding to the result leaves this class's map untouched.
        Set jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set graphQLFields = FbJsonDeserializer.getJsonFields();
        if (graphQLFields != null) {
            jsonFields.addAll(graphQLFields);
        }
        return jsonFields;
    }

    public FetchTimelineSectionGraphQLModels_TimelinePageFieldsModelDeserializer() {
        init(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class);
    }
}
