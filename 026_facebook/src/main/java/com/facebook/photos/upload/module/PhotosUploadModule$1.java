/*
 * Empty class in the upload module package, with no members.
 */
package com.facebook.photos.upload.module;

class PhotosUploadModule$1 {}
