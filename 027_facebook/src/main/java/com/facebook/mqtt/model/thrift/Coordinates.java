/*
 * Holds an immutable latitude, longitude and accuracy triple as strings and serializes it as a
 * Thrift struct. write emits only the non-null fields, each preceded by its field descriptor, and
 * then a field stop and struct end, so a reader sees absent fields as unset. equals and isEqualTo
 * compare the three fields pairwise, with null matching only null. toString renders through
 * describeIndented using the static prettyPrint flag, and changing that flag affects every
 * instance.
 */
package com.facebook.mqtt.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TStruct;

import java.io.Serializable;

public class Coordinates implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("Coordinates");
  /**
   * Each field is declared with type code 11 and written with writeString; readers match fields by
   * the ids 1, 2 and 3, so these must stay stable.
   */
  private static final TField LATITUDE_FIELD_DESC = new TField("latitude", (byte) 11, (short) 1);
  private static final TField LONGITUDE_FIELD_DESC = new TField("longitude", (byte) 11, (short) 2);
  private static final TField ACCURACY_FIELD_DESC = new TField("accuracy", (byte) 11, (short) 3);
  public final String latitude;
  public final String longitude;
  public final String accuracy;
  /** Whether to en/disable pretty printing globally. */
  public static boolean prettyPrint = true;
  
  
  public Coordinates(
    String latitude,
    String longitude,
    String accuracy)
  {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
  }

  public boolean equals(Object other) {
    if (other == null || !(other instanceof Coordinates))
      return false;
    return isEqualTo((Coordinates) other);
  }

  /**
   * Each field matches when both sides are null, or both are non-null and String.equals holds; the
   * first mismatch returns false, e.g. latitude "1" against null fails the first check.
   */
  public final boolean isEqualTo(Coordinates other) {
    if (other == null)
      return false;

    if (!((latitude != null) == (other.latitude != null)))
      return false;
    if (latitude != null && !latitude.equals(other.latitude))
      return false;

    if (!((longitude != null) == (other.longitude != null)))
      return false;
    if (longitude != null && !longitude.equals(other.longitude))
      return false;

    if (!((accuracy != null) == (other.accuracy != null)))
      return false;
    if (accuracy != null && !accuracy.equals(other.accuracy))
      return false;

    return true;
  }

  public int hashCode() {
    int value = 0;
    return value;
  }

  /**
   * Fields go out in id order 1, 2, 3, each framed by writeFieldBegin and writeFieldEnd.
   */
  public final void write(final TProtocol oprot) throws TException {
    TStruct struct = STRUCT_DESC;
    oprot.writeStructBegin(struct);
    if (latitude != null && latitude != null) {
      oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
      oprot.writeString(latitude);
      oprot.writeFieldEnd();
    }
    if (longitude != null && longitude != null) {
      oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
      oprot.writeString(longitude);
      oprot.writeFieldEnd();
    }
    if (accuracy != null && accuracy != null) {
      oprot.writeFieldBegin(ACCURACY_FIELD_DESC);
      oprot.writeString(accuracy);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the field list so the reader knows no further fields follow in this
    // struct.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    return toPrettyString(prettyPrint);
  }
  
  private String toPrettyString(boolean prettyPrint) {
    return describeIndented(1, prettyPrint);
  }
  
  /**
   * With prettyPrint false, tab, space and newline are all empty, so the output is one line, e.g.
   * Coordinates(latitude:1,accuracy:3) when longitude is null.
   */
  public final String describeIndented(int indent, boolean prettyPrint) {
    String tab = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String space = prettyPrint ? " " : "";
    String newline = prettyPrint ? "\n" : "";
    
    StringBuilder sb = new StringBuilder("Coordinates");
    sb.append(space);
    sb.append("(");
    sb.append(newline);
    // Tracks whether a field has been printed yet, so a comma separator is added only between
    // printed fields.
    boolean first = true;
    if (latitude != null) {
      sb.append(tab);
      sb.append("latitude");
      sb.append(space);
      sb.append(":").append(space);
      if (this.latitude == null) {
        sb.append("null");
      } else {
        sb.append(

        TBaseHelper.toString(this.latitude, indent + 1, prettyPrint));
      }
      first = false;
    }
    if (longitude != null) {
      if (!first)
        sb.append("," + newline);
      sb.append(tab);
      sb.append("longitude");
      sb.append(space);
      sb.append(":").append(space);
      if (this.longitude == null) {
        sb.append("null");
      } else {
        sb.append(

        TBaseHelper.toString(this.longitude, indent + 1, prettyPrint));
      }
      first = false;
    }
    if (accuracy != null) {
      if (!first)
        sb.append("," + newline);
      sb.append(tab);
      sb.append("accuracy");
      sb.append(space);
      sb.append(":").append(space);
      if (this.accuracy == null) {
        sb.append("null");
      } else {
        sb.append(

        TBaseHelper.toString(this.accuracy, indent + 1, prettyPrint));
      }
      first = false;
    }
    // Closes at one indent level less than the field lines, using the tab string reduced by
    // reduceIndent.
    sb.append(newline + TBaseHelper.reduceIndent(tab));
    sb.append(")");
    return sb.toString();
  }
}
