package android.databinding;

/**
 * The component DataBindingUtil hands to every binding. The app's binding adapters
 * (app.databinding.ViewDataBinding, ViewVisibleBinding) are all static, so no binding asks it for an
 * adapter instance and it declares no getters.
 */
public interface DataBindingComponent {
}
