/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.facebook.timeline.editprofilepic.listitem;

public class ProfilePictureCameraRollCollection {

}
