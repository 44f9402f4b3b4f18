/*
 * Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime
 * is not served): the component generated bindings are handed; the app's bindings use none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
