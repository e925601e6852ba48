package com.facebook.pages.promotion.model;

/**
 * The genders a story promotion reaches: both, or only women or men.
 */
public enum StoryPromotionTargeting$Gender {
  BOTH,
  FEMALE,
  MALE
}
