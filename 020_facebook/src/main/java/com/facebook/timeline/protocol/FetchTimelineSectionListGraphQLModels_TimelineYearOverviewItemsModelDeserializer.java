/*
 * Reads the items container model by mapping its single JSON key "items" onto the field of the
 * same name, and registers itself in the global deserializer cache when the class initializes. The
 * one-entry table is built by reflection once and then frozen, and getField consults it before the
 * superclass.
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

/**
 * Deserializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelDeserializer());
        Map<String, FbJsonField> fieldMapSynchronized;
        try {
            fieldMapSynchronized = Maps.newHashMap();
            fieldMapSynchronized.put("items", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel.class.getDeclaredField("items")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Wrapping makes any later put fail with UnsupportedOperationException, so the table is
        // fixed once this block ends.
        fieldMap = Collections.unmodifiableMap(fieldMapSynchronized);
    }

    @Override
    public FbJsonField getField(String field) {
        FbJsonField f = fieldMap.get(field);
        if (f != null) return f;
        return super.getField(field);
    }

    /**
     * Returns the union of "items" and the superclass field names, for example just {"items"} when
     * the superclass reports null.
     */
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(fieldMap.keySet());
      Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
      if (superClassFields != null) {
        fields.addAll(superClassFields);
      }
      return fields;
    }

    /**
     * Passes the items model class to init; the static block uses this constructor for the cached
     * instance.
     */
    public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsModelDeserializer() {
        init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsModel.class);
    }
}
