/*
 * Wraps each timer operation as one request: a method packs its arguments into a parameter map,
 * attaches a completion listener and sends it through the RequestCenter singleton. On success the
 * JSON reply is parsed with JsonMapper and, for timers and configs, adapted by JSONToObjectAdapter
 * before the caller's typed listener is notified. Transport errors go straight to onFailure. Some
 * handlers also turn a non-SUCCESS status into an UNKNOWN error, while createTimer, renameTimer
 * and getSunriseAndSunsetTime report success for any status.
 */
package pl.nortara.managers.timer;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.timer.jsonpojo.TimerConfigJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.timer.SunTimeModel;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.TimerConfig;

import unnamed.JsonMapper;
import unnamed.StringUtils2;

public class TimerManager {

	/**
	 * These callback types differ only in the success payload; failure handling comes from
	 * OnResponseListener.
	 */
	public interface OnTimerListResponseListener extends OnResponseListener {

		void onSuccess(List<Timer> timerConfigs);

	}

	public interface OnTimerConfigResponseListener extends OnResponseListener {

		void onSuccess(TimerConfig timerConfig);

	}

	public interface OnTimerResponseListener extends OnResponseListener {

		void onSuccess(Timer timer);

	}

	public interface OnSunTimeResponseListener extends OnResponseListener {

		void onSuccess(SunTimeModel sunTimeModel);
	}

	/**
	 * Creates a timer named by the caller; the listener gets the Timer built from the reply,
	 * whatever the status.
	 */
	public static void createTimer(String name, final OnTimerResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		// The alias goes through StringUtils2.truncate with a bound of 20 before it is sent.
		name = StringUtils2.truncate(name, 20);
		param.put("alias", name);

		Request request = new Request(Command.CREATE_TIMER, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				// The reply is read as a generic device object and cast to Timer; a reply adapted
				// to another type would throw ClassCastException here.
				DeviceJSON comparator = new JsonMapper().fromJson(json, DeviceJSON.class);
				Timer timer = (Timer) JSONToObjectAdapter.adaptJSONObject(comparator);
				listener.onSuccess(timer);
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	/**
	 * Sends the timer id, the config type and the config's map form together; the listener
	 * receives the config adapted from the server reply, not the one passed in.
	 */
	public static void editTimerConfig(Timer timer, TimerConfig timerConfig, final OnTimerConfigResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		param.put("id", timer.getId());
		param.put("type", timerConfig.getType());
		param.put("conf", timerConfig.toMap());

		Request request = new Request(Command.EDIT_TIMER_CONFIG, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				// Parsing and adapting run before the status check, so they happen for every
				// status.
				TimerConfigJSON timerConfigJSON = new JsonMapper().fromJson(json, TimerConfigJSON.class);
				TimerConfig adaptedTimerConfig = JSONToObjectAdapter.adaptTimerConfig(timerConfigJSON);
				if (status == Status.SUCCESS) {
					listener.onSuccess(adaptedTimerConfig);
				} else {
					listener.onFailure(new Error(ErrorCode.UNKNOWN, "Unable to edit time config"));
				}
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	public static void fetchTimer(final OnTimerListResponseListener listener) {
		Request request = new Request(Command.FETCH_TIMERS, new Request.RequestCompleteListener() {

			// The list lives in the listener instance, so it persists across all onRequestSuccess
			// calls for this request.
			private List<Timer> timers = new ArrayList<>();

			@Override
			public void onRequestSuccess(Status status, String json) {
				DeviceJSON comparator = new JsonMapper().fromJson(json, DeviceJSON.class);
				// Each reply appends one timer regardless of status; only a SUCCESS status hands
				// the accumulated list to the caller, so earlier non-SUCCESS replies build up the
				// list without notifying anyone.
				timers.add((Timer) JSONToObjectAdapter.adaptJSONObject(comparator));
				if (status == Status.SUCCESS) {
					listener.onSuccess(timers);
				}
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	/**
	 * Looks the config up by timer id alone and delivers the adapted reply.
	 */
	public static void fetchTimerConfig(Timer timer, final OnTimerConfigResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		param.put("id", timer.getId());

		Request request = new Request(Command.FETCH_TIMER_CONFIG, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				TimerConfigJSON timerConfigJSON = new JsonMapper().fromJson(json, TimerConfigJSON.class);
				TimerConfig adaptedTimerConfig = JSONToObjectAdapter.adaptTimerConfig(timerConfigJSON);
				// Only a SUCCESS status reports the config. Other statuses report a generic
				// UNKNOWN error.
				if (status == Status.SUCCESS) {
					listener.onSuccess(adaptedTimerConfig);
				} else {
					listener.onFailure(new Error(ErrorCode.UNKNOWN, "Unable to fetch time config"));
				}
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	/**
	 * Coordinates are sent as strings under lat, lng and alt; the raw reply is logged and parsed
	 * into SunTimeModel without a status check.
	 */
	public static void getSunriseAndSunsetTime(String latitude, String longitude, String altitude, final OnSunTimeResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		param.put("lat", latitude);
		param.put("lng", longitude);
		param.put("alt", altitude);

		Request request = new Request(Command.GET_SUNRISE_AND_SUNSET, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				Log.i("Sunrise and sunset: ", json);
				SunTimeModel sunTimeModel = new JsonMapper().fromJson(json, SunTimeModel.class);
				listener.onSuccess(sunTimeModel);
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	public static void removeTimer(Timer timer, final OnSuccessResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		param.put("id", timer.getId());

		Request request = new Request(Command.REMOVE_TIMER, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				// Success is reported only for a SUCCESS status.
				if (status == Status.SUCCESS) {
					listener.onSuccess();
				} else {
					listener.onFailure(new Error(ErrorCode.UNKNOWN, "Unable to remove timer"));
				}
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	/**
	 * Mirrors createTimer plus the timer id; the reply is adapted into a new Timer object for the
	 * listener rather than updating the one passed in.
	 */
	public static void renameTimer(Timer timer, String name, final OnTimerResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		name = StringUtils2.truncate(name, 20);
		param.put("alias", name);
		param.put("id", timer.getId());

		Request request = new Request(Command.RENAME_TIMER, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				DeviceJSON comparator = new JsonMapper().fromJson(json, DeviceJSON.class);
				Timer timer = (Timer) JSONToObjectAdapter.adaptJSONObject(comparator);
				listener.onSuccess(timer);
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

	/**
	 * Sets the active flag of a timer by id; the flag is captured as final so the error text can
	 * name the requested state.
	 */
	public static void setActiveTimer(Timer timer, final boolean active, final OnSuccessResponseListener listener) {
		Map<String, Object> param = new HashMap<>();
		param.put("id", timer.getId());
		param.put("active", active);

		Request request = new Request(Command.ACTIVE_TIMER, param, new Request.RequestCompleteListener() {

			@Override
			public void onRequestSuccess(Status status, String json) {
				if (status == Status.SUCCESS) {
					listener.onSuccess();
				} else {
					// The message reflects the requested state: active=false yields "Unable to
					// inactive time config".
					String errorMessage = "Unable to ";
					errorMessage += active ? "active" : "inactive";
					errorMessage += " time config";
					listener.onFailure(new Error(ErrorCode.UNKNOWN, errorMessage));
				}
			}

			@Override
			public void onRequestError(Error error) {
				listener.onFailure(error);
			}

		});

		RequestCenter.getInstance().send(request);
	}

}
