/*
 * Fills a RecyclerView list with one row per device, showing a title and, in the second text view,
 * clickable links to that device's manuals once their URLs have been checked. populateHolder sets
 * the title and a waiting message, then loadManualLinks builds a full and a short manual URL and
 * probes both with HEAD requests on background threads. ManualLinksCollector counts the two
 * results down through a shared AtomicInteger; when both are in, it either binds the collected
 * links or probes one fallback URL through FallbackLinksCollector. bindLinks drops results whose
 * holder has been rebound to another model and posts the HTML text to the view on the UI thread.
 */
package unnamed

import android.os.AsyncTask
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import pl.nortara.model.device.DeviceModel
import pl.pelvovik.extafreenew.ExtaFreeApp

/**
 * Each DeviceItem in items becomes one row; activity supplies string resources and the shared
 * preferences read for the factory server.
 */
class DeviceManualAdapter(private val items: List<DeviceItem>, private val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Receives one probe outcome; it is called on the background thread that ran the HEAD request,
     * not on the UI thread.
     */
    interface ResultCallback {
        fun onResult(exists: Boolean, deviceModel: DeviceModel)
    }

    inner class DeviceViewHolder(binding: OnboardingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.itemTitle
        val versionView: TextView  = binding.itemVersion
        /**
         * Model the row is currently bound to; set in populateHolder and compared in bindLinks so
         * that late probe results for a recycled row are discarded.
         */
        var model: DeviceModel = DeviceModel.NONE

        override fun toString(): String {
            return super.toString() + " '" + versionView.text + "'"
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Runs checkUrlExists on AsyncTask's shared executor so the network call stays off the UI
     * thread; the callback therefore fires on that worker thread.
     */
    private fun probeUrl(deviceModel: DeviceModel, urlString: String, timeout: Int, callback: ResultCallback) {
        AsyncTask.execute{
            checkUrlExists(urlString, timeout, callback, deviceModel)
        }
    }

    private fun loadManualLinks(model: DeviceModel, holder: DeviceViewHolder) {
        val appName = ExtaFreeApp.getAppContext().getString(R.string.app_name)
        // With any other app name no probe starts, so the row keeps its waiting text.
        if (appName != "Exta Life") return

        var fullUrl = ""
        var shortUrl = ""
        var fullLabel = " "
        var shortLabel = ""

        val slug = getModelSlug(model)
        val prefix = "exta-life"

        // These two entries point at a documentation page on the configured factory server rather
        // than at PDFs; shortUrl stays empty, so its probe fails while parsing the URL and counts
        // as missing.
        if (model == DeviceModel.PUSH || model == DeviceModel.LINKS) {
            val configPreferences = activity.getSharedPreferences("serverConfig", 0)
            // Uses the bundled resource value when the preference was never saved; mode 0 is
            // MODE_PRIVATE.
            val factoryServer = configPreferences.getString("server_factory_data", activity.getString(R.string.server_factory_data))

            val pageName = if (model == DeviceModel.LINKS) "directlink" else "push"

            // For LINKS with the device language de, the page is directlink and the query ends in
            // language=de.
            fullUrl = "https://${factoryServer}/docs/${pageName}?language=${Locale.getDefault().language}"

            fullLabel = if (Locale.getDefault().language == "pl") {
                "pełna.pdf "
            } else {
                "full.pdf "
            }
        } else {
            // Other models get a full and a short PDF, picked by language (pl or anything else)
            // and by isExtaFree() for the folder; for slug p-260 in pl the names are
            // p-260-instrukcja.pdf and p-260-instrukcja2.pdf.
            if (model.isExtaFree() && Locale.getDefault().language == "pl") {
                fullUrl = "https://vendor.example/pl/exta-free/${slug}-instrukcja.pdf"
                fullLabel = "pełna.pdf"
                shortUrl = "https://vendor.example/pl/exta-free/${slug}-instrukcja2.pdf"
                shortLabel = "skrócona.pdf"
            } else if (model.isExtaFree()) {
                fullUrl = "https://vendor.example/en/exta-free/${slug}-manual.pdf"
                fullLabel = "full.pdf"
                shortUrl = "https://vendor.example/en/exta-free/${slug}-manual2.pdf"
                shortLabel = "short.pdf"
            } else {
                if (Locale.getDefault().language == "pl") {
                    fullUrl = "https://vendor.example/pl/${prefix}/${slug}-instrukcja.pdf"
                    fullLabel = "pełna.pdf"
                    shortUrl = "https://vendor.example/pl/${prefix}/${slug}-instrukcja2.pdf"
                    shortLabel = "skrócona.pdf"
                } else {
                    fullUrl = "https://vendor.example/en/${prefix}/${slug}-manual.pdf"
                    fullLabel = "full.pdf"
                    shortUrl = "https://vendor.example/en/${prefix}/${slug}-manual2.pdf"
                    shortLabel = "short.pdf"
                }
            }
        }

        val validLinks = mutableListOf<String>()
        // Starts at 2, one per probe; the callback that brings it to zero finishes the row.
        val checkCounter = AtomicInteger(2)
        // One collector is shared by both probes so they fill the same list and count down the
        // same counter.
        val collector = ManualLinksCollector(validLinks, fullUrl, shortUrl, fullLabel, shortLabel, checkCounter, slug, this, holder)

        probeUrl(model, fullUrl, 2000, collector)
        probeUrl(model, shortUrl, 2000, collector)
    }

    private fun getModelSlug(model: DeviceModel): String {
        // Lowercasing in Locale.ROOT keeps the slug independent of the user's locale; the models
        // listed below replace it with fixed slugs.
        var tNameUrl = model.deviceName.lowercase(Locale.ROOT)
        when (model) {
            DeviceModel.TEMPERATURE_SENSOR -> tNameUrl = "rnk-22"
            DeviceModel.RNK24_TEMPERATURE_SENSOR -> tNameUrl = "rnk-24"
            DeviceModel.P457_2 -> tNameUrl = "p-4572"
            DeviceModel.P457_4 -> tNameUrl = "p-4574"
            DeviceModel.P456_8 -> tNameUrl = "p-4568"
            DeviceModel.P456_36 -> tNameUrl = "p-45636"
            DeviceModel.P260 -> tNameUrl = "p-260"
            DeviceModel.P521_L -> tNameUrl = "p-521l"
            DeviceModel.ROB21 -> tNameUrl = "rob-2112-24v"
            DeviceModel.ROB01 -> tNameUrl = "rob-0112-24v"
            else -> {}
        }
        return tNameUrl
    }

    private fun populateHolder(holder: DeviceViewHolder, position: Int) {
        val o = this.items[position]

        val title = when (o.model) {
            DeviceModel.LINKS -> activity.getString(R.string.link_button)
            DeviceModel.PUSH -> activity.getString(R.string.push_service_menu_label)
            else -> o.model.getDeviceName()
        }
        val suffix = if (o.model.isExtaFree()) {
            " [" + activity.getString(R.string.dashboard_mode) + "]"
        } else {
            " [" + activity.getString(R.string.app_name) + "]"
        }

        holder.titleView.text = title + suffix
        holder.versionView.text = activity.getString(R.string.dialog_manual_wait)
        // Must be set before loadManualLinks, because bindLinks compares the finished results
        // against this value.
        holder.model = o.model

        loadManualLinks(o.model, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OnboardingItemBinding.inflate(inflater, parent, false)
        return DeviceViewHolder(binding)
    }

    // Collects the results of both manual checks; falls back to a third URL when neither exists
    private class ManualLinksCollector(
        private val list: MutableList<String>,
        private val url1: String,
        private val url2: String,
        private val label1: String,
        private val label2: String,
        private val counter: AtomicInteger,
        private val slug: String,
        private val adapter: DeviceManualAdapter,
        private val holder: DeviceViewHolder
    ) : ResultCallback {
        override fun onResult(exists: Boolean, deviceModel: DeviceModel) {
            if (exists) {
                val url = if (counter.get() == 2) url1 else url2
                val label = if (counter.get() == 2) label1 else label2
                list.add("<a href=\"$url\">$label</a>\n")
            }

            // decrementAndGet lets exactly one of the two callbacks see zero, so only that one
            // binds the links or starts the fallback.
            if (counter.decrementAndGet() == 0) {
                if (list.isEmpty()) {
                    val prefix = "exta-life"
                    // The fallback always uses the pl folder under the prefix folder, whatever the
                    // locale or isExtaFree(), and is labelled with label1.
                    val fallbackUrl = "https://vendor.example/pl/${prefix}/${slug}-instrukcja-obslugi.pdf"
                    // The list passed on is empty here, so the fallback's link is the only one
                    // that can be bound.
                    adapter.probeUrl(deviceModel, fallbackUrl, 2000, FallbackLinksCollector(list, fallbackUrl, label1, adapter, holder))
                } else {
                    adapter.bindLinks(deviceModel, list, holder)
                }
            }
        }

        private class FallbackLinksCollector(
            private val list: MutableList<String>,
            private val url: String,
            private val label1: String,
            private val adapter: DeviceManualAdapter,
            private val holder: DeviceViewHolder
        ) : ResultCallback {

            override fun onResult(exists: Boolean, deviceModel: DeviceModel) {
                if (exists) {
                    list.add("<a href=\"$url\">" + label1 + "</a>\n")
                }
                // Binds even when the fallback is missing, so the empty list replaces the waiting
                // text with an empty one.
                adapter.bindLinks(deviceModel, list, holder)
            }
        }
    }

    // Sends a HEAD request and reports whether the URL answers with 200 OK
    private fun checkUrlExists(urlString: String, timeout: Int, callback: ResultCallback, deviceModel: DeviceModel) {
        var exists = false
        // Any failure, such as an empty or malformed URL, a timeout or an I/O error, is swallowed
        // and leaves exists false.
        try {
            val connection = URL(urlString).openConnection() as HttpURLConnection
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            // HEAD asks only for the status line and headers, so no PDF body is downloaded.
            connection.requestMethod = "HEAD"
            val responseCode = connection.responseCode
            // Only status 200 counts; 404 or any other code reports false.
            exists = (responseCode == HttpURLConnection.HTTP_OK)
        } catch (ignored: Exception) {
        }
        // The callback runs once per call, whether the request succeeded or threw.
        callback.onResult(exists, deviceModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only DeviceViewHolder instances.
        populateHolder(holder as DeviceViewHolder, position)
    }

    companion object {
        private fun setLinksText(text: String, holder: DeviceViewHolder) {
            // Both branches leave the view visible and clickable; empty text just clears the
            // waiting message.
            if (text.isNotEmpty()) {
                // fromHtml turns the anchor tags into link spans, which LinkMovementMethod makes
                // open on tap.
                holder.versionView.text = Html.fromHtml(text)
                holder.versionView.movementMethod = LinkMovementMethod.getInstance()
                holder.versionView.visibility = View.VISIBLE
            } else {
                holder.versionView.text = ""
                holder.versionView.movementMethod = LinkMovementMethod.getInstance()
                holder.versionView.visibility = View.VISIBLE
            }
        }
    }

    // Shows the links only if the holder still displays the same device
    private fun bindLinks(model: DeviceModel, list: List<String>, holder: DeviceViewHolder) {
        // The joined text keeps the newline each entry already carries after its anchor.
        val text = list.joinToString("")
        // If the recycled holder now shows another model, these links belong to an old row and are
        // dropped.
        if (holder.model != model) return
        // post moves the view update onto the UI thread, since this runs on a probe's worker
        // thread.
        holder.versionView.post { DeviceManualAdapter.setLinksText(text, holder) }
    }
}
