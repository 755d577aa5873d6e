package pl.pelvovik.extafreenew.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder type that ScenesAssignCategoryListAdapter$ViewHolder_ViewBinding names; instances exist only as subclasses.
 */
abstract class ScenesAssignCategoryListAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  protected ScenesAssignCategoryListAdapter$ViewHolder()
  {
    super(null);
  }
}
