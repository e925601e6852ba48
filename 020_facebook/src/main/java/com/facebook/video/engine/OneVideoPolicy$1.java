package com.facebook.video.engine;

/* synthetic */
class OneVideoPolicy$1 {}
