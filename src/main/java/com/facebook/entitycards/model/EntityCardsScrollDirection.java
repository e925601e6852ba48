package com.facebook.entitycards.model;

/**
 * Which end of the entity cards the user scrolled towards: back to earlier cards or forward to
 * later ones. A load started by scrolling fetches cards at that end.
 */
public enum EntityCardsScrollDirection {
  BACKWARD,
  FORWARD
}
