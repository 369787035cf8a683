package androidx.databinding;

/**
 * The component interface that an Android build generates for data binding. The app declares no
 * binding adapters, so it has no members; the bindings take it in their constructors.
 */
public interface DataBindingComponent {
}
