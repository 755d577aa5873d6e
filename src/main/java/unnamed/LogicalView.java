/*
 * Screen contract that LogicalPresenter calls back into; isAlive lets the presenter skip requests
 * for a screen that is no longer alive, and the other methods receive loaded data, the results of
 * server calls, and changes to the busy or loading state.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.LogicalNotification;

public interface LogicalView extends SplashBusyCallback {
	 boolean isAlive();

	      /**
	       * The presenter passes LOGIC_EVENT functions as events and all others as standard, with
	       * each list sorted by name unless the sort threw.
	       */
	      void showFunctions(List events, List standard);

	      void showCategoryCards(List cardList, LogicalFunction function);

	      void onStandardFunctionAction();

	      void onAlgorithmFunctionAction();

	      void onFunctionCreated(LogicalFunction function);

	      void onObjectRemoved(EfObject object);

	      void onFunctionUpdated(LogicalFunction function);

	      void onFunctionDeleted(LogicalFunction function);

	      void onTemperatureFunctionChanged(LogicalFunction function, FuncType type);

	      void onTemperatureFunctionRemoved(LogicalFunction function);

	      void refreshAfterDelete();

	      /**
	       * clear receives whether the toggled function is a LOGIC_EVENT.
	       */
	      void onActiveChanged(int pos, boolean clear);

	      void onFunctionActionRequested(LogicalFunction function, UiAction action, Bundle args);

	      void onFunctionDeleteRequested(final int id);

	      void onLogicalNotification(LogicalNotification notification);

	      void navigateTo(String tag);

	      void hideLoading();

	      void setLoading(LogicalFunction function, Boolean aBoolean);

	      void showUsers(List otherUsersForDevice, List usersForDevice, LogicalFunction function);
}
