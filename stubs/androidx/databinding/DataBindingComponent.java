/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry here
 * serves: the component handed through binding calls (the app has no binding adapters, so it is always null).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
