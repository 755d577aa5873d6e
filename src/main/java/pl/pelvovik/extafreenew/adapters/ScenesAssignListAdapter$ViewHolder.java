package pl.pelvovik.extafreenew.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder type; instances exist only as subclasses using this protected constructor.
 */
abstract class ScenesAssignListAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  protected ScenesAssignListAdapter$ViewHolder()
  {
    super(null);
  }
}
