/*
 * Binds the game layout, whose only required child is the WebView gameView, and returns it
 * together with the ConstraintLayout root. Inflation funnels into bind, which validates that
 * single child.
 */
package com.renvarel.sparkli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.sparkli.R;

public final class GameBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView gameView;

    private GameBinding(ConstraintLayout rootView, WebView gameView) {
        this.rootView = rootView;
        this.gameView = gameView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static GameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attachToParent true only triggers addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing gameView ends the call with a NullPointerException naming that ID, so a returned
     * binding always holds a non-null WebView.
     */
    public static GameBinding bind(View rootView) {
        int id = R.id.gameView;
        WebView gameView = ViewBindings.findChildViewById(rootView, id);
        if (gameView != null) {
            // Casting requires the root to be a ConstraintLayout, otherwise ClassCastException.
            return new GameBinding((ConstraintLayout) rootView, gameView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
