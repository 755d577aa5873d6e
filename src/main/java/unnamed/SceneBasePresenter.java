/*
 * Base presenter for scene screens: it turns user actions and bus events into calls on the
 * category, device and scene managers, and pushes the results back into a BaseView2. Most
 * operations follow one pattern: return early if the view is not attached, set the splash busy
 * indicator, make an asynchronous manager call, then in the callback clear the indicator and
 * update the view or show an error through ErrorToaster. Subclasses supply refreshSceneType, which
 * the create and copy handlers call after success.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.SceneNotification;
import pl.nortara.model.scene.Scene;

public abstract class SceneBasePresenter implements HouseDevicesContract, ConnectionMonitor.ConnectionListener {
	public Context context;
	public BaseView2 view;

	/**
	 * Registers this presenter as a listener on the ConnectionMonitor singleton; the other
	 * constructor, with its parameters swapped, skips that registration.
	 */
	public SceneBasePresenter(Context context, BaseView2 abstractSceneView) {
		this.context = context;
		this.view = abstractSceneView;
		ConnectionMonitor.getInstance().register(this);
	}

	public SceneBasePresenter(BaseView2 abstractSceneView, Context context) {
		this.view = abstractSceneView;
		this.context = context;
	}

	@Override
	public abstract void refreshSceneType(int i);

	@Override
	public void fetchCardsForScene(final Scene scene) {
		// view.isAttached() is read before any null test, so view must be non-null here and in the
		// other methods that start this way.
		if (view.isAttached() != true) return;
		if (view != null) {
			this.view.setSplashBusy(true);
		}
		// Results arrive asynchronously, so the callback checks view again before clearing the
		// busy indicator and showing the cards beside the scene.
		CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {

			@Override
			public void onSuccess(List cardList) {

				if (view != null) {
					view.setSplashBusy(false);
					view.showCardsForScene(cardList, scene);
				}
			}

			@Override
			public void onFailure(Error error) {
				ErrorToaster.showSceneCallbackError(error, view);
			}
		});
	}

	@Override
	public void onSceneNotification(Notification notification) {

		// Unlike the other handlers, this one tests view for null before calling isAttached, and
		// it ignores notifications that are not SceneNotification.
		if (view == null || view.isAttached() != true) {
			return;
		}

		if (notification instanceof SceneNotification) {
			if (this.view != null) {
				this.view.updateSceneState(((SceneNotification) notification).getSceneId(), ((SceneNotification) notification).isRunning());
			}
		}
	}

	@Override
	public void fetchUsersForScene(final Scene scene) {
		if (view.isAttached() != true) return;

		Log.i("scenes", "fetchUsersForScene");

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		// On success the view gets both the user list and the device list together with the
		// requested scene; on failure the busy indicator is cleared before the auth error is
		// shown.
		SceneManager.fetchUsersWithScene(scene, new DeviceManager.OnUsersWithDeviceResponse() {
			@Override
			public void onSuccess(List users, List devices) {
				Log.i("scenes", "onSuccess");
				if (view != null) {
					view.setSplashBusy(false);
					view.showUsersForScene(users, devices, scene);
				}
			}

			@Override
			public void onFailure(Error error) {
				Log.i("scenes", "onFailure");
				if (view != null) {
					view.setSplashBusy(false);
				}
				ErrorToaster.showAuthError(error);
			}
		});
	}

	@Override
	public void fetchDevicesForScene(final Scene scene) {
		if (view.isAttached() != true) return;
		// Only devices of type TRANSMITTER are requested for the scene.
		FuncType filter = FuncType.TRANSMITTER;

		if (view != null) {
			this.view.setSplashBusy(true);
		}
		DeviceManager.fetchDevices(filter, true, new DeviceManager.OnDeviceResponseListener() {
			@Override
			public void onSuccess(List result) {
				if (view != null) {
					view.setSplashBusy(false);
					view.showDevicesForScene(result, scene);
				}
			}

			@Override
			public void onFailure(Error error) {
				ErrorToaster.showZoneError(error, view);
			}
		});
	}

	/**
	 * The onEvent methods are EventBus subscriber methods, picked by the type of the posted event.
	 * A SCENE object is cast to Scene for the scene dialog, RECEIVER and SENSOR objects open the
	 * device dialog, and any other type is ignored.
	 */
	public void onEvent(final DeviceDialogAction callback) {
		if (view.isAttached() != true) return;

		if (callback.getObject().getFuncType() == FuncType.SCENE) {
			view.showSceneDialog((Scene) callback.getObject(), callback.getAction(), null);
		} else if (callback.getObject().getFuncType() == FuncType.RECEIVER || callback.getObject().getFuncType() == FuncType.SENSOR) {
			view.showDeviceDialog(callback.getObject(), callback.getAction(), null);
		}
	}

	public void onEvent(CategoryEvent categoryEvent) {
		if (view.isAttached() != true) return;

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		// Assigns the event's categories to its target; on success a toast with a string resource
		// is shown and the dialog tagged "AssignCategory" is closed.
		CategoryManager.addEfObject(categoryEvent.getCategories(), categoryEvent.getTarget(), new OnSuccessResponseListener() {

			@Override
			public void onSuccess() {
				if (view != null) {
					view.setSplashBusy(false);
					Toast.makeText(context, context.getResources().getString(2132017559), Toast.LENGTH_SHORT).show();
					view.closeDialog("AssignCategory");
				}
			}

			@Override
			public void onFailure(Error error) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				ErrorToaster.showCameraError(error);
			}
		});
	}

	public void onEvent(BaseEvent baseEvent) {
		if (this.view.isAttached() != true) return;

		// Removals are handled by the SceneRemoveEvent handler.
		if (baseEvent instanceof SceneRemoveEvent) return;

		// Only error-free events update the view: the event's object is treated as a Scene,
		// replaced in the view, and the list is redrawn.
		if (baseEvent.getError() == null) {
			if (this.view != null) {

				this.view.updateScene((Scene) baseEvent.getObject());
				this.view.refreshList();
			}
		}
	}

	public void onEvent(CheckFunctionEvent functionEvent) {
		if (view.isAttached() != true) return;

		final Scene scene = functionEvent.getScene();

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		// Toggles the scene: a running scene is stopped and any other is started. Both outcomes
		// clear the busy indicator, and failures also show a request error.
		if (scene.isRunning()) {
			scene.stop(new OnSuccessResponseListener() {
				@Override
				public void onSuccess() {
					Log.i("SceneStartStop", "success");
					if (view != null) {
						view.setSplashBusy(false);
					}
				}

				@Override
				public void onFailure(Error error) {
					Log.i("SceneStartStop", "failure");
					if (view != null) {
						view.setSplashBusy(false);
					}
					ErrorToaster.showRequestError(error);
				}
			});
		} else {
			scene.start(new OnSuccessResponseListener() {
				@Override
				public void onSuccess() {
					Log.i("SceneStartStop", "success");
					if (view != null) {
						view.setSplashBusy(false);
					}
				}

				@Override
				public void onFailure(Error error) {
					Log.i("SceneStartStop", "failure");
					if (view != null) {
						view.setSplashBusy(false);
					}
					ErrorToaster.showRequestError(error);
				}
			});
		}
	}

	public void onEvent(SceneCreateEvent event) {
		if (view.isAttached() != true) return;

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		SceneManager.createScene(event.getName(), event.getType(), new SceneManager.OnSceneResponseListener() {
			@Override
			public void onSuccess(final Scene scene) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				// refreshSceneType is the subclass hook; it receives the type of the newly created
				// scene.
				refreshSceneType(scene.getType());
			}

			@Override
			public void onFailure(Error error) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				ErrorToaster.showPhoneError(error);
			}
		});
	}

	public void onEvent(SceneRemoveEvent event) {
		if (view.isAttached() != true) return;

		final Scene scene = (Scene) event.getObject();

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		// On success the view is told of the removal, then its list and the whole view are
		// refreshed, in that order.
		SceneManager.removeScene(scene, new OnSuccessResponseListener() {
			@Override
			public void onSuccess() {
				if (view != null) {
					if (view != null) {
						view.setSplashBusy(false);
					}
					view.onSceneRemoved(scene);
					view.refreshList();
					view.refreshView();
				}
			}

			@Override
			public void onFailure(Error error) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				ErrorToaster.showSubscriptionError(error);
			}
		});
	}

	public void onEvent(SceneCopyEvent event) {
		if (view.isAttached() != true) return;

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		SceneManager.copyScene(event.getScene(), event.getName(), new SceneManager.OnSceneResponseListener() {
			@Override
			public void onSuccess(final Scene scene) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				refreshSceneType(scene.getType());
				// When categories came with the copy request, a CategoryEvent for the new scene is
				// posted; onEvent(CategoryEvent) in a registered presenter picks it up and assigns
				// them.
				if (event.getCategories() != null) {
					EventBus.getDefault().post(new CategoryEvent(event.getCategories(), scene));
				}
			}

			@Override
			public void onFailure(Error error) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				ErrorToaster.showTimeoutError(error);
			}
		});
	}

	public void onEvent(SceneShowEvent event) {
		if (view.isAttached() != true) return;

		// Only shows the scene: there is no manager call and no busy indicator.
		this.view.showScene(event.getScene());
	}

	public void onEvent(final SceneEntry event) {
		if (view.isAttached() != true) return;

		if (view != null) {
			this.view.setSplashBusy(true);
		}

		// The view receives the id of the scene carried by the event together with the scene
		// returned by the rename.
		SceneManager.renameScene(event.getScene(), event.getLabel(), new SceneManager.OnSceneResponseListener() {
			@Override
			public void onSuccess(Scene scene) {
				if (view != null) {
					view.setSplashBusy(false);
					view.onSceneRenamed(event.getScene().getId(), scene);
				}
			}

			@Override
			public void onFailure(Error error) {
				if (view != null) {
					view.setSplashBusy(false);
				}
				ErrorToaster.showEmailError(error);
			}
		});
	}
}
