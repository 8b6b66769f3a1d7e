/*
 * Wraps the activity_main layout so callers get its root ConstraintLayout plus the loading
 * FrameLayout and fragment container as typed fields. Both inflate overloads end in bind, which
 * builds an instance only after every required child is found under the root.
 */
package com.renvarel.sparkli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.sparkli.R;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout contentLoadingProgress;
    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout contentLoadingProgress, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.contentLoadingProgress = contentLoadingProgress;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form: inflates with no parent and never attaches, so the caller adds getRoot()
     * to a view tree itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false only so the root gets layout params suited
        // to that parent; attaching happens below instead.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws, so the two-argument
            // form is the only one that accepts no parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Children are looked up in field order, and the first missing one stops the call, e.g. a
        // layout lacking nav_host_fragment fails after contentLoadingProgress was found.
        int id = R.id.contentLoadingProgress;
        FrameLayout contentLoadingProgress = ViewBindings.findChildViewById(rootView, id);
        if (contentLoadingProgress != null) {
            int id2 = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id2);
            if (navHostFragment != null) {
                // The cast assumes rootView is the layout's ConstraintLayout root; any other view
                // type raises ClassCastException.
                return new ActivityMainBinding((ConstraintLayout) rootView, contentLoadingProgress, navHostFragment);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
