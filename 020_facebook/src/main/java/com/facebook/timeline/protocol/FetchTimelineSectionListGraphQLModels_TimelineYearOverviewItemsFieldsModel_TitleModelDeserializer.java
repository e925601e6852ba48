/*
 * Reads a title model whose only JSON key, "text", maps to the field of the same name, and
 * registers itself in the global deserializer cache when the class initializes. getField checks
 * the one-entry table first and defers to the superclass otherwise, and getJsonFields merges both
 * key sets.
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
 * Deserializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.TitleModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> fieldMap;
    static {
        // Each initialization of this class creates one instance here and hands it to the cache
        // together with the title model class it handles.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelDeserializer());
        Map<String, FbJsonField> fieldMapSynchronized;
        try {
            fieldMapSynchronized = Maps.newHashMap();
            fieldMapSynchronized.put("text", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel.class.getDeclaredField("text")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(fieldMapSynchronized);
    }

    @Override
    public FbJsonField getField(String field) {
        FbJsonField f = fieldMap.get(field);
        if (f != null) return f;
        // Keys missing from this table, which is every key but "text", are resolved by the
        // superclass's own lookup.
        return super.getField(field);
    }

    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(fieldMap.keySet());
      // The superclass set may be null, in which case only the local key "text" is returned.
      Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
      if (superClassFields != null) {
        fields.addAll(superClassFields);
      }
      return fields;
    }

    public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_TitleModelDeserializer() {
        init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$TitleModel.class);
    }
}
