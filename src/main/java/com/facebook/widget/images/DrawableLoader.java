package com.facebook.widget.images;

/**
 * The type the images module binds the drawable loader under: ImagesModule's provider picks the
 * new-pipeline or the remote loader by a flag. Callers use the concrete loaders' own methods.
 */
public interface DrawableLoader {
}
