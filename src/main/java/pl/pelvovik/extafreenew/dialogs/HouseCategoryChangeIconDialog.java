/*
 * Shows a three-column grid of thirty icon names. On a tap it posts a CardItem pairing the card
 * from arguments with the tapped position, then closes. initView reads the card before building
 * the grid, so the click handler sees it.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseIconGridAdapter;

import de.greenrobot.event.EventBus;
import unnamed.CardItem;
import unnamed.BaseDialog;

public class HouseCategoryChangeIconDialog extends BaseDialog {
	
	@BindView(R.id.gridview_house_category_icons)
	GridView mGridView;
	
	public Card card;
	
	public static HouseCategoryChangeIconDialog newInstance(Card card) {
		HouseCategoryChangeIconDialog config = new HouseCategoryChangeIconDialog();
		Bundle args = new Bundle();
		// A null card is not stored, so initView then reads card as null.
		if (card != null) {
			args.putSerializable("arg_card", card);
		}
		
		config.setArguments(args);
		return config;
	}
	
	public static Card getCard(HouseCategoryChangeIconDialog dialog) {
		return dialog.card;
	}
	
	@Override
	public Dialog setupDialog(Dialog dialog) {
		
		return dialog;
	}

	@Override
	public void initView() {
		if (getArguments() != null) {
			card = (Card) getArguments().getSerializable("arg_card");
		}
		setupGrid();
	}
	
	private void setupGrid() {
		List<String> list = new ArrayList<>();
		// Names run from "house_0" to "house_29", and the click position indexes this list, so it
		// ranges from 0 to 29.
		for (int i = 0; i < 30; i++) {
			list.add("house_" + i);
		}
		mGridView.setNumColumns(3);
		mGridView.setAdapter(new ChooseIconGridAdapter(getActivity(), list));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is posted, not the name, so tapping the fourth cell posts 3.
				EventBus.getDefault().post(new CardItem(card, position));
				dismiss();
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_choose_house_category_icon;
	}

}
