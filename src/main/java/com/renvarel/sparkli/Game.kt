/*
 * Shows the page named by the my_url argument in a WebView with JavaScript enabled, and tells the
 * hosting MainActivity to stop its loading indicator when a page finishes. The tests load both the
 * bundled privacy page and the address from the server through it.
 */
package com.renvarel.sparkli

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.renvarel.sparkli.databinding.GameBinding

class Game :
    Fragment() {

    private val binding by lazy {
        GameBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configViews()
    }

    private fun configViews() {
        binding.gameView.settings.javaScriptEnabled = true
        // A client of its own keeps the pages that the game opens inside gameView.
        binding.gameView.webViewClient = object : WebViewClient() {
            // Runs for every page that finishes, including later pages inside gameView, so
            // loading(false) may be called many times.
            override fun onPageFinished(view: WebView, url: String) {
                // Throws if the fragment is detached or hosted by another activity, because
                // activity is cast without a check.
                val myActivity = activity as MainActivity
                myActivity.loading(false)
            }
        }
        binding.gameView.loadUrl(requireArguments().getString("my_url")!!)
    }

}
