/*
 * Holds three optional 64-bit integers and converts them to and from a Thrift protocol stream. The
 * static read walks the incoming fields, matching ids 1 to 3 against the descriptors below, and
 * builds one immutable instance. write emits only the non-null fields under those same ids, so a
 * written instance reads back with the same fields null. equals and hashCode cover all three
 * fields and treat null as a value, and toString goes through describeIndented with pretty
 * printing on.
 */
package com.facebook.messaging.sync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * A location as sent with a message: latitude and longitude in millionths of a degree.
 */
public class Coordinates implements TBase, Serializable, Cloneable {
  /**
   * Each descriptor pairs a name with a wire type and field id. These ids and types must match the
   * case labels and type checks in read, or a field written by write is skipped when it is read
   * back.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Coordinates");
  private static final TField LATITUDE_FIELD_DESC =
      new TField("latitude", TType.I64, (short) 1);
  private static final TField LONGITUDE_FIELD_DESC =
      new TField("longitude", TType.I64, (short) 2);
  private static final TField ACCURACY_FIELD_DESC =
      new TField("accuracy", TType.I64, (short) 3);

  /**
   * Null marks a field that was absent on the wire, and write leaves such a field out entirely.
   */
  public final Long latitude;
  public final Long longitude;
  public final Long accuracy;

  public Coordinates(
      Long latitude,
      Long longitude,
      Long accuracy) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static Coordinates read(TProtocol tProtocol) throws TException {
    Long latitude = null;
    Long longitude = null;
    Long accuracy = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // Only the STOP marker ends the loop. A field id seen twice is read twice, so the later
      // value replaces the earlier one.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          // On a type mismatch the value is skipped, and the variable stays null or keeps what an
          // earlier occurrence of id 1 set.
          if (field.type == TType.I64) {
            latitude = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I64) {
            longitude = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.I64) {
            accuracy = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // This also runs after skipped fields, so each readFieldBegin is matched by a readFieldEnd.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new Coordinates(latitude, longitude, accuracy);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Fields are written in ascending id order, though read accepts any order. A null field writes
    // no header at all.
    if (latitude != null) {
      tProtocol.writeFieldBegin(LATITUDE_FIELD_DESC);
      tProtocol.writeI64(latitude);
      tProtocol.writeFieldEnd();
    }
    if (longitude != null) {
      tProtocol.writeFieldBegin(LONGITUDE_FIELD_DESC);
      tProtocol.writeI64(longitude);
      tProtocol.writeFieldEnd();
    }
    if (accuracy != null) {
      tProtocol.writeFieldBegin(ACCURACY_FIELD_DESC);
      tProtocol.writeI64(accuracy);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Coordinates)) {
      return false;
    }
    Coordinates that = (Coordinates) other;
    return Objects.equal(latitude, that.latitude)
        && Objects.equal(longitude, that.longitude)
        && Objects.equal(accuracy, that.accuracy);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances hash alike; for
    // example, two instances with every field null are equal.
    return Objects.hashCode(latitude, longitude, accuracy);
  }

  @Override
  public String toString() {
    return describeIndented(1, true);
  }

  /**
   * The set fields, one a line when prettyPrint is set; unset fields are left out.
   */
  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    // When prettyPrint is false, the indent, newline and space are all empty, so the fields are
    // joined on one line with bare colons and commas.
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("Coordinates").append(space).append("(").append(newLine);
    // first puts commas only between printed fields. With just accuracy set no comma appears, and
    // with latitude and accuracy set one comma goes before accuracy.
    boolean first = true;
    if (latitude != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // Nested values are described one indent level deeper than the field names.
      sb.append(indentStr).append("latitude").append(space).append(":").append(space)
          .append(TBaseHelper.toString(latitude, indent + 1, prettyPrint));
      first = false;
    }
    if (longitude != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("longitude").append(space).append(":").append(space)
          .append(TBaseHelper.toString(longitude, indent + 1, prettyPrint));
      first = false;
    }
    if (accuracy != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("accuracy").append(space).append(":").append(space)
          .append(TBaseHelper.toString(accuracy, indent + 1, prettyPrint));
      first = false;
    }
    // This is printed even when no field is set, leaving only the type name and its parentheses.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
