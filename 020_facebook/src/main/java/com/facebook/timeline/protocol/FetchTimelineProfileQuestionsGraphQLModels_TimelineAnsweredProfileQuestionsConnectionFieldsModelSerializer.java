/*
 * Writes the answered-questions connection model back out as a JSON object holding its nodes
 * value. The static block registers an instance with FbSerializerProvider for that model class.
 * serialize handles null and the surrounding braces, and writeFields emits the single nodes pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel> {
	static {
        FbSerializerProvider.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelSerializer());
	}

    @Override
    public void serialize(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes the JSON literal null rather than an empty object, and the provider
        // has already been prepared by then.
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Writes only the name/value pair with no braces, so the generator must already be inside an
     * open object, as serialize ensures.
     */
    public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.nodes);
    }
}
