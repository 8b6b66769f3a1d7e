/*
 * Robolectric tests drive the app from its launcher through the game screen, fed by the privacy
 * page or by the server's address, and through the connection screen shown while the network is
 * lost. Each test starts a local GameServer on the port of the game_server_url setting and stops
 * it afterwards. Network state is faked through the shadow ConnectivityManager, either by setting
 * a validated capability or by calling the registered callbacks directly. The main looper is idled
 * after each action so that posted work and navigation run before the assertions.
 */
package com.renvarel.sparkli

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.GameServer

@RunWith(RobolectricTestRunner::class)
class SparkliTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cm = context.getSystemService(ConnectivityManager::class.java)!!
    /**
     * Only the port is taken, so the server listens where the app will ask.
     */
    private val port = URL(context.getString(R.string.game_server_url)).port
    /**
     * JUnit makes a new instance for each test, so every test binds the port again here; start
     * throws if the port is still bound.
     */
    private var server = GameServer.start(port)
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    @After
    fun stopServer() {
        // Stops whichever server is current, since playWithoutAnAddressStaysAndCanBeTappedAgain
        // replaces it.
        server.stop(0)
    }

    /** Starts the app as a user does: the manifest's launcher activity. */
    private fun launch() {
        scenario = ActivityScenario.launch(
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        )
        scenario.onActivity { activity = it }
    }

    /** Sets whether the device is online by the app's rule; the tests drive the callbacks. */
    private fun network(validated: Boolean) {
        shadowOf(cm).setNetworkCallbacksEnabled(false)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Replaces the capabilities of the active network; without the validated capability the
        // app treats the device as offline, as playOfflineToastsAndAsksNothing shows.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun destination() = activity.navController.currentDestination?.id

    private fun view(id: Int): View = activity.findViewById(id)!!

    private fun tap(id: Int) {
        view(id).performClick()
        // Idling runs the work that the click posted, such as navigation, before the next
        // assertion.
        shadowOf(getMainLooper()).idle()
    }

    private fun loadedUrl() = shadowOf(view(R.id.gameView) as WebView).lastLoadedUrl

    /** Lets the main looper run until the request that AztecGold started off it has answered. */
    private fun idleUntil(done: () -> Boolean) {
        // This ten-second limit makes the test fail by assertion instead of hanging when no answer
        // comes; the sleep lets the background thread post its result before the looper drains it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
    }

    private fun openPrivacy() {
        tap(R.id.myPrivacyButton)
        // idleFor also advances the main looper's clock by this amount, so tasks delayed up to 676
        // ms run, not only those already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(676))
    }

    private fun networkCallbacks(lost: Boolean) {
        // Calls every callback the app has registered in place of the system; an active network is
        // required, because it is passed with !!.
        for (callback in shadowOf(cm).networkCallbacks) {
            if (lost) callback.onLost(cm.activeNetwork!!) else callback.onAvailable(cm.activeNetwork!!)
        }
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun startShowsTheLauncher() {
        launch()
        // isShown counts a view only if it and all its parents are visible.
        val shown = listOf(R.id.myLogo, R.id.myStartButton, R.id.myPrivacyButton, R.id.contentLoadingProgress)
            .filter { view(it).isShown }
            .map { context.resources.getResourceEntryName(it) }
        println(
            "${context.getString(R.string.app_name)} opened on " +
                "${context.resources.getResourceEntryName(destination()!!)}, showing $shown"
        )
        assertEquals(R.id.launcher, destination())
        // The expected order is the order of the ids listed above, because filter keeps list
        // order.
        assertEquals(listOf("myLogo", "myStartButton", "myPrivacyButton"), shown)
        assertEquals(View.GONE, view(R.id.contentLoadingProgress).visibility)
    }

    @Test
    fun privacyOpensThePageInTheGameScreenAndBackReturns() {
        launch()
        openPrivacy()
        assertEquals(R.id.game, destination())
        val gameView = view(R.id.gameView) as WebView
        assertEquals("file:///android_asset/privacy.html", loadedUrl())
        assertTrue(gameView.settings.javaScriptEnabled)
        assertEquals(View.VISIBLE, view(R.id.contentLoadingProgress).visibility)
        // Robolectric's WebView loads nothing, so the page finish is fired by hand to check that
        // the indicator hides.
        shadowOf(gameView).webViewClient.onPageFinished(gameView, loadedUrl())
        assertEquals(View.GONE, view(R.id.contentLoadingProgress).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertEquals(R.id.launcher, destination())
    }

    @Test
    fun playOnlineOpensTheGameFromTheServer() {
        network(validated = true)
        launch()
        tap(R.id.myStartButton)
        idleUntil { destination() == R.id.game }
        assertEquals("http://127.0.0.1:$port/game", loadedUrl())
        // getBackStackEntry throws when the destination is not on the back stack, which proves the
        // launcher was removed when the game opened.
        assertThrows(IllegalArgumentException::class.java) {
            activity.navController.getBackStackEntry(R.id.launcher)
        }
    }

    @Test
    fun playOfflineToastsAndAsksNothing() {
        network(validated = false)
        launch()
        tap(R.id.myStartButton)
        assertEquals("Check your connection or try again", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view(R.id.contentLoadingProgress).visibility)
        assertEquals(R.id.launcher, destination())
    }

    @Test
    fun playWithoutAnAddressStaysAndCanBeTappedAgain() {
        network(validated = true)
        launch()
        // With no server, the request gives null, so the wait ends when the indicator hides rather
        // than on navigation.
        server.stop(0)
        tap(R.id.myStartButton)
        idleUntil { view(R.id.contentLoadingProgress).visibility == View.GONE }
        assertEquals(R.id.launcher, destination())
        // The second tap must start a fresh request against the new server on the same port.
        server = GameServer.start(port)
        tap(R.id.myStartButton)
        idleUntil { destination() == R.id.game }
    }

    @Test
    fun aLostNetworkCoversOnlyTheGame() {
        launch()
        // Losing the network on the launcher changes nothing; only the game screen is covered.
        networkCallbacks(lost = true)
        assertEquals(R.id.launcher, destination())
        networkCallbacks(lost = false)
        openPrivacy()
        networkCallbacks(lost = true)
        assertEquals(R.id.connection, destination())
        networkCallbacks(lost = false)
        assertEquals(R.id.game, destination())
        scenario.moveToState(Lifecycle.State.CREATED)
        // At CREATED the LiveData is inactive, so its callback is unregistered.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test
    fun retryReturnsToTheGameOnlyWhenOnline() {
        launch()
        openPrivacy()
        networkCallbacks(lost = true)
        // The callbacks already reported the loss, but retry consults the capability set here, so
        // the two are set separately.
        network(validated = false)
        tap(R.id.retryButton)
        assertEquals(R.id.connection, destination())
        network(validated = true)
        tap(R.id.retryButton)
        assertEquals(R.id.game, destination())
    }
}
