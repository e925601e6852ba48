package com.facebook.drawablehierarchy.pyrosome;

/**
 * A drawee controller listener that does nothing; the image views' listeners override what they
 * need. The image info they are given is a {@link com.facebook.imagepipeline.image.ImageInfo}.
 */
public class BaseControllerListener<INFO>
    extends com.facebook.drawee.controller.BaseControllerListener<INFO> {
}
