package com.facebook.entitycards.service;

import android.content.Intent;

/**
 * Handles the result of an activity that an entity card started (for example the composer opened
 * from a card), as the cards' host hands it on.
 */
public interface EntityCardsActivityResultHandler {
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
