/*
 * Holds seven optional video fields, five 32-bit integers and two strings, and moves them to and
 * from a Thrift protocol. read fills each field whose id and type both match and skips everything
 * else. write emits only the non-null fields in id order, then a stop marker. equals, hashCode and
 * describeIndented all cover the same seven fields, so adding a field means touching each of them
 * along with the descriptors, read and write.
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
 * The size, rotation, length, source and urls of a video attachment.
 */
public class VideoMetadata implements TBase, Serializable, Cloneable {
  /**
   * Each descriptor carries the id that write puts on the wire. read matches these ids in its
   * switch, so an id changed here must also change there, or a written field will be skipped when
   * it is read.
   */
  private static final TStruct STRUCT_DESC = new TStruct("VideoMetadata");
  private static final TField WIDTH_FIELD_DESC =
      new TField("width", TType.I32, (short) 1);
  private static final TField HEIGHT_FIELD_DESC =
      new TField("height", TType.I32, (short) 2);
  private static final TField DURATION_MS_FIELD_DESC =
      new TField("durationMs", TType.I32, (short) 3);
  private static final TField THUMBNAIL_URI_FIELD_DESC =
      new TField("thumbnailUri", TType.STRING, (short) 4);
  private static final TField VIDEO_URI_FIELD_DESC =
      new TField("videoUri", TType.STRING, (short) 5);
  private static final TField SOURCE_FIELD_DESC =
      new TField("source", TType.I32, (short) 6);
  private static final TField ROTATION_FIELD_DESC =
      new TField("rotation", TType.I32, (short) 7);

  /**
   * Every field is boxed so that null can mean absent. A zero is a real value and is written,
   * while a null is not written at all.
   */
  public final Integer width;
  public final Integer height;
  public final Integer durationMs;
  public final String thumbnailUri;
  public final String videoUri;
  public final Integer source;
  public final Integer rotation;

  /**
   * Stores each argument as given. None is checked, so any mix of nulls is allowed.
   */
  public VideoMetadata(
      Integer width,
      Integer height,
      Integer durationMs,
      String thumbnailUri,
      String videoUri,
      Integer source,
      Integer rotation) {
    this.width = width;
    this.height = height;
    this.durationMs = durationMs;
    this.thumbnailUri = thumbnailUri;
    this.videoUri = videoUri;
    this.source = source;
    this.rotation = rotation;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static VideoMetadata read(TProtocol tProtocol) throws TException {
    // Every local starts null, so a field missing from the stream stays null in the result.
    Integer width = null;
    Integer height = null;
    Integer durationMs = null;
    String thumbnailUri = null;
    String videoUri = null;
    Integer source = null;
    Integer rotation = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // Fields may arrive in any order before STOP. If an id comes twice, the value read last
      // wins, because each case simply overwrites its local.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          // A width sent with another type, such as a string, is skipped and width stays null,
          // rather than failing the whole read.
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
          if (field.type == TType.I32) {
            durationMs = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.STRING) {
            thumbnailUri = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 5:
          if (field.type == TType.STRING) {
            videoUri = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 6:
          // source is read as a plain int, and no range is checked here.
          if (field.type == TType.I32) {
            source = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 7:
          if (field.type == TType.I32) {
            rotation = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        // Ids this reader does not know are skipped, so the known fields still load from a stream
        // that carries extra ones.
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // readFieldEnd runs after every field, whether it was read or skipped, to keep the
      // protocol's framing in step.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new VideoMetadata(width, height, durationMs, thumbnailUri, videoUri, source, rotation);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Unboxing happens only after the null check, and a null width leaves field 1 out entirely.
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
    if (durationMs != null) {
      tProtocol.writeFieldBegin(DURATION_MS_FIELD_DESC);
      tProtocol.writeI32(durationMs);
      tProtocol.writeFieldEnd();
    }
    if (thumbnailUri != null) {
      tProtocol.writeFieldBegin(THUMBNAIL_URI_FIELD_DESC);
      tProtocol.writeString(thumbnailUri);
      tProtocol.writeFieldEnd();
    }
    if (videoUri != null) {
      tProtocol.writeFieldBegin(VIDEO_URI_FIELD_DESC);
      tProtocol.writeString(videoUri);
      tProtocol.writeFieldEnd();
    }
    if (source != null) {
      tProtocol.writeFieldBegin(SOURCE_FIELD_DESC);
      tProtocol.writeI32(source);
      tProtocol.writeFieldEnd();
    }
    if (rotation != null) {
      tProtocol.writeFieldBegin(ROTATION_FIELD_DESC);
      tProtocol.writeI32(rotation);
      tProtocol.writeFieldEnd();
    }
    // The stop marker is what ends read's loop.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    // instanceof rejects both null and objects of other types before the cast.
    if (!(other instanceof VideoMetadata)) {
      return false;
    }
    VideoMetadata that = (VideoMetadata) other;
    // Objects.equal treats two nulls as equal. Two instances with only width 640 set compare
    // equal, while one with width 640 and one with width null do not.
    return Objects.equal(width, that.width)
        && Objects.equal(height, that.height)
        && Objects.equal(durationMs, that.durationMs)
        && Objects.equal(thumbnailUri, that.thumbnailUri)
        && Objects.equal(videoUri, that.videoUri)
        && Objects.equal(source, that.source)
        && Objects.equal(rotation, that.rotation);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hashes.
    return Objects.hashCode(width, height, durationMs, thumbnailUri, videoUri, source, rotation);
  }

  @Override
  public String toString() {
    // Uses the multi-line pretty form at indent level 1.
    return describeIndented(1, true);
  }

  /**
   * The set fields, one a line when prettyPrint is set; unset fields are left out.
   */
  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    // Without prettyPrint the three separators are empty, so every set field is joined onto one
    // line with bare commas.
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("VideoMetadata").append(space).append("(").append(newLine);
    // first stays true until a field is appended, so a comma goes only between fields. With only
    // height and rotation set, the output has exactly one comma, between those two.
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
    if (durationMs != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("durationMs").append(space).append(":").append(space)
          .append(TBaseHelper.toString(durationMs, indent + 1, prettyPrint));
      first = false;
    }
    if (thumbnailUri != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("thumbnailUri").append(space).append(":").append(space)
          .append(TBaseHelper.toString(thumbnailUri, indent + 1, prettyPrint));
      first = false;
    }
    if (videoUri != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("videoUri").append(space).append(":").append(space)
          .append(TBaseHelper.toString(videoUri, indent + 1, prettyPrint));
      first = false;
    }
    if (source != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("source").append(space).append(":").append(space)
          .append(TBaseHelper.toString(source, indent + 1, prettyPrint));
      first = false;
    }
    if (rotation != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("rotation").append(space).append(":").append(space)
          .append(TBaseHelper.toString(rotation, indent + 1, prettyPrint));
      first = false;
    }
    // The closing parenthesis sits on a new line at one indent level less, so nested output lines
    // up under its parent.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
