package com.facebook.entitycards.controller;

/**
 * The entity cards screen as its card presenters see it; handed to each presenter that a
 * card's controller builds.
 */
public class EntityCardsActivityController {
}
