// Stand-in for the interface androidx.databinding.DataBindingComponent that Android's data-binding
// compiler generates into every app that uses data binding (this build runs no such compiler).
// The app's binding adapters are all static, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
