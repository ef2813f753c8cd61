// Small working replacement for androidx.databinding's runtime (not served here): the component
// that binding classes pass along. The app's bindings need no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
