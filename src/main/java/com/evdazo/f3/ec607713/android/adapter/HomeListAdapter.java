/*
 * Feeds a list view in which each row shows two books side by side, taken from a flat list of
 * RealmHomeLoveBean entries: row n uses entries 2n and 2n+1. getView inflates or reuses a row and
 * sizes both covers to half the screen width. It loads each cover through Picasso, fills in name
 * and play count, and tags each half with its bean. The click handler reads that bean back to open
 * the book's detail page through the hosting MainActivity. A half whose entry is missing or fails
 * to bind is hidden.
 */
package com.evdazo.f3.ec607713.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;

import java.util.ArrayList;
import java.util.List;

/**
* 类描述:用来处理bookList的Adapter
*/
public class HomeListAdapter extends BaseAdapter {

    /**
     * Flat list of books, consumed two entries per row; setDataList stores the caller's list
     * itself rather than a copy.
     */
    private List<RealmHomeLoveBean> mDataList = new ArrayList<>();
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Read once in the constructor and reused for every row's cover size.
     */
    private int mScreenWidth;

    public HomeListAdapter(Context context) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mScreenWidth = Utils.getScreenWidth(context);

    }

    public List<RealmHomeLoveBean> getDataList() {
        return mDataList;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the list view keeps its old
     * rows until the caller notifies it. A null list is allowed, and getCount then reports zero
     * rows.
     */
    public void setDataList(List<RealmHomeLoveBean> mDataList) {
        this.mDataList = mDataList;
    }


    /**
     * Rows hold pairs of books, rounded up so an odd count still gets a last row: 5 entries give
     * (5+1)/2 = 3 rows, and 4 entries give 2.
     */
    @Override
    public int getCount() {
        if (mDataList == null || mDataList.isEmpty()){
            return 0;
        }else {
            return (mDataList.size() +1)/2;
        }
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    /**
     * Binds row position to entries position*2 and position*2+1. Each half is bound in its own try
     * block, so a failure in one leaves the other intact.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        if (view==null) {
            view = inflater.inflate(R.layout.item_home_book_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
            // A recycled row may have had a half hidden by an earlier short last row, so both
            // halves are made visible again before binding.
            holder.mBookContainer1.setVisibility(View.VISIBLE);
            holder.mBookContainer2.setVisibility(View.VISIBLE);
        }



        try{

            //图片本身的大小
            int screenWidth =  mScreenWidth / 2 ;
            // Square cover of half the screen width: a 1080 px wide screen gives 540 x 540.
            ViewGroup.LayoutParams layoutParams =  holder.mIvBookImage1.getLayoutParams();
            layoutParams.height = screenWidth;
            layoutParams.width = screenWidth;
            holder.mIvBookImage1.setLayoutParams(layoutParams);
            //加载数据
            String url = mDataList.get(position * 2).getUrl();
            // The bean travels with the container view, so the click listener reads whichever book
            // this recycled row currently shows.
            holder.mBookContainer1.setTag(mDataList.get(position * 2));

            // Name and play count are always set, and a row with a bad URL shows the default cover
            // instead of the previous book's image.
            if (StringUtils.isUrl(url)){
            Picasso.with(mContext).load(url)
                    .error(R.mipmap.ic_default)
                    .fit().centerCrop().into(holder.mIvBookImage1);
            } else {
            Picasso.with(mContext).load(R.mipmap.ic_default)
                    .fit().centerCrop().into(holder.mIvBookImage1);
            }
            holder.mTvBookName1.setText(StringUtils.isStrEmptyInit(mDataList.get(position * 2).getName()));
            holder.mTvBookPlayCount1.setText(StringUtils.isStrEmptyInitZero(""+mDataList.get(position * 2).getPlayCount()));

            // A new listener is set on each bind; it plays the click sound and opens the detail
            // page by the tagged book's id. The context must be a MainActivity, or the cast fails
            // when clicked.
            holder.mBookContainer1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnClickSoundUtil.playOnClickSound();
                    RealmHomeLoveBean tag = (RealmHomeLoveBean) v.getTag();
                    if (null!=tag) {
                        ((MainActivity)mContext).getAppFragmentManager().openBookDetail(tag.getId());
                    }
                }
            });


        }catch (Exception e){
            // Reached when the entry is missing or any binding step throws; INVISIBLE keeps the
            // half's space in the row layout.
            holder.mBookContainer1.setVisibility(View.INVISIBLE);
        }

        try{

            //图片本身的大小
            int screenWidth =  mScreenWidth / 2 ;
            ViewGroup.LayoutParams layoutParams =  holder.mIvBookImage2.getLayoutParams();
            layoutParams.height = screenWidth;
            layoutParams.width = screenWidth;
            holder.mIvBookImage2.setLayoutParams(layoutParams);
            //加载数据
            String url = mDataList.get(position * 2 + 1).getUrl();

            // For the last row of an odd list this index equals the size: with 5 entries, row 2
            // asks for index 5, the get throws, and the catch below hides this half.
            holder.mBookContainer2.setTag(mDataList.get(position * 2 + 1));
            if (StringUtils.isUrl(url)){
            Picasso.with(mContext).load(url)
                    .error(R.mipmap.ic_default)
                    .fit().centerCrop().into(holder.mIvBookImage2);
            } else {
            Picasso.with(mContext).load(R.mipmap.ic_default)
                    .fit().centerCrop().into(holder.mIvBookImage2);
            }
            holder.mTvBookName2.setText(StringUtils.isStrEmptyInit(mDataList.get(position * 2 + 1).getName()));
            holder.mTvBookPlayCount2.setText(StringUtils.isStrEmptyInitZero(""+mDataList.get(position * 2 + 1).getPlayCount()));
            holder.mBookContainer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnClickSoundUtil.playOnClickSound();
                    RealmHomeLoveBean tag = (RealmHomeLoveBean) v.getTag();
                    if (null!=tag) {
                        ((MainActivity)mContext).getAppFragmentManager().openBookDetail(tag.getId());
                    }
                }
            });

        }catch(Exception e){
            holder.mBookContainer2.setVisibility(View.INVISIBLE);
        }


        return view;
    }



    /**
     * Caches the row's eight child views, found once per inflated row and kept in the row's tag,
     * so rebinding a recycled row skips the lookups.
     */
    static class ViewHolder {

        RelativeLayout mBookContainer1;
        RelativeLayout mBookContainer2;
        ImageView mIvBookImage1;
        ImageView mIvBookImage2;
        TextView mTvBookName1;
        TextView mTvBookName2;
        TextView mTvBookPlayCount1;
        TextView mTvBookPlayCount2;

        public ViewHolder(View convertView) {
            mBookContainer1 = (RelativeLayout) convertView.findViewById(R.id.rl_book_container1);
            mBookContainer2 = (RelativeLayout) convertView.findViewById(R.id.rl_book_container2);
            mIvBookImage1 = (ImageView) convertView.findViewById(R.id.iv_book_image1);
            mIvBookImage2 = (ImageView) convertView.findViewById(R.id.iv_book_image2);
            mTvBookName1 = (TextView) convertView.findViewById(R.id.tv_book_name1);
            mTvBookName2 = (TextView) convertView.findViewById(R.id.tv_book_name2);
            mTvBookPlayCount1 = (TextView) convertView.findViewById(R.id.tv_book_play_count1);
            mTvBookPlayCount2 = (TextView) convertView.findViewById(R.id.tv_book_play_count2);
        }



    }
}
