package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One JSON key of a generated deserializer: reads the key's value and stores it in a field
 * of the model, or passes it to a one-argument setter.
 */
public abstract class FbJsonField {
  protected final Type type;
  /** Element class of a list, when the deserializer names it; else taken from the type. */
  protected final Class<?> elementClass;

  FbJsonField(Type type, Class<?> elementClass) {
    this.type = type;
    this.elementClass = elementClass;
  }

  public static FbJsonField jsonField(Field field) {
    return jsonField(field, null);
  }

  public static FbJsonField jsonField(Field field, Class<?> elementClass) {
    return new FieldJsonField(field, elementClass);
  }

  public static FbJsonField jsonField(Method setter) {
    return jsonField(setter, null);
  }

  public static FbJsonField jsonField(Method setter, Class<?> elementClass) {
    return new SetterJsonField(setter, elementClass);
  }

  /**
   * Reads the current value of the parser (the token after the key) into target. A JSON null
   * leaves a primitive field as it was and sets any other field to null.
   */
  public void deserialize(Object target, JsonParser jp, DeserializationContext ctxt)
      throws IOException {
    Object value = readValue(type, elementClass, jp, ctxt);
    if (value == null && type instanceof Class && ((Class<?>) type).isPrimitive()) {
      return;
    }
    set(target, value);
  }

  abstract void set(Object target, Object value) throws IOException;

  /** The model field this key is stored in; null when it goes through a setter. */
  public Field getField() {
    return null;
  }

  private static Class<?> rawClass(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return rawClass(((ParameterizedType) type).getRawType());
    }
    return Object.class;
  }

  /**
   * Reads the value at the parser's current token as the given type. Nulls inside a list are
   * dropped, as in ListDeserializer; an ImmutableList or ImmutableSet field gets an immutable
   * copy, a Set field a set and any other collection field a list that its holder may change.
   */
  static Object readValue(Type type, Class<?> elementClass, JsonParser jp,
      DeserializationContext ctxt) throws IOException {
    JsonToken token = jp.getCurrentToken();
    if (token == null || token == JsonToken.VALUE_NULL) {
      return null;
    }
    Class<?> raw = rawClass(type);
    if (raw == String.class) {
      if (token.isScalarValue()) {
        return jp.getValueAsString();
      }
      jp.skipChildren();
      return null;
    }
    if (raw == int.class || raw == Integer.class) {
      return jp.getValueAsInt();
    }
    if (raw == long.class || raw == Long.class) {
      return jp.getValueAsLong();
    }
    if (raw == double.class || raw == Double.class) {
      return jp.getValueAsDouble();
    }
    if (raw == float.class || raw == Float.class) {
      return (float) jp.getValueAsDouble();
    }
    if (raw == boolean.class || raw == Boolean.class) {
      return jp.getValueAsBoolean();
    }
    if (raw == short.class || raw == Short.class) {
      return (short) jp.getValueAsInt();
    }
    if (raw == byte.class || raw == Byte.class) {
      return (byte) jp.getValueAsInt();
    }
    if (raw.isEnum()) {
      return JsonEnums.fromName(raw, jp.getValueAsString());
    }
    if (Collection.class.isAssignableFrom(raw)) {
      Type element = elementClass;
      if (element == null && type instanceof ParameterizedType) {
        element = ((ParameterizedType) type).getActualTypeArguments()[0];
      }
      if (element == null) {
        element = Object.class;
      }
      if (token != JsonToken.START_ARRAY) {
        throw JsonMappingException.from(jp, "Expected an array for " + type);
      }
      List<Object> items = new ArrayList<>();
      while (FbJsonChecker.nextToken(jp) != JsonToken.END_ARRAY) {
        Object item = readValue(element, null, jp, ctxt);
        if (item != null) {
          items.add(item);
        }
      }
      if (ImmutableList.class.isAssignableFrom(raw)) {
        return ImmutableList.copyOf(items);
      }
      if (ImmutableSet.class.isAssignableFrom(raw)) {
        return ImmutableSet.copyOf(items);
      }
      if (Set.class.isAssignableFrom(raw)) {
        return new LinkedHashSet<>(items);
      }
      return items;
    }
    return deserializerFor(type, jp, ctxt).deserialize(jp, ctxt);
  }

  /**
   * Generated and builtin deserializers through FbObjectMapper when it reads; else Jackson's.
   */
  private static JsonDeserializer<Object> deserializerFor(Type type, JsonParser jp,
      DeserializationContext ctxt) throws IOException {
    if (jp.getCodec() instanceof FbObjectMapper) {
      return ((FbObjectMapper) jp.getCodec()).deserializerForType(ctxt, type);
    }
    return ctxt.findRootValueDeserializer(ctxt.getTypeFactory().constructType(type));
  }

  private static final class FieldJsonField extends FbJsonField {
    private final Field field;

    FieldJsonField(Field field, Class<?> elementClass) {
      super(field.getGenericType(), elementClass);
      this.field = field;
      field.setAccessible(true);
    }

    @Override
    public Field getField() {
      return field;
    }

    @Override
    void set(Object target, Object value) {
      try {
        field.set(target, value);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private static final class SetterJsonField extends FbJsonField {
    private final Method setter;

    SetterJsonField(Method setter, Class<?> elementClass) {
      super(setter.getGenericParameterTypes()[0], elementClass);
      this.setter = setter;
      setter.setAccessible(true);
    }

    @Override
    void set(Object target, Object value) throws IOException {
      try {
        setter.invoke(target, value);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      } catch (java.lang.reflect.InvocationTargetException e) {
        if (e.getCause() instanceof IOException) {
          throw (IOException) e.getCause();
        }
        if (e.getCause() instanceof RuntimeException) {
          throw (RuntimeException) e.getCause();
        }
        throw new IllegalStateException(e.getCause());
      }
    }
  }
}
