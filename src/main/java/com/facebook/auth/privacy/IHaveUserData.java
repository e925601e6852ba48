package com.facebook.auth.privacy;

/**
 * Holds data of the signed-in user, which is cleared when the user signs out.
 */
public interface IHaveUserData {
  void clearUserData();
}
