package com.facebook.common.json;

/**
 * Objects can implement the <code>Postprocessable</code> interface to receive callback when they 
 * are done being deserialized
 */
public interface Postprocessable {
  /**
   * Runs after deserialization, so implementations see every field read from JSON.
   */
  public void postProcess();
}
