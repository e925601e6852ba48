/*
 * Describes one file attached to a message as a Thrift struct of seven optional, final fields:
 * three strings, two 64-bit numbers, and the nested structs ImageMetadata and VideoMetadata. read
 * walks the field headers of a TProtocol and hands each nested struct to that type's own read.
 * write emits the non-null fields in id order, wraps each nested struct's own write in a field
 * header, and ends with a stop marker. Both metadata fields may be set, or neither, because
 * nothing here checks which one fits the mimeType. equals, hashCode and the describe methods go
 * over all seven fields.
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
 * A file sent with a message, with the metadata of its kind when it is an image or a video.
 */
public class Attachment implements TBase, Serializable, Cloneable {
  /**
   * Each descriptor's id and type must match the case and type check for that id in read. For
   * example, fbid is declared I64 under id 4, and read takes id 4 only when its type is I64.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Attachment");
  private static final TField ID_FIELD_DESC =
      new TField("id", TType.STRING, (short) 1);
  private static final TField MIME_TYPE_FIELD_DESC =
      new TField("mimeType", TType.STRING, (short) 2);
  private static final TField FILENAME_FIELD_DESC =
      new TField("filename", TType.STRING, (short) 3);
  private static final TField FBID_FIELD_DESC =
      new TField("fbid", TType.I64, (short) 4);
  private static final TField FILE_SIZE_FIELD_DESC =
      new TField("fileSize", TType.I64, (short) 5);
  private static final TField IMAGE_METADATA_FIELD_DESC =
      new TField("imageMetadata", TType.STRUCT, (short) 6);
  private static final TField VIDEO_METADATA_FIELD_DESC =
      new TField("videoMetadata", TType.STRUCT, (short) 7);

  /**
   * A null field means it was not given or was absent on the wire, and write leaves it out.
   */
  public final String id;
  public final String mimeType;
  public final String filename;
  public final Long fbid;
  /**
   * Neither number is range-checked, so any 64-bit value read from the wire, negative ones
   * included, is kept as it is.
   */
  public final Long fileSize;
  public final ImageMetadata imageMetadata;
  public final VideoMetadata videoMetadata;

