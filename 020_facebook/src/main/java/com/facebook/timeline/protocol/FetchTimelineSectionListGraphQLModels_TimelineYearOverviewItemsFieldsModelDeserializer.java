/*
 * Maps the JSON keys url, icon, title and node onto same-named fields of the items-fields model
 * for reading, and registers itself in the global deserializer cache when the class initializes.
 * The static block builds a reflection-based lookup table once. getField consults that table and
 * falls back to the superclass for any key it lacks, while getJsonFields reports the union of this
 * table's keys and the superclass's.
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
 * Deserializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelDeserializer extends FbJsonDeserializer {

    /**
     * Keyed by JSON name, with one entry per model field found through getDeclaredField; read-only
     * once the static block finishes.
     */
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelDeserializer());
        Map<String, FbJsonField> fieldMapSynchronized;
        try {
            fieldMapSynchronized = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if the model has no field of exactly
            // this name, and the catch below turns that into a failure of class initialization.
            fieldMapSynchronized.put("url", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class.getDeclaredField("url")));
            fieldMapSynchronized.put("icon", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class.getDeclaredField("icon")));
            fieldMapSynchronized.put("title", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class.getDeclaredField("title")));
            fieldMapSynchronized.put("node", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class.getDeclaredField("node")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(fieldMapSynchronized);
    }

    @Override
    public FbJsonField getField(String field) {
        // For example "icon" is found in the table, while a key such as "other" returns null here
        // and is passed on to the superclass.
        FbJsonField f = fieldMap.get(field);
        if (f != null) return f;
        return super.getField(field);
    }

    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(fieldMap.keySet());
      Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
      if (superClassFields != null) {
        fields.addAll(superClassFields);
      }
      return fields;
    }

    public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModelDeserializer() {
        init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class);
    }
}
