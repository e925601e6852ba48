package com.facebook.composer.metatext;
