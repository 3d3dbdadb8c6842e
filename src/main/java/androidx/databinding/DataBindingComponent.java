package androidx.databinding;

/**
 * The binding component the bindings are built with; the app's binding adapters are all static,
 * so it gives none.
 */
public interface DataBindingComponent {
}
