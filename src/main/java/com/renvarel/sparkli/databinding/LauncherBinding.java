/*
 * Binds the launcher layout, giving typed access to a Guideline, the logo image and two ImageViews
 * used as privacy and start buttons, plus the ConstraintLayout root. Inflation creates the tree,
 * optionally adds it to a parent, and hands it to bind. Bind checks the four children in a fixed
 * order and either returns a complete instance or throws, so callers never see a partly filled
 * binding.
 */
package com.renvarel.sparkli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.sparkli.R;

public final class LauncherBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline myLine;
    public final ImageView myLogo;
    public final ImageView myPrivacyButton;
    public final ImageView myStartButton;

    private LauncherBinding(ConstraintLayout rootView, Guideline myLine, ImageView myLogo, ImageView myPrivacyButton, ImageView myStartButton) {
        this.rootView = rootView;
        this.myLine = myLine;
        this.myLogo = myLogo;
        this.myPrivacyButton = myPrivacyButton;
        this.myStartButton = myStartButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating detached with no parent; the caller attaches getRoot() itself.
     */
    public static LauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false still lets the root receive matching
        // layout params without being added yet.
        View root = inflater.inflate(R.layout.launcher, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent then throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters for the error: with both myLogo and myStartButton absent, the exception names
     * myLogo because it is searched first.
     */
    public static LauncherBinding bind(View rootView) {
        int id = R.id.myLine;
        // The Guideline is required like the image views, so removing it from the layout makes
        // every bind fail.
        Guideline myLine = ViewBindings.findChildViewById(rootView, id);
        if (myLine != null) {
            int id2 = R.id.myLogo;
            ImageView myLogo = ViewBindings.findChildViewById(rootView, id2);
            if (myLogo != null) {
                int id3 = R.id.myPrivacyButton;
                ImageView myPrivacyButton = ViewBindings.findChildViewById(rootView, id3);
                if (myPrivacyButton != null) {
                    int id4 = R.id.myStartButton;
                    ImageView myStartButton = ViewBindings.findChildViewById(rootView, id4);
                    if (myStartButton != null) {
                        // The root must be a ConstraintLayout for this cast; any other type throws
                        // ClassCastException.
                        return new LauncherBinding((ConstraintLayout) rootView, myLine, myLogo, myPrivacyButton, myStartButton);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        // The message comes from getResourceName, so it shows the full resource name of the
        // missing ID rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
