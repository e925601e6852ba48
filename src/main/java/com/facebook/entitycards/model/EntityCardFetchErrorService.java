package com.facebook.entitycards.model;

/**
 * Retries a load of entity cards that failed; the error card asks for it when the user taps
 * retry. The failed load is named by the message of its {@link ScrollLoadError}.
 */
public interface EntityCardFetchErrorService {
  void retry(String errorMessage);
}
