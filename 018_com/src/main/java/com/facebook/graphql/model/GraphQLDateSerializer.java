/*
 * Writes a GraphQLDate as a JSON object with the keys day, month, text and year, the same names
 * GraphQLDateDeserializer reads back. serialize handles the null case and the object braces, while
 * writeFields writes only the members. A static block registers an instance with
 * FbSerializerProvider when the class initializes.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLDateSerializer extends JsonSerializer<GraphQLDate> {

    @Override
    public void serialize(
        GraphQLDate model,
        JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider) throws IOException
      {
      // Runs before the null check, so the provider is prepared even when only null is written.
      AutoGenJsonHelper.prepareProvider(serializerProvider);
      if (model == null) {
        jsonGenerator.writeNull();
        return;
      }
      jsonGenerator.writeStartObject();
      writeFields(model, jsonGenerator, serializerProvider);
      jsonGenerator.writeEndObject();
    }
  
    public static void writeFields(
        GraphQLDate model,
        JsonGenerator jsonGenerator,
        SerializerProvider serializerProvider) throws IOException
       {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "day", model.getDay());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "month", model.getMonth());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.getText());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "year", model.getYear());
    }
  
    static {
      FbSerializerProvider.register(GraphQLDate.class, new GraphQLDateSerializer());
    }
  
  }
