// Stand-in for the Google Maps SDK: a marker on the stand-in map.
package com.google.android.gms.maps.model;

public class Marker {
}
