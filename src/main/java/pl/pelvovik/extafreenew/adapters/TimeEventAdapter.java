/*
 * Shows a list of timers in a RecyclerView, one row each with name, type description, enable
 * switch and a menu icon. Binding reads the Timer at a position and fills the row. Flipping the
 * switch posts a TimerEnableEvent on the default EventBus, carrying a listener that either saves
 * the new state into the Timer or rolls the switch back. The menu icon posts the item wrapped in
 * an IndexedEfObject, and drag moves reorder the shared items list. The inner holder reaches the
 * adapter's context and items through the static accessors.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.EfObject;
import pl.nortara.model.timer.Timer;

import unnamed.AppSettings2;
import unnamed.ErrorToaster;
import unnamed.IndexedEfObject;
import unnamed.ItemTouchAdapter;
import unnamed.SwipeDragCallback;
import unnamed.TimerEnableEvent;
import de.greenrobot.event.EventBus;

public class TimeEventAdapter extends RecyclerView.Adapter
  implements ItemTouchAdapter
{
  public Context context;
  public Fragment fragment;
  public List items;

  public TimeEventAdapter(Context paramContext, Fragment paramFragment, List paramList)
  {
    this.context = paramContext;
    this.fragment = paramFragment;
    this.items = paramList;
  }

  /**
   * Static accessors through which the inner ViewHolder reads the adapter's fields.
   */
  public static Context getContext(TimeEventAdapter paramAdapter)
  {
    return paramAdapter.context;
  }

  public static List getItems(TimeEventAdapter paramAdapter)
  {
    return paramAdapter.items;
  }

  /**
   * Casts the stored entry, so a non-EfObject element throws ClassCastException here.
   */
  @Override
  public EfObject getItem(int paramInt)
  {
    return (EfObject)this.items.get(paramInt);
  }

  @Override
  public void onItemDismiss(int paramInt1, int paramInt2)
  {
  }

  /**
   * Null entries are skipped. Visibility 0 and 8 are Android's VISIBLE and GONE, so the menu icon
   * shows only when editing is allowed. The switch is re-enabled because onCheckedChanged disables
   * it while a toggle request is pending.
   */
  public void bindTimer(ViewHolder paramViewHolder, int paramInt)
  {
    if (this.items.get(paramInt) == null)
      return;
    Timer localTimer = (Timer)this.items.get(paramInt);
    showTypeDescription(paramViewHolder, localTimer.getType());
    paramViewHolder.mTimeName.setText(localTimer.getName());
    paramViewHolder.updateSwitch(localTimer.isEnabled());
    paramViewHolder.mThreeDots.setVisibility(AppSettings2.getInstance().canEdit() ? 0 : 8);
    paramViewHolder.mEnabledSwitch.setEnabled(true);
  }

  public ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
    // only so the layout params resolve.
    return new ViewHolder(LayoutInflater.from(this.fragment.getActivity()).inflate(2131558723, paramViewGroup, false));
  }

  /**
   * Maps timer types 1 to 6 to description strings. Case 6 has no body and falls out of the switch
   * to the final setText. Any other value hits default and returns, leaving the text as it was. A
   * null type throws NullPointerException on intValue().
   */
  public void showTypeDescription(ViewHolder paramViewHolder, Integer paramInteger)
  {
    switch (paramInteger.intValue())
    {
    default:
      return;
    case 3:
      paramViewHolder.mDescription.setText(2132018663);
      return;
    case 4:
      paramViewHolder.mDescription.setText(2132018664);
      return;
    case 5:
      paramViewHolder.mDescription.setText(2132018665);
      return;
    case 1:
      paramViewHolder.mDescription.setText(2132018666);
      return;
    case 2:
      paramViewHolder.mDescription.setText(2132018668);
      return;
    case 6:
    }
    paramViewHolder.mDescription.setText(2132018662);
  }

  /**
   * Example: an empty list gives 0, [null] gives 0, [timer] gives 1, and [a, null] gives 2. A
   * single null entry is reported as no items, but with two or more entries every null is counted.
   */
  public int getItemCount()
  {
    int i = 0;
    // an empty list makes get(0) throw, which leaves the count at 0
    try
    {
      if ((this.items.size() > 1) || (this.items.get(0) != null))
        i = this.items.size();
    }
    catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
    {
    }
    return i;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    bindTimer((ViewHolder)paramViewHolder, paramInt);
  }

  /**
   * Reorders the shared items list first, then notifies the RecyclerView, so the next bind at
   * either position reads the moved data. Returning true accepts the move.
   */
  @Override
  public boolean onMove(int paramInt1, int paramInt2)
  {
    SwipeDragCallback.moveItem(paramInt1, paramInt2, this.items);
    notifyItemMoved(paramInt1, paramInt2);
    return true;
  }

  public class ViewHolder extends RecyclerView.ViewHolder
    implements CompoundButton.OnCheckedChangeListener
  {

    @BindView(2131363157)
    TextView mDescription;

    @BindView(2131363160)
    SwitchCompat mEnabledSwitch;

    @BindView(2131363158)
    ImageView mThreeDots;

    @BindView(2131363159)
    TextView mTimeName;

    /**
     * bind must run before setupMenuClick, since the click listener is attached to mThreeDots,
     * which ButterKnife only assigns here.
     */
    public ViewHolder(View paramView)
    {
      super(paramView);
      ButterKnife.bind(this, paramView);
      setupMenuClick();
    }

    /**
     * true tints the switch track and name text with one colour pair and false with another. The
     * track uses MULTIPLY, so the tint is combined with the drawable's own colours.
     */
    private void applyColors(boolean paramBoolean)
    {
      if (paramBoolean)
      {
        this.mEnabledSwitch.getTrackDrawable().setColorFilter(TimeEventAdapter.getContext(TimeEventAdapter.this).getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        this.mTimeName.setTextColor(TimeEventAdapter.getContext(TimeEventAdapter.this).getResources().getColor(2131099715));
        return;
      }
      this.mEnabledSwitch.getTrackDrawable().setColorFilter(TimeEventAdapter.getContext(TimeEventAdapter.this).getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
      this.mTimeName.setTextColor(TimeEventAdapter.getContext(TimeEventAdapter.this).getResources().getColor(2131099784));
    }

    private void setupMenuClick()
    {
      this.mThreeDots.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          TimeEventAdapter.ViewHolder.this.onThreeDotsClick();
        }
      });
    }

    /**
     * Uses the holder's current adapter position, so it sends the Timer now shown in this row
     * together with the requested state.
     */
    public final void requestToggle(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
      EventBus.getDefault().post(new TimerEnableEvent((Timer)TimeEventAdapter.getItems(TimeEventAdapter.this).get(getAdapterPosition()), paramBoolean, createToggleListener(paramBoolean)));
    }

    /**
     * Both callbacks re-enable the switch. On failure the switch is set back to !paramBoolean with
     * its listener detached, so the rollback does not post another toggle; for example, turning a
     * timer on that fails leaves it unchecked. Colours are restored and the error is shown.
     */
    public final OnSuccessResponseListener createToggleListener(final boolean paramBoolean)
    {
      return new OnSuccessResponseListener()
      {
        public void onFailure(pl.nortara.command.Error paramAnonymousError)
        {
          TimeEventAdapter.ViewHolder.this.mEnabledSwitch.setEnabled(true);
          TimeEventAdapter.ViewHolder.this.mEnabledSwitch.setOnCheckedChangeListener(null);
          TimeEventAdapter.ViewHolder.this.mEnabledSwitch.setChecked(!paramBoolean);
          TimeEventAdapter.ViewHolder.this.mEnabledSwitch.setOnCheckedChangeListener(TimeEventAdapter.ViewHolder.this);
          TimeEventAdapter.ViewHolder.this.applyColors(!paramBoolean);
          ErrorToaster.showInputError(paramAnonymousError);
        }

        // Saves the state into the Timer only if the holder still has a position (-1 means none).
        // This way a later rebind through updateSwitch shows the confirmed value; any exception
        // from the lookup is printed and ignored.
        public void onSuccess()
        {
          TimeEventAdapter.ViewHolder.this.mEnabledSwitch.setEnabled(true);
          TimeEventAdapter.ViewHolder.this.applyColors(paramBoolean);
          if (TimeEventAdapter.ViewHolder.this.getAbsoluteAdapterPosition() != -1)
          {
            try
            {
              ((Timer)TimeEventAdapter.getItems(TimeEventAdapter.this).get(TimeEventAdapter.ViewHolder.this.getAbsoluteAdapterPosition())).setEnabled(paramBoolean);
              return;
            }
            catch (Exception localException)
            {
              localException.printStackTrace();
              return;
            }
          }
        }
      };
    }

    public final void updateSwitch(boolean paramBoolean)
    {
      // a recycled holder may still carry the listener; detach it so setChecked does not send a toggle
      this.mEnabledSwitch.setOnCheckedChangeListener(null);
      this.mEnabledSwitch.setChecked(paramBoolean);
      applyColors(paramBoolean);
      // Without edit permission the switch is not clickable and its listener stays detached, so it
      // only displays the state.
      if (AppSettings2.getInstance().canEdit())
      {
        this.mEnabledSwitch.setClickable(true);
        this.mEnabledSwitch.setOnCheckedChangeListener(this);
        return;
      }
      this.mEnabledSwitch.setClickable(false);
    }

    /**
     * -1 means the holder is no longer tied to an adapter position, for example during removal.
     * The click is then ignored instead of indexing the list with it.
     */
    public void onThreeDotsClick()
    {
      if (getAdapterPosition() == -1)
        return;
      EventBus.getDefault().post(new IndexedEfObject((EfObject)TimeEventAdapter.getItems(TimeEventAdapter.this).get(getAdapterPosition())));
    }

    /**
     * The switch is disabled until the toggle listener answers, which blocks a second toggle while
     * one is in flight. The colours switch at once and are reverted by onFailure if the request
     * fails.
     */
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
      if (getAdapterPosition() == -1)
        return;
      this.mEnabledSwitch.setEnabled(false);
      Timer localTimer = (Timer)TimeEventAdapter.getItems(TimeEventAdapter.this).get(getAdapterPosition());
      requestToggle(paramCompoundButton, paramBoolean);
      applyColors(paramBoolean);
    }
  }
}
