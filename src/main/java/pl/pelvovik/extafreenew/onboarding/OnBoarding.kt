/*
 * Shows a swipeable onboarding sequence whose pages come either as a JSON string in the launching
 * intent or from a stored server configuration read on a background thread. Both paths parse the
 * JSON with Gson and the custom pages adapter, prefix each item's image path with a server
 * address, then pass the items to setupPager. setupPager installs the pager adapter and builds one
 * indicator per page. Page changes recolour the indicators and swap Next for Finish on the last
 * page, and each call to finish posts a NetworkStateEvent.
 */
package pl.pelvovik.extafreenew.onboarding

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import pl.pelvovik.extafreenew.R
import unnamed.ColorHelper
import unnamed.MutableText
import unnamed.NetworkStateEvent
import unnamed.OnboardingJson
import unnamed.OnboardingPagesAdapter
import unnamed.PreferencesHelper
import unnamed.ServerConfigReader
import unnamed.UrlResolver
import de.greenrobot.event.EventBus

class OnBoarding : AppCompatActivity() {

    private lateinit var adapter: OnboardingAdapter

    private lateinit var indicatorsContainer: LinearLayout

    private lateinit var buttonFinish: Button
    private lateinit var buttonNext: Button

    private val lastPageKey = "last_page"
    /**
     * Restored from saved state and only passed to updateIndicators in setupPager, so it chooses
     * the highlighted indicator but does not move the pager.
     */
    private var currentPage: Int = 0;

    override fun finish() {
        // Posted before closing so the event goes out on every exit, including the parse-failure
        // exits in onCreate and onDataLoaded.
        EventBus.getDefault().post(NetworkStateEvent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_out_boarding)

        bindButtons()

        // Read before any pages load so that setupPager sees the saved page whether it runs here
        // or later from the background load.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt(lastPageKey)
        }

        // All three checks must pass to use the intent's JSON; otherwise the pages come from the
        // stored server configuration.
        if (intent.extras != null &&
            intent.hasExtra("arg_onboarding") &&
            intent.hasExtra("arg_domain")) {
            try {
                val onboardingJson = intent.extras!!.getString("arg_onboarding")
                val serverPath = intent.extras!!.getString("arg_domain")

                val gson = GsonBuilder()
                    .registerTypeAdapter(OnboardingJson.OnboardingPages::class.java, OnboardingPagesAdapter())
                    .create()
                val onboardingPages = gson.fromJson(onboardingJson, OnboardingJson.OnboardingPages::class.java)
                onboardingPages.items.forEach {
                    // Plain concatenation with no separator, so a domain "host/" and an image path
                    // "img/a.png" give "host/img/a.png".
                    it.imagePath = "$serverPath${it.imagePath}"
                }
                setupPager(onboardingPages.items)

            } catch (ex: Exception) {
                // Any failure, such as a null JSON string that makes fromJson return null and
                // items throw, closes the screen instead of showing an empty pager.
                Log.e("Error Exception", ex.toString())
                finish()
            }
        } else {
            // The configuration read and parsing run off the main thread, and loadOnboardingData
            // posts the result back with runOnUiThread.
            Thread { loadOnboardingData(this) }.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val vp = findViewById<ViewPager2>(R.id.vp_onboarding_container)
        // Saves the pager's live position rather than currentPage, which may be stale after
        // swipes.
        outState.putInt(lastPageKey, vp.currentItem)
    }

    private fun setupIndicators() {
        indicatorsContainer = findViewById(R.id.layoutOnboardingIndicators)

        val indicatorsSize = adapter.itemCount
        val indicators = arrayOfNulls<ImageView>(indicatorsSize)

        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, and every indicator shares this one LayoutParams object.
        layoutParams.setMargins(10, 0, 10, 0)

        run {
            var i = 0
            while (i < indicatorsSize) {
                indicators[i] = ImageView(applicationContext)
                indicators[i]?.setImageDrawable(
                    ColorHelper.getDrawable(
                        applicationContext,
                        R.drawable.onboarding_indicator_inactive
                    )
                )
                indicators[i]?.layoutParams = layoutParams
                indicatorsContainer.addView(indicators[i])
                i++
            }
        }
    }

