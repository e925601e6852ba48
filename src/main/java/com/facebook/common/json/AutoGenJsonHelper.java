package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Collection;

/**
 * What the generated serializers call to write a model's keys. A null value writes no key
 * (the mapper leaves nulls out), so the JSON reads back to the same model.
 */
public final class AutoGenJsonHelper {
  private AutoGenJsonHelper() {}

  /** Generated serializers call this first, for null models too: a provider is required. */
  public static void prepareProvider(SerializerProvider provider) {
    if (provider == null) {
      throw new IllegalArgumentException("A SerializerProvider is required");
    }
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      String value) throws IOException {
    if (value != null) {
      gen.writeStringField(name, value);
    }
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      int value) throws IOException {
    gen.writeNumberField(name, value);
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      long value) throws IOException {
    gen.writeNumberField(name, value);
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      double value) throws IOException {
    gen.writeNumberField(name, value);
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      float value) throws IOException {
    gen.writeNumberField(name, value);
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      boolean value) throws IOException {
    gen.writeBooleanField(name, value);
  }

  public static void writeField(JsonGenerator gen, SerializerProvider provider, String name,
      Object value) throws IOException {
    if (value != null) {
      gen.writeFieldName(name);
      writeValue(gen, provider, value);
    }
  }

  /**
   * A scalar key: strings, numbers and booleans keep their JSON type; null writes no key.
   */
  public static void writeField(JsonGenerator gen, String name, Object value)
      throws IOException {
    if (value == null) {
      return;
    }
    if (value instanceof String) {
      gen.writeStringField(name, (String) value);
    } else if (value instanceof Boolean) {
      gen.writeBooleanField(name, (Boolean) value);
    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      gen.writeNumberField(name, ((Number) value).intValue());
    } else if (value instanceof Long) {
      gen.writeNumberField(name, (Long) value);
    } else if (value instanceof Float) {
      gen.writeNumberField(name, (Float) value);
    } else if (value instanceof Number) {
      gen.writeNumberField(name, ((Number) value).doubleValue());
    } else if (value instanceof Enum) {
      gen.writeStringField(name, ((Enum<?>) value).name());
    } else {
      gen.writeObjectField(name, value);
    }
  }

  /** Enums by name, collections as arrays, everything else through the provider. */
  static void writeValue(JsonGenerator gen, SerializerProvider provider, Object value)
      throws IOException {
    if (value == null) {
      gen.writeNull();
    } else if (value instanceof String) {
      gen.writeString((String) value);
    } else if (value instanceof Enum) {
      gen.writeString(((Enum<?>) value).name());
    } else if (value instanceof Collection) {
      gen.writeStartArray();
      for (Object item : (Collection<?>) value) {
        writeValue(gen, provider, item);
      }
      gen.writeEndArray();
    } else {
      provider.defaultSerializeValue(value, gen);
    }
  }
}
