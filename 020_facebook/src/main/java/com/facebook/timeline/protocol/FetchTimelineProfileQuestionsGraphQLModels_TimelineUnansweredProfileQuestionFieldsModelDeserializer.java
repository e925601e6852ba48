/*
 * Reads the unanswered-question model from JSON by mapping the keys url, logo and
 * prompt_call_to_action onto its fields for the shared deserializer base. A static block registers
 * an instance in the global deserializer cache and builds the key table. getField then resolves a
 * key from that table before asking the base class, and getJsonFields reports the keys from both
 * sources.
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

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelDeserializer());
        Map<String, FbJsonField> jsonMapBuilder = null;
        try {
            jsonMapBuilder = Maps.newHashMap();
            jsonMapBuilder.put("url", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class.getDeclaredField("url")));
            jsonMapBuilder.put("logo", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class.getDeclaredField("logo")));
            // Only this key differs between JSON and Java naming; url and logo match their field
            // names exactly.
            jsonMapBuilder.put("prompt_call_to_action", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class.getDeclaredField("promptCallToAction")));
        } catch (Exception e) {
            // A NoSuchFieldException from any of the three lookups is rethrown unchecked, so the
            // class fails to load and jsonFieldMap is never assigned.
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
        // For example, getField("logo") is answered from the table, while a key not among the
        // three goes to FbJsonDeserializer.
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

    public FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModelDeserializer() {
        init(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class);
    }
}
