package pl.pelvovik.extafreenew.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder type that ScenesAssignCategoryListAdapter$ViewHolder_ViewBinding names; instances exist only as subclasses,
 * whose constructor takes the row's item view.
 */
abstract class ScenesAssignCategoryListAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  protected ScenesAssignCategoryListAdapter$ViewHolder(View itemView)
  {
    super(itemView);
  }
}
