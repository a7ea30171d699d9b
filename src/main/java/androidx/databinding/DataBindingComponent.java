package androidx.databinding;

/**
 * The component that data-binding classes receive for instance binding adapters. The app's
 * binding adapters (bindings.NavigationClickListener) are static, so it declares none.
 */
public interface DataBindingComponent {
}
