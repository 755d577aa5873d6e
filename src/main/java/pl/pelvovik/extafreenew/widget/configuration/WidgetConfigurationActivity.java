/*
 * Configures one home screen widget. It reads the widget id from the launching intent and shows a
 * list of direct links, which the view model fills through the navigator callbacks. A tap on a row
 * asks the view model for that link's shareable URL. When onSingleLinkDownload arrives, the chosen
 * link is stored as JSON in preferences named after the widget id, the widget is redrawn, and the
 * activity finishes with the id as its result. The view model stays registered on the event bus
 * for the activity's lifetime.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.managers.directs.json.DirectShareString;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.widget.ExtaWidget;
import pl.pelvovik.extafreenew.widget.base.BaseActivity;
import pl.pelvovik.extafreenew.widget.base.BaseViewHandler;

import unnamed.ActivityWidgetConfigurationBinding;
import unnamed.BindingInitializer;
import unnamed.JsonMapper;
import de.greenrobot.event.EventBus;

/**
 * Configuration screen of a new widget: logs in with the saved cloud account, lists the
 * controller's direct links and gives the widget the one picked (with its downloaded URL).
 * Leaving without a pick cancels the widget.
 */
public class WidgetConfigurationActivity extends BaseActivity<ActivityWidgetConfigurationBinding, WidgetConfigurationVM>
        implements WidgetConfigurationNavigator {

    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public WidgetConfigurationVM viewModel;
    public DirectAdapter adapter = new DirectAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set first, so any exit before a link is stored reports a cancel and the widget
        // host discards the widget.
        setResult(RESULT_CANCELED);
        // The id stays INVALID_APPWIDGET_ID when the intent carries no id.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        ActivityWidgetConfigurationBinding binding = BindingInitializer.inflate(getLayoutInflater(), R.layout.activity_widget_configuration, null, false);
        setContentView(binding.getRoot());

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        binding.mainContainer.removeAllViews();
        binding.mainContainer.addView(list);
        // The lambda reads viewModel only when a row is tapped, which happens after the assignment
        // below.
        adapter.setClickListener((position, direct) -> viewModel.getLinkToShare(direct));

        viewModel = new ViewModelProvider(this).get(WidgetConfigurationVM.class);
        viewModel.setNavigator(this);
        viewModel.getBaseView().observe(this, values -> BaseViewHandler.INSTANCE.handleView(values, this));
        // The view model starts the cloud login when the connection comes up.
        EventBus.getDefault().register(viewModel);
        viewModel.tryLoginUsingSavedData();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate; without it, the bus would keep a reference
        // to the view model after the activity is gone.
        EventBus.getDefault().unregister(viewModel);
        super.onDestroy();
    }

    @Override
    public void onDirectLinksCollected(List<? extends DirectsLogObject> directsLogs) {
        adapter.updateItems(directsLogs);
    }

    @Override
    public void onSingleLinkDownload(DirectShareString directLink, DirectsLogObject object) {
        object.setLink(directLink.getUrl());
        // commit writes before it returns, so the stored link is in place before the widget update
        // below.
        getSharedPreferences(String.valueOf(widgetId), MODE_PRIVATE).edit()
                .putString("DIR_LINK", new JsonMapper().toJson(object)).commit();
        ExtaWidget.Companion.updateAppWidget(this, AppWidgetManager.getInstance(this), widgetId, null);
        // The widget id must come back in the result for the host to keep the widget.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        finish();
    }
}
