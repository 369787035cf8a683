// Stands in for Google Places' TypeFilter: the kinds of place an Autocomplete search may be limited to.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
