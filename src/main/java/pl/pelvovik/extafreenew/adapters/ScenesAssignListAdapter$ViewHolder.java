package pl.pelvovik.extafreenew.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder type; instances exist only as subclasses using this protected constructor,
 * which takes the row's item view.
 */
abstract class ScenesAssignListAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  protected ScenesAssignListAdapter$ViewHolder(View itemView)
  {
    super(itemView);
  }
}
