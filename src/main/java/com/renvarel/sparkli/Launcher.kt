/*
 * Shows the start screen with two buttons that both lead to the game destination with a URL
 * argument. The privacy button shows the host's loading view and, 676 ms later, opens a bundled
 * HTML asset. The start button first needs a validated network; it then shows the loading view and
 * asks AztecGold for a URL through a callback. A non-empty URL replaces the launcher with the game
 * screen, while an empty or null one hides the loading view again. The isClickable flag is shared
 * between the tap handlers and that callback, so Play can start only one request at a time.
 */
package com.renvarel.sparkli

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.renvarel.sparkli.databinding.LauncherBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Launcher :
    Fragment() {
    /**
     * Gates both buttons, but only the start path ever sets it to false, so the privacy button
     * also stops responding while a start request is pending.
     */
    private var isClickable = true

    /**
     * The binding is inflated once and reused, so every onCreateView call returns the same root
     * view.
     */
    private val binding by lazy {
        LauncherBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is added disabled (false) and is tied to the view lifecycle, so back
        // presses still reach the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configViews()
    }

    private fun configViews() {
        binding.myPrivacyButton.setOnClickListener {
            if (isClickable) {
                // The cast assumes the host activity is MainActivity; any other host throws
                // ClassCastException.
                val myActivity = activity as MainActivity
                myActivity.loading(true)
                lifecycleScope.launch {
                    delay(676)
                    val bundle = Bundle()
                    // Both buttons pass their URL under the same "my_url" key.
                    bundle.putString(
                        "my_url",
                        "file:///android_asset/privacy.html"
                    )
                    findNavController().navigate(
                        R.id.game,
                        bundle
                    )
                }
            }
        }
        binding.myStartButton.setOnClickListener {
            if (isClickable) {
                // When offline, only a toast is shown and isClickable stays true, so the user can
                // tap again.
                if (isOnline(context = requireContext())) {
                    // Set before the request starts, so further taps start no second request.
                    // A null or empty answer sets it back to true.
                    isClickable = false

                    val myActivity = activity as MainActivity
                    myActivity.loading(true)
                    AztecGold(context = requireContext()) {
                        // A null or empty result leaves the launcher in place, hides the
                        // loading view and lets Play be tapped again.
                        if (!it.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("my_url", it)
                            // lifecycleScope runs on the main dispatcher, so navigation happens on
                            // the main thread whichever thread delivers the callback.
                            lifecycleScope.launch {
                                findNavController().navigate(
                                    R.id.game,
                                    bundle,
                                    navOptions {
                                        // With inclusive set to true, the launcher itself is also
                                        // popped, so pressing back from the game does not return
                                        // to it.
                                        popUpTo(R.id.launcher) {
                                            inclusive = true
                                        }
                                    }
                                )
                            }
                        } else {
                            lifecycleScope.launch {
                                myActivity.loading(false)
                                isClickable = true
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Check your connection or try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}

/**
 * Returns true only when there is an active network and its capabilities include VALIDATED. A
 * missing network or missing capabilities returns false early. For example, Wi-Fi that is
 * connected but has not passed validation returns false.
 */
fun isOnline(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