  public Attachment(
      String id,
      String mimeType,
      String filename,
      Long fbid,
      Long fileSize,
      ImageMetadata imageMetadata,
      VideoMetadata videoMetadata) {
    this.id = id;
    this.mimeType = mimeType;
    this.filename = filename;
    this.fbid = fbid;
    this.fileSize = fileSize;
    this.imageMetadata = imageMetadata;
    this.videoMetadata = videoMetadata;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static Attachment read(TProtocol tProtocol) throws TException {
    String id = null;
    String mimeType = null;
    String filename = null;
    Long fbid = null;
    Long fileSize = null;
    ImageMetadata imageMetadata = null;
    VideoMetadata videoMetadata = null;
    tProtocol.readStructBegin();
    while (true) {
      // Each pass reads one field header, and the loop ends on the STOP type that write always
      // emits last.
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            id = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            mimeType = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            filename = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I64) {
            fbid = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 5:
          if (field.type == TType.I64) {
            fileSize = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 6:
          if (field.type == TType.STRUCT) {
            // Only a STRUCT-typed value under id 6 reaches ImageMetadata.read. Any other type
            // under id 6 is skipped, and imageMetadata then stays null or keeps a value read
            // earlier.
            imageMetadata = ImageMetadata.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 7:
          if (field.type == TType.STRUCT) {
            videoMetadata = VideoMetadata.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          // TProtocolUtil.skip consumes the whole unknown value, including any nested structs or
          // containers, so the next header is read from the right place.
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    // Three String parameters and two Long parameters sit side by side, so swapping id and
    // filename, or fbid and fileSize, would still compile here. This argument order must match the
    // constructor's. For repeated ids, the last value read is the one passed.
    return new Attachment(id, mimeType, filename, fbid, fileSize, imageMetadata, videoMetadata);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (id != null) {
      tProtocol.writeFieldBegin(ID_FIELD_DESC);
      tProtocol.writeString(id);
      tProtocol.writeFieldEnd();
    }
    if (mimeType != null) {
      tProtocol.writeFieldBegin(MIME_TYPE_FIELD_DESC);
      tProtocol.writeString(mimeType);
      tProtocol.writeFieldEnd();
    }
    if (filename != null) {
      tProtocol.writeFieldBegin(FILENAME_FIELD_DESC);
      tProtocol.writeString(filename);
      tProtocol.writeFieldEnd();
    }
    if (fbid != null) {
      tProtocol.writeFieldBegin(FBID_FIELD_DESC);
      tProtocol.writeI64(fbid);
      tProtocol.writeFieldEnd();
    }
    if (fileSize != null) {
      tProtocol.writeFieldBegin(FILE_SIZE_FIELD_DESC);
      tProtocol.writeI64(fileSize);
      tProtocol.writeFieldEnd();
    }
    // The nested struct writes its own contents between this field's begin and end markers, which
    // is the layout case 6 in read expects.
    if (imageMetadata != null) {
      tProtocol.writeFieldBegin(IMAGE_METADATA_FIELD_DESC);
      imageMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    if (videoMetadata != null) {
      tProtocol.writeFieldBegin(VIDEO_METADATA_FIELD_DESC);
      videoMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // Without this stop field, read's loop would run on past the end of the struct.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Attachment)) {
      return false;
    }
    Attachment that = (Attachment) other;
    // Objects.equal handles nulls on either side, and the two metadata fields are compared with
    // their own equals.
    return Objects.equal(id, that.id)
        && Objects.equal(mimeType, that.mimeType)
        && Objects.equal(filename, that.filename)
        && Objects.equal(fbid, that.fbid)
        && Objects.equal(fileSize, that.fileSize)
        && Objects.equal(imageMetadata, that.imageMetadata)
        && Objects.equal(videoMetadata, that.videoMetadata);
  }

  @Override
  public int hashCode() {
    // hashCode uses the same seven fields as equals, in the same order, so equal attachments hash
    // alike.
    return Objects.hashCode(id, mimeType, filename, fbid, fileSize, imageMetadata, videoMetadata);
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
    // With prettyPrint false, the indent, newline and space strings are empty, so the output is
    // one line with fields separated by bare commas.
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("Attachment").append(space).append("(").append(newLine);
    // first suppresses the comma before the first field actually printed: with only mimeType and
    // fileSize set, exactly one comma appears, between those two.
    boolean first = true;
    if (id != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("id").append(space).append(":").append(space)
          .append(TBaseHelper.toString(id, indent + 1, prettyPrint));
      first = false;
    }
    if (mimeType != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("mimeType").append(space).append(":").append(space)
          .append(TBaseHelper.toString(mimeType, indent + 1, prettyPrint));
      first = false;
    }
    if (filename != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("filename").append(space).append(":").append(space)
          .append(TBaseHelper.toString(filename, indent + 1, prettyPrint));
      first = false;
    }
    if (fbid != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("fbid").append(space).append(":").append(space)
          .append(TBaseHelper.toString(fbid, indent + 1, prettyPrint));
      first = false;
    }
    if (fileSize != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("fileSize").append(space).append(":").append(space)
          .append(TBaseHelper.toString(fileSize, indent + 1, prettyPrint));
      first = false;
    }
    if (imageMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // Nested metadata is rendered through TBaseHelper.toString at indent + 1, so its own fields
      // sit one level deeper than this struct's.
      sb.append(indentStr).append("imageMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(imageMetadata, indent + 1, prettyPrint));
      first = false;
    }
    if (videoMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("videoMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(videoMetadata, indent + 1, prettyPrint));
      first = false;
    }
    // An attachment with no fields set prints only its name and the two parentheses.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
