/*
 * Lets the shared JSON deserializer base fill the answered-questions connection model, whose only
 * mapped key is nodes. The static block registers an instance for the model in the global
 * deserializer cache and builds a fixed key-to-field table. getField checks that table before the
 * base class, and getJsonFields returns both key sets merged.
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

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelDeserializer());
        Map<String, FbJsonField> jsonMapBuilder = null;
        try {
            jsonMapBuilder = Maps.newHashMap();
            // getDeclaredField fails if the model has no field called nodes; the second argument
            // names the model class used for the values under nodes.
            jsonMapBuilder.put("nodes", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel.class.getDeclaredField("nodes"), FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel.class));
        } catch (Exception e) {
            // Throwables.propagate rethrows the failure unchecked, so a missing field aborts class
            // initialization and jsonFieldMap is never assigned.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonMapBuilder);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        if (field != null) {
            return field;
        }
        // Keys absent from the local table fall through to FbJsonDeserializer's own lookup, which
        // covers any keys the base class maps itself.
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
        if (parentJsonFields != null) {
            jsonFields.addAll(parentJsonFields);
        }
        return jsonFields;
    }

    public FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelDeserializer() {
        init(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel.class);
    }
}
