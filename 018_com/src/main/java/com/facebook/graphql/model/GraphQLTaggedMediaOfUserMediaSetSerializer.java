/*
 * Writes the tagged media set model as a JSON object whose six keys match those the deserializer
 * reads, in the same field order the other formats use. Loading the class registers an instance
 * with FbSerializerProvider; serialize handles null and the object braces, and writeFields emits
 * the key-value pairs between them.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTaggedMediaOfUserMediaSetSerializer extends JsonSerializer<GraphQLTaggedMediaOfUserMediaSet> {
          static {
            FbSerializerProvider.register(GraphQLTaggedMediaOfUserMediaSet.class, new GraphQLTaggedMediaOfUserMediaSetSerializer());
          }

                @Override
                public void serialize(GraphQLTaggedMediaOfUserMediaSet value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
                  // The provider is prepared before the null check, so it is set up even when only
                  // null is written.
                  AutoGenJsonHelper.prepareProvider(serializerProvider);
                  // A null model becomes a JSON null rather than an empty object.
                  if (value == null) {
                    jg.writeNull();
                    return;
                  }
                  jg.writeStartObject();
                  writeFields(value, jg, serializerProvider);
                  jg.writeEndObject();
                }

                /**
                 * Writes no braces, so a caller must have opened an object first, as serialize
                 * does; every key is passed to AutoGenJsonHelper, null values included.
                 */
                public static void writeFields(GraphQLTaggedMediaOfUserMediaSet value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
                  AutoGenJsonHelper.writeField(jg, serializerProvider, "id", value.getId());
                  AutoGenJsonHelper.writeField(jg, serializerProvider, "media", value.getMedia());
                  AutoGenJsonHelper.writeField(jg, serializerProvider, "short_summary", value.getShortSummary());
                  AutoGenJsonHelper.writeField(jg, serializerProvider, "summary", value.getSummary());
                  AutoGenJsonHelper.writeField(jg, serializerProvider, "title", value.getTitle());
                  AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.getUrlString());
                }
}
