/*
 * Shows one downloaded book, using the list of that book's downloaded chapter items. The book name
 * and description come from the last item in the list, and the file count is the list size. A tap
 * on the info area or on the count passes the list to onBookClick. A tap on the delete icon opens
 * a confirmation dialog; its confirm button passes the held data to onDeleteClick and closes the
 * dialog. initView builds the dialog and initListener sets its callback, so initListener needs
 * initView to have run first.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;

import java.util.List;

public class DownCompleteViewHolder extends BaseViewHolder<List<DownItemModule>> implements View.OnClickListener {

    @BindView(R.id.item_complete_bookname)
    TextView mItemCompleteBookname;
    @BindView(R.id.item_complete_description)
    TextView mItemCompleteDescription;
    @BindView(R.id.item_complete_filecount)
    TextView mItemCompleteFilecount;
    @BindView(R.id.item_complete_delete)
    ImageView mItemCompleteDelete;
    @BindView(R.id.ll_item_complete_book_info)
    LinearLayout mLlItemCompleteBookInfo;
    private CommonDialog mCommonDialog;
    /**
     * Optional receiver for book and delete actions; when it is null, taps do nothing beyond
     * sounds and the dialog.
     */
    OnItemClickListener l;

    public DownCompleteViewHolder(Context context) {
        super(context);
    }


    @Override
    protected View initView() {
        View mView = View.inflate(mContext, R.layout.item_complete, null);
        ButterKnife.bind(this, mView);
        // One confirmation dialog per holder, asking whether to delete this folder.
        mCommonDialog = new CommonDialog(mContext, "操作提示", "确认要删除此文件夹吗?");
        return mView;
    }

    @Override
    public void setData(List<DownItemModule> data, int position) {
        super.setData(data, position);
        // A null list leaves the row showing whatever it showed before.
        if (data != null) {
            // The last item stands for the whole book. For example, a list of 3 chapters shows
            // item index 2, and the count line shows 3.
            DownItemModule downItemModule = data.get(data.size() - 1);
            mItemCompleteBookname.setText(downItemModule.getBookName());
            mItemCompleteDescription.setText(downItemModule.getChapterName());
            // Each clickable view carries the list, so onClick can read it from whichever view was
            // tapped.
            mLlItemCompleteBookInfo.setTag(data);
            mItemCompleteFilecount.setTag(data);
            mItemCompleteDelete.setTag(data);
            mItemCompleteFilecount.setText(mContext.getString(R.string.down_complete_book_count, data.size()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLlItemCompleteBookInfo.setOnClickListener(this);
        mItemCompleteFilecount.setOnClickListener(this);
        mItemCompleteDelete.setOnClickListener(this);
        mCommonDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.tv_commit:
                        // The confirm action reports mData, which super.setData stored, not a view
                        // tag.
                        if (l != null && mData != null) {
                            l.onDeleteClick(mData);
                        }
                        // The dialog closes on confirm even when no listener is set.
                        mCommonDialog.dismiss();
                        break;
                }
            }
        });
    }

    public void setL(OnItemClickListener l) {
        this.l = l;
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        // Every view that has this listener carries the list as its tag, so the unchecked cast
        // holds.
        List<DownItemModule> downItemModules = (List<DownItemModule>) v.getTag();
        switch (v.getId()) {
            case R.id.ll_item_complete_book_info:
            case R.id.item_complete_filecount:
                if (l != null && downItemModules != null) {
                    l.onBookClick(downItemModules);
                }
                break;

            case R.id.item_complete_delete:
                // Deletion is not reported right away; it happens only when the dialog's confirm
                // button is pressed.
                mCommonDialog.show();
                break;
        }
    }

    public interface OnItemClickListener {
        void onDeleteClick(List<DownItemModule> downItemModule);

        void onBookClick(List<DownItemModule> downItemModule);
    }


}
