/*
 * Lists picture folders in a dialog: each row shows a folder's name, its picture count and a
 * thumbnail of its first picture, plus a select marker on the row whose index equals currentDir.
 * getView reuses rows through the ViewHold tag and keeps the marker view of the selected row in
 * currentShowView, so hideShowView can clear that marker without rebinding the list.
 */
package com.evdazo.f3.ec607713.android.adapter.lvadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.FileTraversal;

import java.util.List;

public class SnsDialogPicsSelectAdapter extends BaseAdapter {
    List<FileTraversal> mList;
    Context mContext;
    /**
     * Index in mList of the row that shows the select marker; 0 marks the first folder until it is
     * changed.
     */
    public int currentDir = 0;
    /**
     * Marker view of the selected row as last bound by getView; it is null until that row has been
     * bound once.
     */
    View currentShowView;

    public SnsDialogPicsSelectAdapter(List<FileTraversal> list, Context context) {
        mList = list;
        mContext = context;
    }


    @Override
    public int getCount() {
        if (mList.size() == 0) return 0;
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // A new row inflates its layout in the ViewHold constructor and stores the holder as its
        // tag, while a recycled row gets the holder back from the tag, so child views are looked
        // up only once per row.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = viewHold.mRootView;
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        FileTraversal fileTraversal = mList.get(position);
        viewHold.mTitle.setText(fileTraversal.filename);
        // The count label is the size of fileContent followed by a unit character, e.g. 12 paths
        // give "12 张".
        viewHold.mContentCount.setText(fileTraversal.fileContent.size() + " 张");
        Picasso.with(mContext).load("file://" + fileTraversal.fileContent.get(0)).fit().into(viewHold.mIcon);
        // Visibility is set in both branches because rows are recycled: a reused row would
        // otherwise keep the marker state from an earlier position.
        if (position == currentDir) {
            viewHold.mSelectPics.setVisibility(View.VISIBLE);
            currentShowView = viewHold.mSelectPics;
        } else {
            viewHold.mSelectPics.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Inner rather than static so the constructor can use the adapter's mContext to inflate the
     * row layout without a parent; initView then finds the four child views.
     */
    public class ViewHold {
        public View mRootView;
        public ImageView mIcon;
        public TextView mContentCount;
        public TextView mTitle;
        public ImageView mSelectPics;

        public ViewHold() {
            mRootView = View.inflate(mContext, R.layout.module_snsc_dilog_selectpics_item, null);
            initView();
        }

        private void initView() {
            mIcon = (ImageView) mRootView.findViewById(R.id.item_dialog_snsc_selectpics_iv_icon);
            mContentCount = (TextView) mRootView.findViewById(R.id.item_dialog_snsc_selectpics_tv_contentsize);
            mTitle = (TextView) mRootView.findViewById(R.id.item_dialog_snsc_selectpics_tv_title);
            mSelectPics = (ImageView) mRootView.findViewById(R.id.item_dialog_snsc_selectpics_select);
        }

    }

    /**
     * Hides the marker only on the last bound selected row; currentDir stays the same, so a later
     * getView for that position shows the marker again.
     */
    public void hideShowView() {
        currentShowView.setVisibility(View.INVISIBLE);
    }
}
