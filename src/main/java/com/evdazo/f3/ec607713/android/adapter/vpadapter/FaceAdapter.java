/*
 * Lays out the face icons in FaceIcon.IconList as pager pages of 18, each a TableLayout of 3 rows
 * by 6 columns built in instantiateItem. Each icon's ImageView carries its list index as both id
 * and tag and shares the one click listener set through setOnItemClick, which is read when a page
 * is built and so must be set before pages are created.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceIcon;

public class FaceAdapter extends PagerAdapter {
	private static final int COUNT_PER_PAGE = 18;
	private static final int ROW_IN_PAGE = 3;
	private static final int COUNT_IN_ROW = 6;
	private Context mContext;
	private View.OnClickListener mOnItemClick;
	
	public FaceAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		// Integer division by 18, so 36 icons give 2 pages.
		return FaceIcon.IconList.size() / COUNT_PER_PAGE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final int rows = ROW_IN_PAGE;
		final int colums = COUNT_IN_ROW;

		int i = 0;
		TableLayout layout = new TableLayout(mContext);
		layout.setBackgroundColor(mContext
				.getResources()
				.getColor(R.color.face_panel_bg));
		int row = 1;
		TableRow tableRow = new TableRow(mContext);
		layout.addView(tableRow, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

		// A page starts at icon index position times 18, e.g. page 2 starts at 36.
		i = position * COUNT_PER_PAGE;
		for (; i < FaceIcon.IconList.size(); i++) {
			ImageView image = new ImageView(mContext);
			image.setImageDrawable(mContext.getResources().getDrawable(FaceIcon.IconList.elementAt(i)));
			image.setBackgroundResource(R.drawable.face_icon_selecter);
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.CENTER);

			// Id and tag both hold the index in IconList, so a click handler can map the clicked
			// view back to its icon.
			image.setId(i);	
			image.setTag(Integer.valueOf(i));
			image.setOnClickListener(mOnItemClick);
			
			TableRow.LayoutParams params = new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT);

			// Equal weights split each row's width evenly among its icons.
			params.weight = 1;
			tableRow.addView(image, params);

			// Uses the list index: since each page starts on a multiple of 18, a row ends after
			// every sixth icon, and the end of the third row stops the page, e.g. on page 1 index
			// 35 breaks the loop.
			if ((i+1) % colums == 0) {
				if (row == rows) {
					break;
				} else {
					row++;
					tableRow = new TableRow(mContext);
					layout.addView(tableRow, new TableLayout.LayoutParams(
							TableLayout.LayoutParams.MATCH_PARENT,
							TableLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		}

		// The layout itself is the page key, matched by identity in isViewFromObject and removed
		// in destroyItem.
		container.addView(layout);
		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);		
	}
	
	public void setOnItemClick(View.OnClickListener listener) {
		mOnItemClick = listener;
	}

}
