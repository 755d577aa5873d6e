/*
 * Drives a home-screen widget that shows one saved direct link per widget instance. A tap either
 * opens that link in a browser or calls it over HTTP and shows the result. Each widget id has its
 * own SharedPreferences file holding a JSON DIR_LINK. That value is copied once from the shared
 * WIDGET_PREFS file the first time the id is drawn, and the shared copy is then cleared. Taps come
 * back to onReceive as DIRECT broadcasts carrying WIDGET_ID and run updateWidget, while system
 * update and options broadcasts run updateAppWidget and adjustWidgetSize. After a launch or a
 * call, a main-thread delay restores the idle look after three seconds.
 */
package pl.pelvovik.extafreenew.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import pl.nortara.managers.directs.json.DirectsLogObject
import pl.pelvovik.extafreenew.R
import com.google.gson.Gson

open class ExtaWidget : AppWidgetProvider() {
    private var driect: DirectsLogObject? = null
    /**
     * Action string that onReceive matches to send taps to updateWidget; the same text is used
     * when building tap PendingIntents.
     */
    private val DIRECT: String = "DIRECT"
    private var context: Context? = null
    private var currentIntent: Intent? = null

    companion object {
        /**
         * Builds the idle view for one widget id and pushes it. With a stored DIR_LINK it
         * delegates to getDirect; otherwise it shows the app name and wires the circle to a DIRECT
         * broadcast.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int, intent: Intent? = null) {
            val views = RemoteViews(context.packageName, R.layout.exta_widget)

            // The per-widget file is named by the id itself, so widget 42 reads the preference
            // file named "42".
            val widgetPreferences = context.getSharedPreferences(widgetId.toString(), Context.MODE_PRIVATE)

            val preferences: SharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
            // The pending link in WIDGET_PREFS goes to the first widget id drawn without one, and
            // the shared file is then cleared so no later widget picks up the same link.
            if(!widgetPreferences.contains("DIR_LINK")
                && preferences.contains("DIR_LINK")
            ) {
                val dl = preferences.getString("DIR_LINK", "")
                widgetPreferences.edit().putString("DIR_LINK", dl).commit()
                preferences.edit().clear().apply()
            }
            // Clears the whole UPDATE preference file on every draw.
            val preferencesUpdate: SharedPreferences = context.getSharedPreferences("UPDATE", Context.MODE_PRIVATE)
            preferencesUpdate.edit().clear().apply()

            if (widgetPreferences.contains("DIR_LINK")
            ) {
                getDirect(widgetPreferences, views, context, widgetId)
            } else {
                views.setTextViewText(R.id.widget_name, context.getString(R.string.widget_app_name))
                views.setTextViewText(R.id.widget_pack, context.getString(R.string.widget_app_name))
                views.setViewVisibility(R.id.widget_circle_link, View.VISIBLE)

                // With no stored link, a tap sends DIRECT; updateWidget then parses an empty
                // string to null and redraws this same idle view.
                views.setOnClickPendingIntent(R.id.widget_circle_link,
                    getPendingIntent(context, "DIRECT", widgetId))
            }

            appWidgetManager.updateAppWidget(widgetId, views)
        }

        /**
         * Labels the widget with the parsed alias, falling back to the app name when the JSON or
         * the alias is missing. For action 0 or -1, the circle opens the link in a browser if the
         * link starts with http, and is hidden otherwise. Any other action, including the null
         * action that comes from unparsable or empty JSON, makes the circle send a DIRECT
         * broadcast.
         */
        private fun getDirect(preferences: SharedPreferences, views: RemoteViews, context: Context, widgetId: Int) {
            val dl = preferences.getString("DIR_LINK", "")

            val gson = Gson()
            // Gson returns null for empty text, and the safe calls below handle that null.
            val db = gson.fromJson(dl, DirectsLogObject::class.java) as DirectsLogObject?

            val label: String = db?.alias ?: context.getString(R.string.widget_app_name)

            views.setTextViewText(R.id.widget_name, label)
            views.setTextViewText(R.id.widget_pack, label)

            views.setTextColor(R.id.widget_pack, Color.WHITE)

            views.setViewVisibility(2131362921, View.GONE)
            views.setViewVisibility(2131362920, View.GONE)
            views.setViewVisibility(2131362922, View.GONE)
            views.setViewVisibility(R.id.widget_circle_link, View.VISIBLE)

            val action = db?.action
            val link = db?.link
            if(action == 0 || action == -1) {
                if(link != null && link.isNotEmpty()) {
                    // The prefix test accepts both "http" and "https" links; a link such as
                    // "ftp:..." hides the circle instead.
                    if (link.startsWith("http")) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The request code is 0 for every widget, but intents for different URIs
                        // still stay distinct because the data URI takes part in PendingIntent
                        // matching.
                        val pendingIntent =
                            PendingIntent.getActivity(
                                context,
                                0,
                                i,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        views.setOnClickPendingIntent(R.id.widget_circle_link, pendingIntent)
                    } else {
                        views.setViewVisibility(R.id.widget_circle_link, View.GONE)
                    }
                } else {
                    views.setViewVisibility(R.id.widget_circle_link, View.GONE)
                }
            } else {
                views.setOnClickPendingIntent(R.id.widget_circle_link,
                    getPendingIntent(context, "DIRECT", widgetId))
            }
        }

        /**
         * Builds the broadcast that returns a tap to this provider, with the widget id as an
         * extra. Extras are not part of PendingIntent matching, so the widget id is used as the
         * request code. Without it, FLAG_UPDATE_CURRENT would let one widget's PendingIntent
         * overwrite another's id.
         */
        fun getPendingIntent(context: Context, action: String, widgetId: Int): PendingIntent {
            val i = Intent(context, ExtaWidget::class.java)
            i.action = action
            i.putExtra("WIDGET_ID", widgetId)

            return PendingIntent.getBroadcast(
                context,
                widgetId, // Unikalny requestCode dla każdego widgetu
                i,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }
    }

    /**
     * Reads the widget's minimum width, then rebuilds the whole view 100 ms later on the main
     * thread. Below 150 it uses a compact layout that shows widget_pack; wider widgets hide it. It
     * repeats getDirect's migration, label and click wiring, so each push carries the full view
     * state. Because this runs after the delay, its push arrives after any updateAppWidget call
     * made just before it and replaces that view.
     */
    private fun adjustWidgetSize(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        val options: Bundle = appWidgetManager.getAppWidgetOptions(widgetId)
        // The width is in dp as the options bundle reports it. A missing value reads as 0 and
        // takes the compact branch.
        val minWidth: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

        Handler(Looper.getMainLooper()).postDelayed({
            val remoteViews = RemoteViews(context.packageName, R.layout.exta_widget)

            if (minWidth < 150) { // Ciasny widget (np. 2xN)
                remoteViews.setViewVisibility(2131363883, View.GONE)
                remoteViews.setViewVisibility(R.id.widget_pack, View.VISIBLE)

                remoteViews.setTextColor(R.id.widget_pack, Color.WHITE)

                remoteViews.setInt(2131363656,"setBackgroundResource",R.drawable.circle_empty_blue_text)
                remoteViews.setInt(2131363656,"setBackgroundResource",0)
            } else { // Szeroki widget
                remoteViews.setViewVisibility(2131363883, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget_pack, View.GONE)

                remoteViews.setTextColor(R.id.widget_pack, Color.WHITE)

                remoteViews.setInt(2131363656,"setBackgroundResource",R.drawable.circle_empty_blue)
            }
            val preferences: SharedPreferences = context.getSharedPreferences(widgetId.toString(), Context.MODE_PRIVATE)
            val preferencesUpdate: SharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
            if(!preferences.contains("DIR_LINK")
                && preferencesUpdate.contains("DIR_LINK")
            ) {
                val dl = preferencesUpdate.getString("DIR_LINK", "")
                preferences.edit().putString("DIR_LINK", dl).commit()
                preferencesUpdate.edit().clear().apply()
            }
            val dl = preferences.getString("DIR_LINK", "")

            val gson = Gson()
            val db = gson.fromJson(dl, DirectsLogObject::class.java) as DirectsLogObject?

            val label: String = db?.alias ?: context.getString(R.string.widget_app_name)

            remoteViews.setTextViewText(R.id.widget_name, label)
            remoteViews.setTextViewText(R.id.widget_pack, label)

            remoteViews.setViewVisibility(R.id.widget_circle_link, View.VISIBLE)

            // Same choice as in getDirect: a null db gives a null action and falls through to the
            // DIRECT branch.
            if(db?.action == 0 || db?.action == -1) {
                if(db?.link != null && db.link.isNotEmpty()) {
                    val url = db.link
                    if (url.startsWith("http")) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val pendingIntent =
                            PendingIntent.getActivity(
                                context,
                                0,
                                i,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        remoteViews.setOnClickPendingIntent(R.id.widget_circle_link, pendingIntent)
                    } else {
                        remoteViews.setViewVisibility(R.id.widget_circle_link, View.GONE)
                    }
                } else {
                    remoteViews.setViewVisibility(R.id.widget_circle_link, View.GONE)
                }
            } else {
                remoteViews.setOnClickPendingIntent(R.id.widget_circle_link,
                    getPendingIntent(context, "DIRECT", widgetId))
            }

            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }, 100)
    }

    /**
     * Shows the circle view that matches the state and hides the other four. A state not listed
     * here hides all five.
     */
    private fun updateButtonState(state: ButtonState, views: RemoteViews) {
        val buttonStates = mapOf(
            R.id.widget_circle_loading to (state == ButtonState.SEARCHING),
            R.id.widget_circle_link to (state == ButtonState.LINK),
            R.id.widget_circle_fail to (state == ButtonState.FAIL),
            R.id.widget_circle_success to (state == ButtonState.SUCCESS),
            R.id.widget_circle_time to (state == ButtonState.TIME)
        )

        for ((id, visible) in buttonStates) {
            views.setViewVisibility(id, if (visible) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Handles a tap for each given widget id. With addExecute it first shows the loading circle,
     * then it migrates and parses the stored link. With nothing parsable, it redraws the idle
     * view. For action 0 or -1 with an http link, it launches the link and reverts after 3 s. Any
     * other action calls the link over HTTP, shows success, wait time or failure, and then reverts
     * after 3 s.
     */
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, addExecute: Boolean) {
        for (appWidgetId in appWidgetIds) {
            if(addExecute) {
                val views = RemoteViews(context.packageName, R.layout.exta_widget)
                views.setTextViewText(2131363890, context.getString(R.string.widget_circle_loading))

                updateButtonState(ButtonState.SEARCHING, views)
                // The loading view keeps the DIRECT click, so a second tap while a call is pending
                // starts another call.
                views.setOnClickPendingIntent(R.id.widget_circle_link,
                    getPendingIntent(context, DIRECT, appWidgetId))

                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
            val preferences: SharedPreferences = context.getSharedPreferences(appWidgetId.toString(), Context.MODE_PRIVATE)
            val preferencesUpdate: SharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
            if(!preferences.contains("DIR_LINK")
                && preferencesUpdate.contains("DIR_LINK")
            ) {
                val dl = preferencesUpdate.getString("DIR_LINK", "")
                preferences.edit().putString("DIR_LINK", dl).commit()
                preferencesUpdate.edit().clear().apply()
            }
            val dl = preferences.getString("DIR_LINK", "")

            val gson = Gson()
            val db = gson.fromJson(dl, DirectsLogObject::class.java) as DirectsLogObject?
            if (db == null) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
                adjustWidgetSize(context, appWidgetManager, appWidgetId)
                continue
            }

            if(db.action == 0 || db.action == -1) {
                val link = db.link
                // A link-type entry without an http link falls back to the idle view instead of
                // being launched.
                if (link == null || !link.startsWith("http")) {
                    updateAppWidget(context, appWidgetManager, appWidgetId)
                    adjustWidgetSize(context, appWidgetManager, appWidgetId)
                    break
                }
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))

                val pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        0,
                        i,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                // The PendingIntent is sent right away from the broadcast rather than attached as
                // a click, so this tap itself opens the link.
                pendingIntent.send()

                // After 3000 ms the link circle returns with an empty status text. A size pass
                // follows and rebuilds the label.
                Handler(Looper.getMainLooper()).postDelayed({
                    val views = RemoteViews(context.packageName, R.layout.exta_widget)
                    updateButtonState(ButtonState.LINK, views)
                    views.setTextViewText(2131363890, "")
                    views.setOnClickPendingIntent(R.id.widget_circle_link,
                        getPendingIntent(context, DIRECT, appWidgetId))
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                    adjustWidgetSize(context, appWidgetManager, appWidgetId)
                }, 3000)
                break
            }

            // fetchData runs on its own thread and calls back on that thread, so the RemoteViews
            // below are built off the main thread.
            val http = HttpConnectionURL()
            db.link?.let {
                if(addExecute) {
                    http.fetchData(it) { response ->
                        val views = RemoteViews(context.packageName, R.layout.exta_widget)

                        // No error code and lastSync of 0 or below counts as success. No error
                        // code with a positive lastSync means the call came too early and shows,
                        // for example, "(12s/60s) " before the sync-time message. Anything else,
                        // including a null response, is a failure with the code appended, which
                        // reads "(null)" when there is no response.
                        if(response != null && response.lastSync <= 0 && response.data.code == null) {
                            updateButtonState(ButtonState.SUCCESS, views)
                            views.setTextViewText(2131363890, context.getString(R.string.directs_success))
                        } else if(response != null && response.lastSync > 0 && response.data.code == null) {
                            updateButtonState(ButtonState.TIME, views)
                            views.setTextViewText(2131363890,
                                "(${response.lastSync}s/60s) "+context.getString(R.string.error_sync_time))
                        } else {
                            updateButtonState(ButtonState.FAIL, views)
                            views.setTextViewText(2131363890, context.getString(R.string.directs_fail)+" (${response?.data?.code})")
                        }

                        views.setOnClickPendingIntent(R.id.widget_circle_link,
                            getPendingIntent(context, DIRECT, appWidgetId))

                        appWidgetManager.updateAppWidget(appWidgetId, views)

                        // Same 3 s revert to the idle link circle as in the link branch.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val views = RemoteViews(context.packageName, R.layout.exta_widget)
                            updateButtonState(ButtonState.LINK, views)
                            views.setTextViewText(2131363890, "")
                            views.setOnClickPendingIntent(R.id.widget_circle_link,
                                getPendingIntent(context, DIRECT, appWidgetId))
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            adjustWidgetSize(context, appWidgetManager, appWidgetId)
                        }, 3000)
                    }
                }
            }
        }
    }

    fun runList() {

    }

    fun successLogin() {

    }

    /**
     * For each id the system asks to update, draws the idle view first and then the size-adjusted
     * view.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        this.context = context
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
            adjustWidgetSize(context, appWidgetManager, appWidgetId)
        }

    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // Enter relevant functionality for when the first widget is created
        this.context = context
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)

        this.context = context
    }

    /**
     * Routes broadcasts. DIRECT taps run updateWidget for the sender's id. ACTION_APPWIDGET_UPDATE
     * redraws every instance of this provider, not only the ids in the intent. Options changes
     * only rerun sizing. super.onReceive runs first, so the base class also dispatches its
     * standard callbacks, such as onUpdate, for the same broadcast.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        this.context = context

        super.onReceive(context, intent)

        currentIntent = intent


        val appWidgetManager = AppWidgetManager.getInstance(context)

        if(intent?.action == DIRECT) {
            val widgetId = intent.getIntExtra("WIDGET_ID", AppWidgetManager.INVALID_APPWIDGET_ID)
            // The single id is wrapped in a one-element array so the shared updateWidget loop can
            // handle it.
            updateWidget(context, appWidgetManager, IntArray(1){widgetId}, true)
        } else if(intent?.action == ACTION_APPWIDGET_UPDATE) {
            val componentName = ComponentName(context, ExtaWidget::class.java)
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(componentName)

            for (appWidgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId, intent)
                adjustWidgetSize(context, appWidgetManager, appWidgetId)
            }
        } else if(intent?.action == "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS") {
            val widgetId = intent.getIntExtra("appWidgetId", 0)
            // An id of 0 is treated as missing and ignored.
            if (widgetId != 0) {
                adjustWidgetSize(context, appWidgetManager, widgetId)
            }
        }
    }
}
