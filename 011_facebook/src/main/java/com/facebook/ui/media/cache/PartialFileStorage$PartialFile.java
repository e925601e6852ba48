package com.facebook.ui.media.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Handle to a file whose content can be stored in parts. getRanges reports those parts as
 * half-open Range values.
 */
public interface PartialFileStorage$PartialFile
{
  public abstract InputStream openStream(long offset) throws IOException;
  
  public abstract String getPath();
  
  public abstract void writeTo(long offset, WriterCallback callback) throws IOException;
  
  public abstract long getOffset();
  
  public abstract long getLength();
  
  public abstract long getDownloadedBytes();
  
  public abstract List<Range> getRanges();

  /** A stream that stores what is written to it from offset on. */
  public abstract OutputStream openOutputStream(long offset) throws IOException;

  /** The parts of [0, getLength()) not stored yet, in order. */
  public abstract List<Range> getMissingRanges();
}
