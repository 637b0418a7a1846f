/*
 * Lists the play-history rows that HistoryPlayDM returns in a ListView, and shows mEmptyPage when
 * there are none. A long press opens CancleHistoryDialog with the row position; its callback
 * deletes that book's history from the database and from mDatasFromDB, then refreshes the adapter.
 * A tap opens a BookDetailFragment for the row's book id in R.id.content and adds it to the back
 * stack. initAdapter uses the mHistoryPlayDM created in initUI, so initUI must run first.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.HistoryPlayLvAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.EmptyView;
import com.evdazo.f3.ec607713.android.customview.dialog.CancleHistoryDialog;
import com.evdazo.f3.ec607713.android.fragment.BookDetailFragment;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player.HistoryPlayDM;

import java.util.List;

public class HistoryPlayActivity extends BaseActivity {
    LinearLayout mTitleLeftBack;
    TextView mTitleTvName;
    TextView mTitleRightTv;
    RelativeLayout mTitleRoot;
    ListView mFragmentHistoryLv;//播放历史
    EmptyView mEmptyPage;

    private HistoryPlayDM mHistoryPlayDM;
    private List<BookDetailChapterModule.DataBean.PageInfoBean> mDatasFromDB;
    private HistoryPlayLvAdapter mHistoryPlayLvAdapter;
    private CancleHistoryDialog mCancleHistoryDialog;

    @Override
    public void initUI() {
        setContentView(R.layout.fragment_player_historyplay);
        ButterKnife.bind(this);
        mHistoryPlayDM = new HistoryPlayDM(this);
        mTitleTvName.setText(getString(R.string.recently_listen));
        mCancleHistoryDialog = new CancleHistoryDialog(this);
        mFragmentHistoryLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the item click handler does not also
                // open the detail page.
                mCancleHistoryDialog.setPosition(position);
                mCancleHistoryDialog.show();
                return true;
            }
        });
        mCancleHistoryDialog.setCallBack(new CancleHistoryDialog.CancleHistoryCB() {
            @Override
            public void cancleHisotry(int position) {
                // Looks up the row through the adapter at the stored position and does nothing
                // when getItem gives null. The row is removed from mDatasFromDB by equality, and
                // notifyDataSetChanged then redraws the list.
                BookDetailChapterModule.DataBean.PageInfoBean pageInfoBean = mHistoryPlayLvAdapter.getItem(position);
                if (pageInfoBean != null) {
                    mHistoryPlayDM.removeHistoryFromDB(pageInfoBean.getBookId());
                    mDatasFromDB.remove(pageInfoBean);
                    mHistoryPlayLvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        mFragmentHistoryLv.setEmptyView(mEmptyPage);
        mDatasFromDB = mHistoryPlayDM.getDatasFromDB();
        mHistoryPlayLvAdapter = new HistoryPlayLvAdapter(this, mDatasFromDB);
        mFragmentHistoryLv.setAdapter(mHistoryPlayLvAdapter);
    }

    @Override
    protected void initListener() {
        titleExitOnclick(mTitleLeftBack);
        mFragmentHistoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                BookDetailFragment bookDetailFragment = new BookDetailFragment();
                Bundle bundle = new Bundle();
                // Reads mDatasFromDB directly rather than through the adapter, so its order must
                // match the adapter's rows.
                bundle.putInt("id", mDatasFromDB.get(position).getBookId());
                bookDetailFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, bookDetailFragment);
                // The back-stack entry lets Back remove the detail fragment and return to the
                // list.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
    }
}
