/*
 * Checks the data-binding layout mapper under Robolectric. The first test scans every generated
 * layout resource and keeps those whose "layout/<name>_0" tag the mapper resolves back to the same
 * id. It inflates each one through DataBindingUtil and walks the binding's view and nested-binding
 * fields by reflection. Every null field goes into one failure list, so a single run reports all
 * of them. The second test checks what the mapper answers for a layout it does not map, and for a
 * view whose tag names a different layout.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    private final LayoutBinderMapper mapper = new LayoutBinderMapper();

    private LayoutInflater inflater() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs the activity lifecycle, so the inflater it hands
        // out resolves the app theme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get().getLayoutInflater();
    }

    /** Every layout the mapper knows inflates into its binding, with every view and include field set. */
    @Test
    public void everyMappedLayoutInflatesIntoAFullBinding() throws Exception {
        LayoutInflater inflater = inflater();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // Layouts the mapper does not know are skipped; for those it answers 0, as the second
            // test shows for progress_dialog.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            layouts++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                if (binding == null) {
                    failures.add(layout.getName() + ": no binding");
                } else {
                    // Running the pending bindings here makes an error in a binding expression
                    // throw inside the try, instead of after the test ends.
                    binding.executePendingBindings();
                    collectNullFields(layout.getName(), binding, failures);
                }
            } catch (RuntimeException e) {
                failures.add(layout.getName() + ": " + e);
            }
        }
        // The count pins how many layouts the mapper covers, so this fails when a layout gains or
        // loses its binding.
        assertEquals(90, layouts);
        // All failures are joined into the message, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static void collectNullFields(String path, ViewDataBinding binding, List<String> failures)
            throws IllegalAccessException {
        // The walk goes from the concrete binding class up through its superclasses and stops
        // before ViewDataBinding itself. This covers view fields declared on a subclass and on its
        // base, without touching the library's own fields.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean slot = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Only instance fields holding a View or a nested binding are checked; static
                // fields are not part of this binding object.
                if (!slot || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                if (value == null) {
                    failures.add(path + "." + field.getName() + " is null");
                } else if (value instanceof ViewDataBinding) {
                    // An included layout's binding is checked in turn, with the path extended so a
                    // failure reads like "<layout>.<include>.<view> is null".
                    collectNullFields(path + "." + field.getName(), (ViewDataBinding) value, failures);
                }
            }
        }
    }

    @Test
    public void unknownLayoutGivesNullAndWrongTagThrows() {
        View view = inflater().inflate(R.layout.progress_dialog, null);
        // progress_dialog has no mapped binding, so both lookups answer "none": null here and 0
        // below.
        assertNull(mapper.getDataBinder(null, view, R.layout.progress_dialog));
        assertEquals(0, mapper.getLayoutId("layout/progress_dialog_0"));

        // The view now carries another layout's tag while the call asks for activity_splash, and
        // this mismatch must throw.
        view.setTag("layout/adapter_chat_0");
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_splash));
    }
}
