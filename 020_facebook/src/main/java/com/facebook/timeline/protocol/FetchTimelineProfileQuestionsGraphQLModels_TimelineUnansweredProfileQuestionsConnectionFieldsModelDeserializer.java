/*
 * Lets the shared deserializer base fill the unanswered-questions connection model from JSON by
 * mapping its one key, nodes. The static block registers an instance for the model in the global
 * deserializer cache and builds a read-only key table. getField checks that table first and falls
 * back to the base class, while getJsonFields reports both key sets merged.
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

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelDeserializer());
        Map<String, FbJsonField> jsonMapBuilder = null;
        try {
            jsonMapBuilder = Maps.newHashMap();
            // The second argument names the unanswered-question model as the class for the values
            // under nodes, the same model handled by its own deserializer in this package.
            jsonMapBuilder.put("nodes", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel.class.getDeclaredField("nodes"), FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel.class));
        } catch (Exception e) {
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

    public FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionsConnectionFieldsModelDeserializer() {
        // Passes the connection model class to the base class's init, tying this instance to that
        // type.
        init(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel.class);
    }
}
