/*
 * Parcelable request to send one message, with a notify flag, a trace node, a sequence number, a
 * timeout and a delay as public final fields. Instances come from SendMessageParamsBuilder,
 * reached via newBuilder, whose build checks the message and the notify flag before calling the
 * package-private constructor, or from a Parcel. writeToParcel and the parcel constructor share
 * one field order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbtrace.FbTraceNode;
import com.facebook.messaging.model.messages.Message;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public class SendMessageParams implements Parcelable {
  @Nonnull
  public final Message message;
  public final boolean shouldNotify;
  public final FbTraceNode traceNode;
  /**
   * When built by SendMessageParamsBuilder without the matching setter, sequenceNumber, timeoutMs
   * and delayMs are each -1 and traceNode is FbTraceNode.NONE.
   */
  public final int sequenceNumber;
  public final long timeoutMs;
  public final long delayMs;

  SendMessageParams(
      @Nonnull Message message,
      boolean shouldNotify,
      FbTraceNode traceNode,
      int sequenceNumber,
      long timeoutMs,
      long delayMs) {
    this.message = message;
    this.shouldNotify = shouldNotify;
    this.traceNode = traceNode;
    this.sequenceNumber = sequenceNumber;
    this.timeoutMs = timeoutMs;
    this.delayMs = delayMs;
  }

  SendMessageParams(Parcel in) {
    message = in.readParcelable(Message.class.getClassLoader());
    // The flag is parceled as an int, 1 for true and 0 for false; any nonzero value reads back as
    // true.
    shouldNotify = (in.readInt() != 0);
    traceNode = in.readParcelable(FbTraceNode.class.getClassLoader());
    sequenceNumber = in.readInt();
    timeoutMs = in.readLong();
    delayMs = in.readLong();
  }

  public static SendMessageParamsBuilder newBuilder() {
    return new SendMessageParamsBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(message, flags);
    out.writeInt(shouldNotify ? 1 : 0);
    out.writeParcelable(traceNode, flags);
    out.writeInt(sequenceNumber);
    out.writeLong(timeoutMs);
    out.writeLong(delayMs);
  }

  public static final Creator<SendMessageParams> CREATOR = new Creator<SendMessageParams>() {
    @Override
    public SendMessageParams createFromParcel(Parcel in) {
      return new SendMessageParams(in);
    }

    @Override
    public SendMessageParams[] newArray(int size) {
      return new SendMessageParams[size];
    }
  };
}
