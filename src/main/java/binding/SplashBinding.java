/*
 * Holds the splash screen layout's one named view for its binding subclass.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_splash; bindings.ActivitySplashBindingImpl fills it.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final android.view.View splashImage;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields; splashImage is
     * kept as given.
     */
    protected SplashBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, android.view.View splashImage) {
        super(bindingComponent, rootView, localFieldCount);
        this.splashImage = splashImage;
    }
}
