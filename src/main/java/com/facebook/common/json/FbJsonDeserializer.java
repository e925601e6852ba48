package com.facebook.common.json;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base of the generated deserializers: reads a JSON object into a new instance of the model
 * class given to init, one key at a time through getField. Keys without a field are skipped.
 * A model that is Postprocessable is told when all its keys are read.
 */
public class FbJsonDeserializer extends JsonDeserializer<Object> {
  private Class<?> modelClass;
  private Constructor<?> constructor;
  private volatile Map<String, FbJsonField> propertyFields;

  protected void init(Class<?> modelClass) {
    this.modelClass = modelClass;
  }

  /**
   * The field a JSON key goes to, or null when the model has none; subclasses add theirs. Here:
   * the model's field or one-argument setter (of its class or a superclass) that carries the key
   * as its @JsonProperty name.
   */
  public FbJsonField getField(String name) {
    if (propertyFields == null) {
      Map<String, FbJsonField> byName = new HashMap<>();
      for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          JsonProperty property = field.getAnnotation(JsonProperty.class);
          if (property != null && !byName.containsKey(property.value())) {
            byName.put(property.value(), FbJsonField.jsonField(field));
          }
        }
        for (Method method : c.getDeclaredMethods()) {
          JsonProperty property = method.getAnnotation(JsonProperty.class);
          if (property != null && method.getParameterTypes().length == 1
              && !byName.containsKey(property.value())) {
            byName.put(property.value(), FbJsonField.jsonField(method));
          }
        }
      }
      propertyFields = byName;
    }
    return propertyFields.get(name);
  }

  /** The JSON keys this class knows; subclasses add theirs to this. */
  public static Set<String> getJsonFields() {
    return null;
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    JsonToken token = jp.getCurrentToken();
    if (token == null) {
      token = jp.nextToken();
    }
    if (token == null || token == JsonToken.VALUE_NULL) {
      return null;
    }
    if (token == JsonToken.START_OBJECT) {
      token = jp.nextToken();
    } else if (token != JsonToken.FIELD_NAME) {
      throw JsonMappingException.from(jp, "Expected an object for " + modelClass.getName());
    }
    Object model = newModel();
    for (; token != JsonToken.END_OBJECT; token = FbJsonChecker.nextToken(jp)) {
      String name = jp.getCurrentName();
      jp.nextToken();
      FbJsonField field = getField(name);
      if (field != null) {
        field.deserialize(model, jp, ctxt);
      } else {
        jp.skipChildren();
      }
    }
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }

  private Object newModel() {
    try {
      if (constructor == null) {
        Constructor<?> c = modelClass.getDeclaredConstructor();
        c.setAccessible(true);
        constructor = c;
      }
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + modelClass.getName(), e);
    }
  }
}
