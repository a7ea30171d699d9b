/*
 * Holds the main screen's fourteen views as final public fields, each set once in the protected
 * constructor. A subclass hands bindingComponent, the root view and its count of observed fields
 * up to ViewDataBinding, then passes every view in field order. Callers read the fields directly,
 * so renaming one breaks them.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_main; bindings.ActivityMainBindingImpl fills it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutMainactivity;
    public final android.widget.FrameLayout navHost;
    public final android.widget.LinearLayout skeletonHomeLoading;
    public final android.widget.ProgressBar cpgLoader;
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    /**
     * tabIcon, container, header, root and toolbarFader are all typed as plain View, so callers
     * must cast them to use anything beyond View.
     */
    public final android.view.View tabIcon;
    public final androidx.viewpager2.widget.ViewPager2 navViewPager;
    public final android.view.View container;
    public final com.google.android.material.tabs.TabLayout slidingTabLayout;
    public final android.widget.TextView toolbarTitle;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View header;
    public final android.view.View root;
    public final android.view.View toolbarFader;

    /**
     * Each argument maps to a field by position alone. Five arguments are View, so passing two of
     * them in the wrong order still compiles and stores the wrong view.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutMainactivity, android.widget.FrameLayout navHost, android.widget.LinearLayout skeletonHomeLoading, android.widget.ProgressBar cpgLoader, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, android.view.View tabIcon, androidx.viewpager2.widget.ViewPager2 navViewPager, android.view.View container, com.google.android.material.tabs.TabLayout slidingTabLayout, android.widget.TextView toolbarTitle, androidx.appcompat.widget.Toolbar toolbar, android.view.View header, android.view.View root, android.view.View toolbarFader) {
        super(bindingComponent, rootView, localFieldCount);
        // The assignments follow the parameters one to one. A new view needs a field, a parameter
        // and an assignment here.
        this.constraintLayoutMainactivity = constraintLayoutMainactivity;
        this.navHost = navHost;
        this.skeletonHomeLoading = skeletonHomeLoading;
        this.cpgLoader = cpgLoader;
        this.bottomNavigation = bottomNavigation;
        this.tabIcon = tabIcon;
        this.navViewPager = navViewPager;
        this.container = container;
        this.slidingTabLayout = slidingTabLayout;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.header = header;
        this.root = root;
        this.toolbarFader = toolbarFader;
    }
}
