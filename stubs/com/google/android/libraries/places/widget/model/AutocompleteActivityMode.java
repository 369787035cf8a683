// Stands in for Google Places' AutocompleteActivityMode: how the host's search screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
