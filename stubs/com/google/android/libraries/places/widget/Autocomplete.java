// Stands in for Google Places' Autocomplete widget: builds the intent for the host's place search
// screen and reads the picked place (extra EXTRA_PLACE) from the result that screen returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    public static final String ACTION = "com.google.android.libraries.places.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /**
     * A result without a place is a search the user left without picking one.
     */
    public static Status getStatusFromIntent(Intent intent) {
        // The library reads the status its search screen stored; here only a present place means
        // success, and a null intent counts as cancelled.
        return intent != null && intent.hasExtra(EXTRA_PLACE) ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.CANCELED);
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private TypeFilter typeFilter;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Intent build(Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized first");
            }
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            // This opens whatever activity in the app answers ACTION, not the library's own search
            // screen.
            Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
            intent.putExtra("mode", mode.name());
            intent.putStringArrayListExtra("fields", fieldNames);
            if (typeFilter != null) {
                intent.putExtra("type_filter", typeFilter.name());
            }
            return intent;
        }
    }
}
