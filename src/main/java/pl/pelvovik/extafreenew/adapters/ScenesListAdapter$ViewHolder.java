package pl.pelvovik.extafreenew.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder type that ScenesListAdapter$ViewHolder_ViewBinding names; instances exist only as subclasses.
 */
abstract class ScenesListAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  protected ScenesListAdapter$ViewHolder()
  {
    super(null);
  }
}
