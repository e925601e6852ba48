package com.facebook.photos.upload.disk;

/**
 * Thrown when the disk has too little free space for the temp files asked for.
 */
public class NoDiskSpaceException extends Exception {
  public NoDiskSpaceException(String message) {
    super(message);
  }
}
