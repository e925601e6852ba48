/*
 * Maps the two JSON keys answered_questions and unanswered_questions onto the profile-questions
 * model's camel-case fields so the shared deserializer base can populate it. Loading the class
 * registers an instance in the global deserializer cache and fills a static lookup table. getField
 * and getJsonFields combine that table with the base class's own keys.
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

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelDeserializer extends FbJsonDeserializer {

    /**
     * Fixed once class initialization ends; the unmodifiableMap wrapper means code using this
     * public field cannot add or remove keys.
     */
    public final static Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelDeserializer());
        Map<String, FbJsonField> jsonMapBuilder = null;
        try {
            jsonMapBuilder = Maps.newHashMap();
            // The JSON key is snake case while the reflected field is answeredQuestions, so
            // renaming the field breaks class loading and renaming the key stops that JSON entry
            // from matching.
            jsonMapBuilder.put("answered_questions", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class.getDeclaredField("answeredQuestions")));
            jsonMapBuilder.put("unanswered_questions", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class.getDeclaredField("unansweredQuestions")));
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
        // Merges in the base class's static key set, skipped when it is null; a key found in both
        // sets appears once because the result is a HashSet.
        Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
        if (parentJsonFields != null) {
            jsonFields.addAll(parentJsonFields);
        }
        return jsonFields;
    }

    public FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelDeserializer() {
        init(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class);
    }
}
