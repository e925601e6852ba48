package com.facebook.places.wifi;