    /**
     * Marks only the child at index as active, so an index outside 0 to childCount minus one
     * leaves every indicator inactive.
     */
    private fun updateIndicators(index: Int) {
        val childCount = indicatorsContainer.childCount

        var i = 0
        while (i < childCount) {
            val imageView = indicatorsContainer.getChildAt(i) as ImageView
            if (i == index) {
                imageView.setImageDrawable(
                    ColorHelper.getDrawable(
                        applicationContext,
                        R.drawable.onboarding_indicator_active
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ColorHelper.getDrawable(
                        applicationContext,
                        R.drawable.onboarding_indicator_inactive
                    )
                )
            }
            i++
        }

        // The last indicator marks the last page
        if (index == childCount - 1) {
            // With three pages, index 2 shows Finish and hides Next, while index 0 or 1 does the
            // reverse; with no pages, index 0 never equals -1, so Next shows.
            buttonFinish.visibility = View.VISIBLE
            buttonNext.visibility = View.GONE
        } else {
            buttonFinish.visibility = View.GONE
            buttonNext.visibility = View.VISIBLE
        }
    }

    private fun setupPager(boardingPages: List<OnboardingJson.OnboardingItem>) {
        adapter = OnboardingAdapter(boardingPages)

        val vp = findViewById<ViewPager2>(R.id.vp_onboarding_container)
        vp.adapter = adapter
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicators(position)
            }
        })
        (vp.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Must run before updateIndicators, which reads the container and children created here.
        setupIndicators()
        updateIndicators(currentPage)
    }

    private fun bindButtons() {
        val context = this

        buttonFinish = findViewById(R.id.buttonFinish)
        // Finish and Skip do the same work: store the version string under
        // onboarding_show_at_version, then close.
        buttonFinish.setOnClickListener {
            PreferencesHelper
                .getInstance(context.applicationContext)
                .edit()
                .putString("onboarding_show_at_version", "3.3.53")
                .apply()
            finish()
        }

        buttonNext = findViewById(R.id.buttonNext)
        buttonNext.setOnClickListener {
            val vp = findViewById<ViewPager2>(R.id.vp_onboarding_container)
            // Next is hidden on the last page, so this step is only offered while a further page
            // exists.
            vp.currentItem = vp.currentItem + 1
        }

        findViewById<Button>(R.id.buttonSkip).setOnClickListener {
            PreferencesHelper
                .getInstance(context.applicationContext)
                .edit()
                .putString("onboarding_show_at_version", "3.3.53")
                .apply()
            finish()
        }
    }

    companion object {

        /**
         * Runs on the worker thread started in onCreate and touches the activity's views only
         * through runOnUiThread.
         */
        private fun loadOnboardingData(context: OnBoarding) {
            val pages: MutableText<OnboardingJson.OnboardingPages?> = MutableText<OnboardingJson.OnboardingPages?>()
            try {
                val resources =
                    context.applicationContext.getSharedPreferences("serverConfig", Context.MODE_PRIVATE)

                // Falls back to the bundled R.string.server_config when preferences hold no
                // server_factory_data.
                val jsonRaw =
                    resources.getString(
                        "server_factory_data",
                        context.applicationContext.getString(R.string.server_config)
                    )

                val onboardingJson =
                    if (context.intent.extras != null && context.intent.hasExtra("arg_key")) {
                        // When the intent carries arg_key, that key selects which entry
                        // readWithKey returns; otherwise read is used.
                        ServerConfigReader().readWithKey(jsonRaw!!, context.intent.extras!!.getString("arg_key")!!)
                    } else {
                        ServerConfigReader().read(jsonRaw!!)
                    }

                val serverUrl: String =
                    ServerConfigReader().baseUrl(jsonRaw)

                val onboardingOnlineJson = UrlResolver().resolve(onboardingJson)

                val gson = GsonBuilder()
                    .registerTypeAdapter(OnboardingJson.OnboardingPages::class.java, OnboardingPagesAdapter())
                    .create()
                pages.value = gson.fromJson(onboardingOnlineJson, OnboardingJson.OnboardingPages::class.java)
                pages.value!!.items.forEach {
                    it.imagePath = "$serverUrl${it.imagePath}"
                }
            } catch (ex: Exception) {
                Log.e("Error Exception", ex.toString())
                // A null value tells onDataLoaded to close the screen.
                pages.value = null
            }
            // setupPager changes views, so it has to run on the main thread.
            context.runOnUiThread {
                onDataLoaded(
                    pages,
                    context
                )
            }
        }

        private fun onDataLoaded(
            loadedPages: MutableText<OnboardingJson.OnboardingPages?>,
            context: OnBoarding
        ) {
            val pages = loadedPages.value
            if (pages != null) {
                context.setupPager(pages.items)
            } else {
                context.finish()
            }
        }
    }
}
