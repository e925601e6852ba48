package com.facebook.ufiservices.util;

/**
 * Where one node's name stands in a formatted text: the node's place in the node list, and the
 * start and length of its name in the text.
 */
public class LinkifyUtil$Indices$Index {
  private final int nodeIndex;
  private final int start;
  private final int length;

  public LinkifyUtil$Indices$Index(int nodeIndex, int start, int length) {
    this.nodeIndex = nodeIndex;
    this.start = start;
    this.length = length;
  }

  public int getNodeIndex() {
    return nodeIndex;
  }

  public int getStart() {
    return start;
  }

  public int getLength() {
    return length;
  }
}
