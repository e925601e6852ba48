/*
 * Converts cached field values to and from strings for storage. A value or list gets a type number
 * from its class, or from its first element's class. Scalars are written with toString and lists
 * as JSON text. The type number, plus an enum class name, is later used to parse the string back.
 */
package com.facebook.graphql.executor.cache;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsistencyTypeHelper {
  private final ObjectMapper objectMapper;

  @Inject
  public ConsistencyTypeHelper(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  public boolean isList(Object value) {
    return value instanceof List;
  }

  /**
   * 返回类型所标识的数字
   */
  public int getTypeNumber(Object value) {
    // A list takes the type of its first element, for example a list of Long gives 3. An empty
    // list gives -1, which deserializeList turns back into an empty list.
    if (value instanceof List) {
      if (((List<?>) value).isEmpty()) {
        return -1;
      }
      value = ((List<?>) value).get(0);
    }
    // 1 Integer, 2 Double, 3 Long, 4 Boolean, 6 Enum, 5 String, 7 anything else.
    return value instanceof Integer ? 1
        : value instanceof Double ? 2
        : value instanceof Long ? 3
        : value instanceof Boolean ? 4
        : value instanceof Enum ? 6
        : value instanceof String ? 5
        : 7;
  }

  /**
   * Reverses serializeValue for scalars using the type number. Type 5, type 7 and unknown numbers
   * return the string unchanged. For type 4, any text other than "true" (ignoring case) becomes
   * false. Number parse errors reach the caller as unchecked exceptions.
   */
  public Object parseValue(int typeNumber, String value, String enumClassName) {
    if (typeNumber == 1) {
      return Integer.parseInt(value);
    } else if (typeNumber == 2) {
      return Double.parseDouble(value);
    } else if (typeNumber == 3) {
      return Long.parseLong(value);
    } else if (typeNumber == 4) {
      return Boolean.parseBoolean(value);
    } else if (typeNumber == 6) {
      try {
        // enumClassName must be a binary class name such as getClass().getName() returns. A
        // missing class is rethrown unchecked, and an unknown constant name fails inside
        // Enum.valueOf.
        return Enum.valueOf((Class) Class.forName(enumClassName), value);
      } catch (ClassNotFoundException e) {
        throw Throwables.propagate(e);
      }
    }
    return value;
  }

  public String getElementClassName(Object value) {
    boolean isList = value instanceof List;
    if (isList) {
      List<?> list = (List<?>) value;
      if (!list.isEmpty()) {
        value = list.get(0);
      }
    }
    return value.getClass().getName();
  }

  public List<?> deserializeList(int typeNumber, String value, String enumClassName) {
    if (typeNumber == -1) {
      // Empty list.
      return ImmutableList.of();
    }
    try {
      Class<?> listElementClass;
      if (typeNumber == 1) {
        listElementClass = Integer.class;
      } else if (typeNumber == 2) {
        listElementClass = Double.class;
      } else if (typeNumber == 3) {
        listElementClass = Long.class;
      } else if (typeNumber == 4) {
        listElementClass = Boolean.class;
      } else if (typeNumber == 6) {
        listElementClass = Class.forName(enumClassName);
      } else if (typeNumber == 5) {
        listElementClass = String.class;
      } else {
        // Type 7 has no element class, so a list of such values cannot be read back here.
        throw new RuntimeException("Unsupported type number " + typeNumber);
      }
      // The parser must first land on the opening bracket and then step past it, so readValues
      // reads each array element as one listElementClass value; "[1,2]" with type 1 gives [1, 2].
      JsonParser jsonParser = objectMapper.getFactory().createParser(value);
      jsonParser.nextToken();
      if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        throw new RuntimeException("Failed to parse array, expecting start array but was " + value);
      }
      jsonParser.nextToken();
      ImmutableList<?> parsedValue = ImmutableList.copyOf(
          objectMapper.readValues(jsonParser, listElementClass));
      return parsedValue;
    } catch (IOException | ClassNotFoundException e) {
      throw Throwables.propagate(e);
    }
  }

  public static boolean isScalar(Object value) {
    return value instanceof Integer
        || value instanceof Double
        || value instanceof Long
        || value instanceof Boolean
        || value instanceof Enum
        || value instanceof String;
  }

  /**
   * Lists become JSON text that deserializeList can read back; other values use toString, which
   * parseValue reverses for the scalar types.
   */
  public String serializeValue(Object value) {
    if (value instanceof List) {
      try {
        return objectMapper.writeValueAsString(value);
      } catch (JsonProcessingException e) {
        throw Throwables.propagate(e);
      }
    } else {
      return value.toString();
    }
  }
}
