/*
 * Performs one HTTP GET on a background thread and hands the parsed ServerResponse, or null on any
 * failure, to a callback that runs on that same thread. fetchData appends a query flag to the
 * given link, reads the whole body as text and parses it with Gson through parseJson.
 */
package pl.pelvovik.extafreenew.widget

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import com.google.gson.GsonBuilder

class HttpConnectionURL {
    private val TAG: String = HttpConnectionURL::class.java.simpleName

    /**
     * The callback runs once, after success or after any caught exception. An exception thrown by
     * the callback is logged instead of ending the thread.
     */
    fun fetchData(url: String, callback: (ServerResponse?) -> Unit) {
        Thread {
            var result: ServerResponse? = null
            try {
                Log.i(TAG, "URL send: $url")
                val jsonURL = URL("$url?json")
                // Links under one fixed staging prefix get "?nodelay" appended; every other link
                // gets "?json".
                val connectURL =
                    if(url.startsWith("https://staging.widget-host.example/direct/")) {
                        URL("$url?nodelay")
                    } else {
                        jsonURL
                    }

                // The cast only holds for http or https URLs. Any other scheme throws into the
                // catch below, and the callback gets null.
                val connection = FirebasePerfUrlConnection.instrument(connectURL.openConnection()) as HttpURLConnection
                connection.requestMethod = "GET"
                val response = try {
                    // A status of 400 or above makes inputStream throw, so error bodies are never
                    // parsed.
                    val inputStream = connection.inputStream
                    BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        val stringBuilder = StringBuilder()
                        var line: String? = reader.readLine()
                        while (line != null) {
                            stringBuilder.append(line)
                            line = reader.readLine()
                        }

                        stringBuilder.toString()
                    }
                } finally {
                    // disconnect runs whether reading succeeded or threw.
                    connection.disconnect()
                }

                val responseObject = parseJson(response)
                Log.i(TAG, "Received data: $response")

                result = responseObject

            } catch (e: Exception) {
                Log.e("HttpConnectionURL", "Błąd podczas pobierania danych: ${e.message}")
            }
            try {
                callback(result)
            } catch (e: Exception) {
                Log.e("HttpConnectionURL", "Callback failed: ${e.message}")
            }
        }.start()
    }

    /**
     * Returns null for JSON that Gson cannot read, and Gson also yields null for empty input.
     */
    private fun parseJson(json: String): ServerResponse? {
        val mapper = GsonBuilder().setPrettyPrinting().create()
        return try {
            mapper.fromJson(json, ServerResponse::class.java)
        } catch (e: Exception) {
            Log.e("parseJson", "Parse error: ${e.message}, JSON: $json")
            null
        }
    }
}
