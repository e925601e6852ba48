package com.facebook.fbtrace;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point in a request trace that follows a message from the client through the servers: the
 * trace's id and this node's id. {@link #NONE} is a request that is not traced.
 */
public class FbTraceNode implements Parcelable {
  public static final FbTraceNode NONE = new FbTraceNode("", "");

  public static final Parcelable.Creator<FbTraceNode> CREATOR =
      new Parcelable.Creator<FbTraceNode>() {
        @Override
        public FbTraceNode createFromParcel(Parcel parcel) {
          String traceId = parcel.readString();
          String nodeId = parcel.readString();
          return traceId.isEmpty() && nodeId.isEmpty() ? NONE : new FbTraceNode(traceId, nodeId);
        }

        @Override
        public FbTraceNode[] newArray(int size) {
          return new FbTraceNode[size];
        }
      };

  private final String traceId;
  private final String nodeId;

  public FbTraceNode(String traceId, String nodeId) {
    this.traceId = traceId;
    this.nodeId = nodeId;
  }

  public String getTraceId() {
    return traceId;
  }

  public String getNodeId() {
    return nodeId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(traceId);
    parcel.writeString(nodeId);
  }
}
