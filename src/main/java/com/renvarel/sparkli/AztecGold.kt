/*
 * The constructor alone does the work: it reads the game_server_url setting on the caller's
 * thread, then hands one HTTP GET and the callback to a new background thread. A caller that
 * touches views from the callback must move that work to the main thread itself.
 */
package com.renvarel.sparkli

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Asks the game server, named by the game_server_url setting, for the game's address, off the
 * main thread. The callback runs once on that thread: with the trimmed text of a 2xx answer, or
 * with null when the request fails or the answer isn't 2xx.
 */
class AztecGold(
    context: Context,
    callback: (String?) -> Unit
) {
    init {
        // The string is read before the thread starts, so the context is only used on the
        // constructing thread.
        val url = context.getString(R.string.game_server_url)
        thread {
            callback(
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        // Any other status, such as 404 or 500, gives null without reading the
                        // body.
                        if (connection.responseCode in 200..299) {
                            connection.inputStream.bufferedReader().use { it.readText().trim() }
                        } else {
                            null
                        }
                    } finally {
                        // Runs on both branches and after the body has been read, so the
                        // connection is released however the check ends.
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    // A refused connection or a malformed URL, both IOException, ends here and
                    // still reaches the callback as null.
                    null
                }
            )
        }
    }
}
