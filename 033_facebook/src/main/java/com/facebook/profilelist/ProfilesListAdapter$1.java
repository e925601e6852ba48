/*
 * Declares an empty package-private class with no members.
 */
package com.facebook.profilelist;

class ProfilesListAdapter$1 {
}
