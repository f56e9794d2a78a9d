/*
 * Stand-in for the data-binding library (androidx.databinding): the component handed through the
 * generated classes. This app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
