/*
 * Declares an empty package-private class with no members.
 */
package com.facebook.friends.protocol;

class FriendMutationsModels$1 {
}
