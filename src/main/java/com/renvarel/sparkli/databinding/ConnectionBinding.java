/*
 * Binds the connection layout, exposing three required ImageViews (header, logo and retry button)
 * and the ConstraintLayout root. Callers either inflate, which creates the tree and optionally
 * adds it to a parent, or call bind on a tree they already hold. No state lives here beyond
 * references into that one tree.
 */
package com.renvarel.sparkli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.sparkli.R;

public final class ConnectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView header;
    public final ImageView logo;
    public final ImageView retryButton;

    private ConnectionBinding(ConstraintLayout rootView, ImageView header, ImageView logo, ImageView retryButton) {
        this.rootView = rootView;
        this.header = header;
        this.logo = logo;
        this.retryButton = retryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and gets no parent-derived
     * layout params.
     */
    public static ConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; doing it separately with addView keeps the
        // returned root the layout's own view rather than the parent.
        View root = inflater.inflate(R.layout.connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is checked before the next is searched, so only the first absent view is reported.
     */
    public static ConnectionBinding bind(View rootView) {
        int id = R.id.header;
        ImageView header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            int id2 = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id2);
            if (logo != null) {
                int id3 = R.id.retryButton;
                ImageView retryButton = ViewBindings.findChildViewById(rootView, id3);
                if (retryButton != null) {
                    // Only reached when all three ImageViews exist; the cast requires rootView to
                    // be a ConstraintLayout.
                    return new ConnectionBinding((ConstraintLayout) rootView, header, logo, retryButton);
                }
                // The message names the missing view by resource name, built from the same
                // Resources the view tree was inflated with.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
