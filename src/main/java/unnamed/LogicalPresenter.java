/*
 * Drives the logical-function screen: the constructor subscribes the presenter to the EventBus and
 * the ConnectionMonitor, each onEvent handler turns a bus event into a LogicalManager or
 * CategoryManager request, and the callbacks report results to the LogicalView. onDestroy
 * unregisters both and sets view to null, which is why callbacks test view before using it.
 * Temperature target events share lastTemperatureEvent and countDownTimer, so a quick run of
 * changes to one function sends a single reset request.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.LogicalNotification;
import pl.nortara.model.notifications.Notification;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

public class LogicalPresenter implements Presenter, ConnectionMonitor.ConnectionListener {
  /**
   * Only one timer runs at a time, because startUnlockTimer cancels the previous one before it
   * starts another.
   */
  public CountDownTimer countDownTimer;
  public List<LogicalFunction> functions = new ArrayList<>();
  /**
   * Holds the target that is still waiting for its reset request; it is null once the request was
   * sent or the timer finished.
   */
  public FunctionTarget lastTemperatureEvent = null;
  public LogicalView view;
  public Context context;


  public LogicalPresenter(LogicalView view, Context context) {
    this.view = view;
    this.context = context;

    EventBus.getDefault().register(this);
    ConnectionMonitor.getInstance().addListener(this);
  }

  private void resetTemperature(final FunctionTarget target) {

    // On success the target index is stored as temperature_set on the state object that matches
    // the function type; other function types keep their state.
    LogicalManager.resetTemperature(target.getIndex(), target.getLogicalFunction().getId(), new LogicalManager.OnLogicalFunctionResponseListener() {
      @Override
      public void onSuccess() {
        switch (target.getLogicalFunction().getFuncType()) {
          case LOGIC_SIMPLE_TEMP:
            target.getLogicalFunction().getSimpleTempStateJson().setTemperature_set(target.getIndex());
            break;
          case LOGIC_DAILY_TEMP:
            target.getLogicalFunction().getDailyTempStateJson().setTemperature_set(target.getIndex());
            break;
          case LOGIC_WEEKLY_TEMP:
            target.getLogicalFunction().getWeeklyTempStateJso().setTemperature_set(target.getIndex());
            break;
        }
      }

      // The local state was not changed, so the view redraws the function with its previous value.
      @Override
      public void onFailure(Error errorCode) {
        if (view != null)
          view.onFunctionUpdated(target.getLogicalFunction());
        ErrorToaster.showRoomError(errorCode);
      }

    });
  }

  /**
   * Debounces temperature changes: each new target restarts a 2000 ms timer, and the reset request
   * goes out on the first tick below 1500 ms, roughly half a second to a second after the last
   * change.
   */
  private void startUnlockTimer(final FunctionTarget target) {
    Logger.log("LogicalPresenterImpl", "Timer running");


    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }

    // A pending target from another owner loses its timer to the cancel above, so its reset is
    // sent now; a target whose reset was already sent has left lastTemperatureEvent null and is
    // skipped.
    if (isDifferentTemperature(target)) {
      System.out.println("Unlock NOW!");
      if (view != null)
        view.setLoading(lastTemperatureEvent.getLogicalFunction(), false);
      resetTemperature(lastTemperatureEvent);
    }

    lastTemperatureEvent = target;

    countDownTimer = new CountDownTimer(2000, 500) {

      // Keeps later ticks of the same timer from sending the reset again.
      public boolean resetDone = false;

      @Override
      public void onTick(long l) {
        System.out.println("Long: " + l);
        // l counts down from about 2000 in steps of roughly 500, so the reset fires on the second
        // or third tick.
        if (l < 1500 && !resetDone) {
          resetTemperature(target);
          if (view != null)
            view.setLoading(target.getLogicalFunction(), false);
          lastTemperatureEvent = null;
          resetDone = true;
        }
      }

      @Override
      public void onFinish() {
        System.out.println("TIMER FINISH!");
        if (view != null)
          view.setLoading(target.getLogicalFunction(), false);
        lastTemperatureEvent = null;
      }
    }.start();
  }

  private boolean isDifferentTemperature(FunctionTarget t) {
    if (lastTemperatureEvent == null) {
      return false;
    }

    System.out.println("Compare:" + t.getOwnerId() + " with: " + lastTemperatureEvent.getOwnerId());

    // Targets are matched by owner id, so repeated changes to one owner replace each other, while
    // a different owner flushes the pending one.
    return !t.getOwnerId().equals(lastTemperatureEvent.getOwnerId());
  }


  @Override
  public void fetchCategoryCards(final LogicalFunction function) {
    // No cards are fetched once the view reports that it is no longer alive.
    if (!view.isAlive())
      return;
    if (view != null)
      view.setSplashBusy(true);
    CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
      @Override
      public void onSuccess(List cardList) {
        if (view != null) {
          view.setSplashBusy(false);
          view.showCategoryCards(cardList, function);
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        ErrorToaster.showSceneCallbackError(errorCode, view);
      }

    });
  }

  @Override
  public void fetchUsersForFunction(final LogicalFunction function) {
    if (!view.isAlive())
      return;
    Log.i("scenes", "fetchUsersForScene");
    if (view != null)
      view.setSplashBusy(true);
    LogicalManager.fetchUsersWithLogical(function, new DeviceManager.OnUsersWithDeviceResponse() {
      @Override
      public void onSuccess(List otherUsersForDevice, List usersForDevice) {
        if (view != null) {
          view.setSplashBusy(false);
          view.showUsers(otherUsersForDevice, usersForDevice, function);
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        Log.i("scenes", "onFailure");
        if (view != null)
          view.setSplashBusy(false);
        ErrorToaster.showAuthError(errorCode);
      }

    });
  }

  /**
   * Only LogicalNotification instances reach the view, and only while the view is alive.
   */
  @Override
  public void onNotification(Notification notification) {
    if (view != null && view.isAlive() && notification instanceof LogicalNotification) {
      view.onLogicalNotification((LogicalNotification) notification);
    }
  }

  @Override
  public void loadLogicalFunctions() {
    if (view == null)
      return;
    // Cleared first so that a reload does not keep functions from an earlier load.
    functions.clear();
    view.setSplashBusy(true);

    LogicalManager.getLogicalFunctions(new LogicalManager.OnLogicalFunctionResponseListener() {

      @Override
      public void onSuccess(List logicalFunctions, Status status) {
        if (view == null)
          return;

        // Each callback adds at most the first element of its list; functions accumulates across
        // calls and is shown only on a call whose status is SUCCESS.
        if (logicalFunctions != null && !logicalFunctions.isEmpty()) {
          functions.add((LogicalFunction) logicalFunctions.get(0));
          Log.i("logical", logicalFunctions.get(0).toString());
        }

        if (status == Status.SUCCESS) {

          Log.i("logical", String.valueOf(functions.size()));

          List events = new ArrayList<>();
          List nonEvents = new ArrayList<>();

          // Splits LOGIC_EVENT functions from all others; each group is sorted by name, and if a
          // sort fails it is logged and the lists are shown in their current order.
          for (EfObject efObject : functions) {
            if (efObject.getFuncType().equals(FuncType.LOGIC_EVENT)) {
              events.add(efObject);
            } else {
              nonEvents.add(efObject);
            }
          }

          try {
            Collections.sort(events, LogicalFunction.COMPARE_BY_NAME);
            Collections.sort(nonEvents, LogicalFunction.COMPARE_BY_NAME);
          } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error compare!!!");
          }

          view.showFunctions(events, nonEvents);
          view.setSplashBusy(false);
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        if (view != null)
          view.setSplashBusy(false);
      }

    });
  }


  /**
   * Must run when the screen goes away: afterwards no bus or connection events arrive, and every
   * pending callback finds view null.
   */
  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    ConnectionMonitor.getInstance().removeListener(this);
    view = null;
  }

  @Override
  public void onResume() {

  }

  /**
   * Assigns the event's object to its category; on success a toast confirms it and the view
   * navigates to the "AssignCategory" tag.
   */
  public void onEvent(final CategoryEvent event) {

    if (!view.isAlive())
      return;
    if (view != null)
      view.setSplashBusy(true);
    CategoryManager.addEfObject(event.getCategory(), event.getObject(), new OnSuccessResponseListener() {
      @Override
      public void onSuccess() {
        if (view != null) {
          view.setSplashBusy(false);
          Toast.makeText(context, context.getResources().getString(R.string.device_assigned_camera_category), Toast.LENGTH_SHORT).show();
          view.navigateTo("AssignCategory");
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        if (view != null)
          view.setSplashBusy(false);
        ErrorToaster.showCameraError(errorCode);
      }

    });

  }

  /**
   * Sends the event's function to be created and hands the created function to the view.
   */
  public void onEvent(CreateFunctionEvent event) {
    if (view == null)
      return;

    LogicalManager.createLogicalFunction(event.getFunction(), new LogicalManager.OnLogicalFunctionResponseListener() {
      @Override
      public void onSuccess(LogicalFunction logicalFunction) {
        if (view != null)
          view.onFunctionCreated(logicalFunction);
      }

      @Override
      public void onFailure(Error errorCode) {
        ErrorToaster.showRoomError(errorCode);
      }

    });

  }

  /**
   * Creates a temperature controller from the event's name and id and passes the result to the
   * view.
   */
  public void onEvent(IdName event) {
    if (view == null)
      return;
    LogicalManager.createLogicalTempController(event.getName(), event.getId(), new LogicalManager.OnLogicalFunctionResponseListener() {
      @Override
      public void onSuccess(LogicalFunction logicalFunction) {
        if (view != null)
          view.onFunctionCreated(logicalFunction);
      }

      @Override
      public void onFailure(Error errorCode) {
        ErrorToaster.showRoomError(errorCode);
      }

    });
  }

  /**
   * Index 2 means the temperature or event function was removed, and index 1 means it changed;
   * other indexes and function types are ignored.
   */
  public void onEvent(final IndexedEfObject event) {
    if (view == null)
      return;

    if (event.getObject().getFuncType() == FuncType.LOGIC_SIMPLE_TEMP
            || event.getObject().getFuncType() == FuncType.LOGIC_DAILY_TEMP
            || event.getObject().getFuncType() == FuncType.LOGIC_WEEKLY_TEMP
            || event.getObject().getFuncType() == FuncType.LOGIC_EVENT) {
      if (event.getIndex() == 2) {
        view.onTemperatureFunctionRemoved((LogicalFunction) event.getObject());
      } else if (event.getIndex() == 1) {
        view.onTemperatureFunctionChanged((LogicalFunction) event.getObject(), event.getObject().getFuncType());
      }
    }
  }

  /**
   * Standard and algorithm actions are checked first; any other action except
   * LOGICAL_RESULT_DEVICE_REMOVE is forwarded only when the function type is null or one of the
   * logical types.
   */
  public void onEvent(final DeviceDialogAction action) {
    if (view == null)
      return;
    if (action.getAction() == UiAction.LOGICAL_STANDARD) {
      view.onStandardFunctionAction();
    } else if (action.getAction() == (UiAction.LOGICAL_TEMPERATURE_ALGORITHM)) {
      view.onAlgorithmFunctionAction();
    } else if (action.getAction() != UiAction.LOGICAL_RESULT_DEVICE_REMOVE && (action.getObject().getFuncType() == null
            || action.getObject().getFuncType() == FuncType.LOGIC_SIMPLE_TEMP
            || action.getObject().getFuncType() == FuncType.LOGIC_DAILY_TEMP
            || action.getObject().getFuncType() == FuncType.LOGIC_WEEKLY_TEMP
            || action.getObject().getFuncType() == FuncType.LOGIC_EVENT)) {

      Bundle bundle = new Bundle();
      // The function is also passed in the bundle under the key "logical_event_arg".
      bundle.putSerializable("logical_event_arg", action.getObject());
      view.onFunctionActionRequested((LogicalFunction) action.getObject(), action.getAction(), bundle);
    }
  }

  public void onEvent(BaseEvent event) {
    boolean instanceOf = event instanceof FunctionDeleteEvent;
    Log.i("logic", "event instanceof LogicFuncDeleteEvent: " + instanceOf);
    // A FunctionDeleteEvent is left to onEvent(FunctionDeleteEvent), which updates the view only
    // after the server confirms the delete.
    if (!instanceOf) {
      view.onObjectRemoved(event.getObject());
      view.refreshAfterDelete();
    }
  }

  /**
   * Deletes by function id; on success the view drops the function and hides its loading
   * indicator.
   */
  public void onEvent(final FunctionDeleteEvent event) {
    Log.i("logic", "onEvent(final LogicFuncDeleteEvent event)");

    LogicalManager.deleteLogicalFunction(((LogicalFunction) event.getObject()).getId(), new LogicalManager.OnLogicalFunctionResponseListener() {
      @Override
      public void onSuccess() {
        if (view != null) {
          view.onFunctionDeleted((LogicalFunction) event.getObject());
          view.hideLoading();
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        ErrorToaster.showErrorMessage(errorCode);
      }
    });

  }

  /**
   * Marks the function as loading before the debounce timer starts; the timer clears that flag
   * when it resets or finishes.
   */
  public void onEvent(final FunctionTarget event) {
    if (view == null)
      return;
    view.setLoading(event.getLogicalFunction(), true);
    startUnlockTimer(event);

  }


  public void onEvent(final RenameFunctionEvent event) {

    LogicalManager.renameLogicalFunction(event.getName(), event.getFunction().getId(), new LogicalManager.OnLogicalFunctionResponseListener() {

      @Override
      public void onSuccess(LogicalFunction logicalFunction) {
        Log.i("logical", logicalFunction != null ? logicalFunction.toString() : "123");
        if (view != null)
          view.onFunctionUpdated(logicalFunction);
      }

      @Override
      public void onFailure(Error errorCode) {
        ErrorToaster.showRoomError(errorCode);
      }

    });

  }

  public void onEvent(final ActivateFunctionEvent event) {

    if (view != null)
      view.setSplashBusy(true);

    final LogicalFunction logic = event.getFunction();

    final boolean isEvent = logic.getFuncType().equals(FuncType.LOGIC_EVENT);
    // Requests the opposite of the current state: an active function is deactivated and an
    // inactive one is activated.
    final boolean activate = !logic.isActive();

    // The warning toast is shown only when a non-event function is being deactivated.
    if (!isEvent && logic.isActive()) {
      Toast.makeText(ExtaFreeApp.getAppContext(), R.string.logic_warn_fun_status, Toast.LENGTH_SHORT).show();
    }

    LogicalManager.activateLogicalFunction(logic.getId(), activate, new LogicalManager.OnLogicalFunctionResponseListener() {

      @Override
      public void onSuccess() {
        // The local model changes only after the server accepts the request, so a failure leaves
        // the old state shown.
        logic.setActive(activate);
        if (view != null) {
          view.onActiveChanged(event.getPosition(), isEvent);
          view.setSplashBusy(false);
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        ErrorToaster.showRoomError(errorCode);
        if (view != null)
          view.setSplashBusy(false);
      }

    });

  }

  /**
   * Only hands the function id to the view; no request is sent here.
   */
  public void onEvent(final LogicalFunctionAction event) {
    view.onFunctionDeleteRequested(event.getFunction().getId());
  }

  /**
   * The busy state is cleared on both outcomes, and on success the view gets the updated function
   * from the callback.
   */
  public void onEvent(final ChangeIconEvent event) {
    if (view != null)
      view.setSplashBusy(true);
    LogicalManager.changeIcon(event.getFunction(), event.getIcon(), new LogicalManager.OnLogicalFunctionResponseListener() {

      @Override
      public void onSuccess(LogicalFunction logicalFunction) {
        if (view != null) {
          view.setSplashBusy(false);
          view.onFunctionUpdated(logicalFunction);
        }
      }

      @Override
      public void onFailure(Error errorCode) {
        if (view != null)
          view.setSplashBusy(false);
        ErrorToaster.showSyncError(errorCode, view);
      }

    });
  }

}
