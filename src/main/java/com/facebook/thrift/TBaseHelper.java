/*
 * Builds the text that generated thrift structs use for toString. toString picks a format from the
 * value's runtime type and calls itself for each element of a collection and for each key and
 * value of a map. It passes the same indent and prettyPrint flag down unchanged, so every part of
 * one value is printed the same way. The two indent helpers build or trim strings made of
 * two-space levels. The class holds no state.
 */
package com.facebook.thrift;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Text helpers for the toString of generated thrift structs.
 */
public final class TBaseHelper {
  /**
   * One level of indentation is two spaces, and reduceIndent removes exactly this many characters,
   * so the two helpers stay in step.
   */
  private static final String INDENT = "  ";

  private TBaseHelper() {
  }

  /**
   * {@code indent} levels of indentation.
   */
  public static String getIndentedString(int indent) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < indent; i++) {
      sb.append(INDENT);
    }
    return sb.toString();
  }

  /**
   * The indentation one level less deep; empty stays empty.
   */
  public static String reduceIndent(String indentStr) {
    // Removes one level from the front, e.g. "    " becomes "  "; a string shorter than one level,
    // such as a single space, becomes "".
    return indentStr.length() >= INDENT.length()
        ? indentStr.substring(INDENT.length())
        : "";
  }

  /**
   * A field value as text: structs describe themselves one level deeper, collections and maps
   * list their elements, binary prints as hex.
   */
  public static String toString(Object value, int indent, boolean prettyPrint) {
    if (value == null) {
      return "null";
    }
    if (value instanceof TBase) {
      return ((TBase) value).describeIndented(indent, prettyPrint);
    }
    if (value instanceof byte[]) {
      return toHex(ByteBuffer.wrap((byte[]) value));
    }
    if (value instanceof ByteBuffer) {
      // duplicate() gives the hex loop its own position, so printing leaves the caller's buffer
      // position unchanged; only the bytes between position and limit are printed.
      return toHex(((ByteBuffer) value).duplicate());
    }
    if (value instanceof String) {
      return "\"" + value + "\"";
    }
    if (value instanceof Collection) {
      StringBuilder sb = new StringBuilder("[");
      Iterator<?> it = ((Collection<?>) value).iterator();
      while (it.hasNext()) {
        // With prettyPrint the elements "a" and "b" print as ["a", "b"], and without it as
        // ["a","b"].
        sb.append(toString(it.next(), indent, prettyPrint));
        if (it.hasNext()) {
          sb.append(prettyPrint ? ", " : ",");
        }
      }
      return sb.append("]").toString();
    }
    if (value instanceof Map) {
      StringBuilder sb = new StringBuilder("{");
      Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<?, ?> entry = it.next();
        // Entries follow the map's own iteration order, e.g. {1 : "x", 2 : "y"} with prettyPrint
        // and {1:"x",2:"y"} without it.
        sb.append(toString(entry.getKey(), indent, prettyPrint))
            .append(prettyPrint ? " : " : ":")
            .append(toString(entry.getValue(), indent, prettyPrint));
        if (it.hasNext()) {
          sb.append(prettyPrint ? ", " : ",");
        }
      }
      return sb.append("}").toString();
    }
    // Numbers, booleans and any other type fall through to String.valueOf.
    return String.valueOf(value);
  }

  private static String toHex(ByteBuffer buffer) {
    StringBuilder sb = new StringBuilder();
    while (buffer.hasRemaining()) {
      // The 0xff mask keeps a negative byte from sign-extending, so -1 prints as FF; e.g. the
      // bytes 0x0A and -1 give "0AFF".
      sb.append(String.format("%02X", buffer.get() & 0xff));
    }
    return sb.toString();
  }
}
