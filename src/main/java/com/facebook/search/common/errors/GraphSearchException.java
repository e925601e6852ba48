package com.facebook.search.common.errors;

/**
 * A search failure that carries the kind of error it is.
 */
public class GraphSearchException extends RuntimeException {
  private final GraphSearchError error;

  public GraphSearchException(GraphSearchError error, String message) {
    super(message);
    this.error = error;
  }

  public GraphSearchException(GraphSearchError error, Throwable cause) {
    super(cause);
    this.error = error;
  }

  public GraphSearchError getError() {
    return error;
  }
}
