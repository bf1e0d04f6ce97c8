// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// writes for an app. This app's binding adapters are all static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
