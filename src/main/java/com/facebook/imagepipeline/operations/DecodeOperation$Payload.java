package com.facebook.imagepipeline.operations;

/**
 * What a {@link DecodeOperation} does with the bytes: the RGB mask it filters the bitmap with
 * (0xffffff keeps the colours), and for a progressive request the last scan to decode.
 */
public class DecodeOperation$Payload {
  public final int maskRgb;
  public final boolean progressive;
  public final int maxScan;

  public DecodeOperation$Payload(int maskRgb) {
    this(maskRgb, false, Integer.MAX_VALUE);
  }

  public DecodeOperation$Payload(int maskRgb, boolean progressive, int maxScan) {
    this.maskRgb = maskRgb;
    this.progressive = progressive;
    this.maxScan = maxScan;
  }
}
