/*
 * Reads a node model from JSON, mapping the key "__type__" to the field graphqlObjectType and "id"
 * to id, and registers itself in the global deserializer cache when the class initializes. Lookups
 * go first to the fixed two-entry table built by reflection, then to the superclass for any other
 * key.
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
 * Deserializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.NodeModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_NodeModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_NodeModelDeserializer());
        Map<String, FbJsonField> fieldMapSynchronized;
        try {
            fieldMapSynchronized = Maps.newHashMap();
            // The JSON key and the Java field name differ here, so renaming either side means
            // updating this entry and the matching key in the node serializer.
            fieldMapSynchronized.put("__type__", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
            fieldMapSynchronized.put("id", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel.class.getDeclaredField("id")));
        } catch (Exception e) {
            // Guava's propagate rethrows unchecked exceptions unchanged and wraps checked ones
            // such as NoSuchFieldException in a RuntimeException, so a missing field makes class
            // initialization fail.
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(fieldMapSynchronized);
    }

    @Override
    public FbJsonField getField(String field) {
        FbJsonField f = fieldMap.get(field);
        if (f != null) return f;
        return super.getField(field);
    }

    /**
     * Builds a fresh set on each call, so callers may change it freely; a key reported by both
     * sources appears only once.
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

    public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_NodeModelDeserializer() {
        init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel.class);
    }
}
