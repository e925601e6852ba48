/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.facebook.katana.activity.profilelist;

class CanViewerPostQueryModels$1 {}
