package com.facebook.memes;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the memes service.
 */
public class MemeOperationTypes {

  /**
   * Fetches the memes, from the cache when it holds them.
   */
  public static final OperationType FETCH_MEMES = new OperationType("fetch_memes");

  private MemeOperationTypes() {
  }
}
