/*
 * Carries an image's width, height, a map from integer keys to URI strings and an integer source,
 * each as a nullable field where null means the field was not sent. The static read walks a Thrift
 * struct and fills whichever fields arrive. write sends back only the non-null fields, in field-id
 * order, closed by a stop marker that read's loop waits for. equals, hashCode and the text methods
 * all follow the same null-as-unset rule.
 */
package com.facebook.messaging.sync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TMap;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The size, urls by image type index, and source of an image attachment.
 */
public class ImageMetadata implements TBase, Serializable, Cloneable {
  /**
   * The ids and wire types here must match the ones read checks in its switch; changing one side
   * alone makes the other side skip the field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ImageMetadata");
  private static final TField WIDTH_FIELD_DESC =
      new TField("width", TType.I32, (short) 1);
  private static final TField HEIGHT_FIELD_DESC =
      new TField("height", TType.I32, (short) 2);
  private static final TField IMAGE_U_R_I_MAP_FIELD_DESC =
      new TField("imageURIMap", TType.MAP, (short) 3);
  private static final TField IMAGE_SOURCE_FIELD_DESC =
      new TField("imageSource", TType.I32, (short) 4);

  /**
   * Public and final with no setters; each is null when absent, and the boxed types are what let
   * absent differ from zero.
   */
  public final Integer width;
  public final Integer height;
  public final Map<Integer, String> imageURIMap;
  public final Integer imageSource;

  /**
   * Keeps the map reference it is given, so the instance is only as fixed as the caller's map.
   */
  public ImageMetadata(
      Integer width,
      Integer height,
      Map<Integer, String> imageURIMap,
      Integer imageSource) {
    this.width = width;
    this.height = height;
    this.imageURIMap = imageURIMap;
    this.imageSource = imageSource;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static ImageMetadata read(TProtocol tProtocol) throws TException {
    Integer width = null;
    Integer height = null;
    Map<Integer, String> imageURIMap = null;
    Integer imageSource = null;
    // Each pass reads one field header, and a STOP header ends the struct, which is why write
    // always finishes with writeFieldStop.
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I32) {
            width = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I32) {
            height = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.MAP) {
            TMap map = tProtocol.readMapBegin();
            // Sized at twice the announced entry count, so 3 entries give capacity 6; a negative
            // count gives capacity 0.
            imageURIMap = new HashMap<Integer, String>(Math.max(0, 2 * map.size));
            // With a known count the loop runs exactly that many times; with a negative one it
            // keeps going while peekList reports more.
            for (int i = 0; map.size < 0 ? tProtocol.peekList() : i < map.size; i++) {
              // The key is read before its value because write sends each entry key first; a
              // repeated key keeps the later value.
              Integer key = tProtocol.readI32();
              imageURIMap.put(key, tProtocol.readString());
            }
            tProtocol.readMapEnd();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I32) {
            imageSource = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new ImageMetadata(width, height, imageURIMap, imageSource);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // A null field writes nothing, not even a header, so the reader sees it as absent.
    if (width != null) {
      tProtocol.writeFieldBegin(WIDTH_FIELD_DESC);
      tProtocol.writeI32(width);
      tProtocol.writeFieldEnd();
    }
    if (height != null) {
      tProtocol.writeFieldBegin(HEIGHT_FIELD_DESC);
      tProtocol.writeI32(height);
      tProtocol.writeFieldEnd();
    }
    if (imageURIMap != null) {
      tProtocol.writeFieldBegin(IMAGE_U_R_I_MAP_FIELD_DESC);
      // The header declares I32 keys, STRING values and the entry count that read uses to size and
      // bound its loop; keys are unboxed for writeI32, so they must be non-null.
      tProtocol.writeMapBegin(new TMap(TType.I32, TType.STRING, imageURIMap.size()));
      // Entries go out in the map's own iteration order, which read does not depend on.
      for (Map.Entry<Integer, String> entry : imageURIMap.entrySet()) {
        tProtocol.writeI32(entry.getKey());
        tProtocol.writeString(entry.getValue());
      }
      tProtocol.writeMapEnd();
      tProtocol.writeFieldEnd();
    }
    if (imageSource != null) {
      tProtocol.writeFieldBegin(IMAGE_SOURCE_FIELD_DESC);
      tProtocol.writeI32(imageSource);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ImageMetadata)) {
      return false;
    }
    ImageMetadata that = (ImageMetadata) other;
    // Objects.equal treats two nulls as equal, so instances with the same fields unset compare
    // equal; the map is compared by content.
    return Objects.equal(width, that.width)
        && Objects.equal(height, that.height)
        && Objects.equal(imageURIMap, that.imageURIMap)
        && Objects.equal(imageSource, that.imageSource);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(width, height, imageURIMap, imageSource);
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
    // Without prettyPrint all three spacers are empty, so two set fields come out on one line as
    // ImageMetadata(width:…,height:…).
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("ImageMetadata").append(space).append("(").append(newLine);
    // Tracks whether any field has been printed yet, so a comma goes between fields but never
    // before the first one.
    boolean first = true;
    if (width != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("width").append(space).append(":").append(space)
          .append(TBaseHelper.toString(width, indent + 1, prettyPrint));
      first = false;
    }
    if (height != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("height").append(space).append(":").append(space)
          .append(TBaseHelper.toString(height, indent + 1, prettyPrint));
      first = false;
    }
    if (imageURIMap != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("imageURIMap").append(space).append(":").append(space)
          .append(TBaseHelper.toString(imageURIMap, indent + 1, prettyPrint));
      first = false;
    }
    if (imageSource != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("imageSource").append(space).append(":").append(space)
          .append(TBaseHelper.toString(imageSource, indent + 1, prettyPrint));
      first = false;
    }
    // Closes with one indent level less, so the parenthesis lines up under the name; with no
    // fields set only the name, the spacers and the brackets remain.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
