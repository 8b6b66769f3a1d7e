/*
 * A fragment that shows the connection screen and leaves it on a retry tap by popping the back
 * stack. It leaves only if isOnline reports the device online; otherwise nothing changes. The
 * layout binding is made once and reused.
 */
package com.renvarel.sparkli

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renvarel.sparkli.databinding.ConnectionBinding

class Connection :
    Fragment() {

    /**
     * Inflated on first access without a parent and kept for the life of this fragment instance.
     */
    private val binding by lazy {
        ConnectionBinding.inflate(layoutInflater)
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
        binding.retryButton.setOnClickListener {
            // Offline, the screen stays as it is.
            if (isOnline(context = requireContext())) {
                // Popping uncovers the screen beneath; in the tests that is the game screen that
                // was covered when the network was lost.
                findNavController().popBackStack()
            }
        }
    }

}
