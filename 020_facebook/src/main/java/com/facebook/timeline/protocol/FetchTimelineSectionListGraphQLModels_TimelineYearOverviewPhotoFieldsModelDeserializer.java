/*
 * Reads a photo model from JSON by mapping twelve snake_case keys onto its fields, and registers
 * itself in the global deserializer cache when the class initializes. Most keys become camel case
 * with the underscores removed, such as "image_medium" to imageMedium, while "__type__" maps to
 * graphqlObjectType. The table is filled once by reflection and then frozen. getField looks a key
 * up there before deferring to the superclass, and getJsonFields returns this table's keys merged
 * with the superclass's.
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
 * Deserializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewPhotoFieldsModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelDeserializer extends FbJsonDeserializer {

    /**
     * Holds twelve entries, one for each put below, and cannot change after the static block.
     */
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelDeserializer());
        Map<String, FbJsonField> fieldMapSynchronized;
        try {
            fieldMapSynchronized = Maps.newHashMap();
            // As in the node model, the type key differs from its field name; the photo serializer
            // writes graphqlObjectType under this same key.
            fieldMapSynchronized.put("__type__", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("graphqlObjectType")));
            fieldMapSynchronized.put("image", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("image")));
            fieldMapSynchronized.put("image_tiny", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageTiny")));
            fieldMapSynchronized.put("image_low", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageLow")));
            fieldMapSynchronized.put("image_medium", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageMedium")));
            fieldMapSynchronized.put("image_high", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageHigh")));
            fieldMapSynchronized.put("focus", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("focus")));
            fieldMapSynchronized.put("image_yolo_low", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageYoloLow")));
            fieldMapSynchronized.put("image_yolo_medium", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageYoloMedium")));
            // The key "image_yolo_hight" and the field imageYoloHight are spelled the same way
            // here and in the serializer, so changing one side alone stops that value from making
            // a round trip.
            fieldMapSynchronized.put("image_yolo_hight", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("imageYoloHight")));
            fieldMapSynchronized.put("feedback", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("feedback")));
            // If any lookup above fails, the partly filled map is never assigned to fieldMap and
            // the thrown exception aborts class initialization.
            fieldMapSynchronized.put("id", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getDeclaredField("id")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(fieldMapSynchronized);
    }

    @Override
    public FbJsonField getField(String field) {
        // For example "image_low" returns the entry bound to imageLow, while an unlisted key such
        // as "width" gets null here and goes to the superclass.
        FbJsonField f = fieldMap.get(field);
        if (f != null) return f;
        return super.getField(field);
    }

    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      // Adds all twelve local keys first; any duplicates from the superclass collapse in the set.
      fields.addAll(fieldMap.keySet());
      Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
      if (superClassFields != null) {
        fields.addAll(superClassFields);
      }
      return fields;
    }

    public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotoFieldsModelDeserializer() {
        init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class);
    }
}
