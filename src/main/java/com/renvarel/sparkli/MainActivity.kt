/*
 * Hosts the navigation graph, exposes a loading indicator that fragments toggle, and reacts to
 * connectivity updates from BaseNetworkConnectionObserver. Each update is handled on the lifecycle
 * scope against the current destination. When the connection comes back while the connection
 * screen is shown, that screen is popped. When it is lost while the game screen is shown, the
 * connection screen is pushed. Every other destination ignores connectivity changes.
 */
package com.renvarel.sparkli

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renvarel.sparkli.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    companion object {
        val mainUrl: String = "2a1r5lTs2bMW8GI1Eu-CwYhz-dl2G4FX3mZOIObft1A"
        val savedUrl: String = "qmyZDYtIV0Qd_JVh7JxPhAsxmTpZEmRfYUhIznR-6jA"
        val key1: String = "zomk6Ep7osNFJAWOTz3UdPMc2qmMMkhi1SZg2K1SEjC_8O_qZVS8hmdbpQ5N4uXv"
        val key2: String = "ka_Jjlgttng8raZltmdz8g"
        val key3: String = "3pRZSWciQmSK2V7HssnXMBQvenSRIE_78Nn6embCX0rJ0x652FU6sZ6JwCwR1Lu8"
        val key4: String = "0e7fa87e4fa6b3c1513c1c27249b893698b9e0ff03e07fbea6074d75f9b3b5ce"
        val key5: String = "ae67e67ff478ee149d7823d8236d59c8"
        val key6: String = "dlZ8hE68dylOjOfYyt_GzQ"
        val key7: String = "DfkFzFTcpuD0fEFkharlvA"
        val key8: String = "udqe2VbyZQsBXVXGVbv1IA"
        val key9: String = "9G33g6vpv5ozNXHHtvAM9BHZImqxV-5LtUBUobJzcL8"
    }

    /**
     * Created in onCreate and held for the activity's lifetime.
     */
    private var networkConnection: BaseNetworkConnectionObserver? = null
    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * The lookup only works after setContentView has run, because the NavHostFragment comes from
     * the inflated layout.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    val navController: NavController by lazy {
        navHostFragment.navController
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        networkConnection = BaseNetworkConnectionObserver(this)
        // The activity is passed as the lifecycle owner of this observation.
        networkConnection!!.observe(
            this
        ) { incomingConnectionState ->
            when (incomingConnectionState) {
                true -> {
                    lifecycleScope.launch {
                        when (navController.currentDestination?.id) {
                            // Popping returns to whichever screen lay beneath the connection
                            // screen.
                            R.id.connection -> {
                                navController.popBackStack()
                            }
                        }
                    }
                }
                false -> {
                    lifecycleScope.launch {
                        when (navController.currentDestination?.id) {
                            // Losing the connection pushes the connection screen only from the
                            // game destination. The inner check then always reaches navigate,
                            // because the id has already matched game.
                            R.id.game -> {
                                when (navController.currentDestination?.id) {
                                    R.id.connection -> Unit
                                    else -> navController.navigate(R.id.connection)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * GONE also removes the indicator from layout, so hiding it frees its space.
     */
    fun loading(isLoading: Boolean) {
        binding.contentLoadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
