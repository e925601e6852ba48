package com.facebook.feed.rows;

/**
 * A plug-in's declaration of the feed units it renders in the multiple-rows feed: it registers
 * the root group part of each unit class with the controller that NewsFeedRootGroupPartDefinition
 * builds.
 */
public interface RootPartsDeclaration {

  void registerRootParts(RootPartRegistrationController registrationController);
}
