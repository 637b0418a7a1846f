/*
 * Renders one home-page category row: a header with the category name and two "more" controls,
 * plus up to three book tiles showing cover, name and play count. initView inflates the layout,
 * binds fields through the generated binding and picks a random header background. setData then
 * fills the row from a HomeCategoryDataBean. Data reaches the click handlers through view tags:
 * setData stores each book id on its tile and the category type, name and id on both header
 * controls. onClick and onMoreBookClick read those tags back to open a book detail or a category
 * screen through MainActivity's fragment manager.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.MainActivity;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.HomeClassifyItemImageView;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryBookBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryDataBean;

import java.util.List;

public class MainHomeViewHolder extends BaseViewHolder<HomeCategoryDataBean> {
    TextView mMainHeadviewItemClassifyname;
    ImageView mMainHeadviewItemRightArrow;
    RelativeLayout mMainHeadviewItemViewClassify;
    HomeClassifyItemImageView mMainHomeItemBookicon1;
    TextView mMainHomeItemBookname1;
    LinearLayout mMainHomeItemBook1;
    HomeClassifyItemImageView mMainHomeItemBookicon2;
    TextView mMainHomeItemBookname2;
    LinearLayout mMainHomeItemBook2;
    HomeClassifyItemImageView mMainHomeItemBookicon3;
    TextView mMainHomeItemBookname3;
    LinearLayout mMainHomeItemBook3;
    TextView mMainHomeItemPlaycount1;
    TextView mMainHomeItemPlaycount2;
    TextView mMainHomeItemPlaycount3;
    LinearLayout mMainHomeItemBook;
    ImageView mMainHeadviewItemView;
    LinearLayout mMainHomeItemPlaycountLl1;
    LinearLayout mMainHomeItemPlaycountLl2;
    LinearLayout mMainHomeItemPlaycountLl3;
    TextView mMainClassifyItemMore;

    public MainHomeViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_main_home_item, null);
        ButterKnife.bind(this, view);
        int[] res_id = {R.drawable.shape_father_love_tip_bg1, R.drawable.shape_father_love_tip_bg2,
                R.drawable.shape_father_love_tip_bg3, R.drawable.shape_father_love_tip_bg4};
        // Math.random() lies in [0, 1), so times 4 and truncated it gives 0 to 3, always a valid
        // index; e.g. 0.83 * 4 = 3.32 becomes 3. The pick happens once per inflated view, so a
        // reused row keeps its colour across binds.
        int id = (int) (Math.random() * 4);
        mMainHeadviewItemView.setBackgroundResource(res_id[id]);
        return view;
    }

    @Override
    public void setData(HomeCategoryDataBean data, int position) {
        // A null bean changes nothing, so every view keeps what the previous bind put there.
        if (data != null) {
            List<HomeCategoryBookBean> mBookInfoBean = data.getBookList();
            if (mBookInfoBean != null && !mBookInfoBean.isEmpty()) {
                // Both header controls get the same three tags so onMoreBookClick can treat either
                // one alike; it reads type and name back as String and the id as int.
                mMainHeadviewItemRightArrow.setTag(R.id.home_classify_item_type, data.getTypeColumn());
                mMainHeadviewItemRightArrow.setTag(R.id.home_classify_item_name, data.getName());
                mMainHeadviewItemRightArrow.setTag(R.id.home_classify_item_id, data.getId());
                mMainClassifyItemMore.setTag(R.id.home_classify_item_type, data.getTypeColumn());
                mMainClassifyItemMore.setTag(R.id.home_classify_item_name, data.getName());
                mMainClassifyItemMore.setTag(R.id.home_classify_item_id, data.getId());
                // Three equal tiles share the screen width minus 40dp; e.g. with a 1080px screen
                // and Utils.dip2px(40) returning 120, (1080 - 120) / 3 = 320px per tile, integer
                // division dropping any remainder.
                int tileWidth = (Utils.getScreenWidth(mContext) - Utils.dip2px(40)) / 3;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tileWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                mMainHeadviewItemClassifyname.setText(StringUtils.isStrEmptyInit(data.getName()));
                // One LayoutParams with 5dp on each side is shared by every visible tile, so the
                // three tiles take 30dp of margin out of the 40dp subtracted above.
                layoutParams.setMargins(Utils.dip2px(5), 0, Utils.dip2px(5), 0);
                // Shown again here because an earlier bind with no books may have set this row to
                // GONE.
                mMainHomeItemBook.setVisibility(View.VISIBLE);
                // A slot is filled only if the list reaches its index; e.g. a list of two fills
                // tiles one and two and hides the third.
                if (mBookInfoBean.size() >= 1) {
                    mMainHomeItemBook1.setVisibility(View.VISIBLE);
                    mMainHomeItemBook1.setLayoutParams(layoutParams);
                    HomeCategoryBookBean book1 = mBookInfoBean.get(0);
                    // The cover is loaded only when isUrl accepts the URL; otherwise this bind
                    // leaves the image view untouched.
                    if (StringUtils.isUrl(book1.getUrl())) {
                        Picasso.with(mContext).load(book1.getUrl()).fit().centerCrop().into(mMainHomeItemBookicon1);
                    }
                    mMainHomeItemBookname1.setText(StringUtils.isStrEmptyInit(book1.getName()));
                    // Concatenating with "" makes the argument a String whatever type getPlayCount
                    // returns, so setText shows the number as text.
                    mMainHomeItemPlaycount1.setText("" + book1.getPlayCount());
                    // onClick casts this tag to Integer and opens the book only if the value is
                    // positive.
                    mMainHomeItemBook1.setTag(book1.getId());
                } else {
                    // INVISIBLE keeps the slot's space so the other tiles stay in place; the -1
                    // tag fails onClick's positive-id check.
                    mMainHomeItemBook1.setVisibility(View.INVISIBLE);
                    mMainHomeItemBook1.setTag(-1);
                }

                if (mBookInfoBean.size() >= 2) {
                    mMainHomeItemBook2.setVisibility(View.VISIBLE);
                    mMainHomeItemBook2.setLayoutParams(layoutParams);
                    HomeCategoryBookBean book2 = mBookInfoBean.get(1);
                    if (StringUtils.isUrl(book2.getUrl())) {
                        Picasso.with(mContext).load(book2.getUrl()).fit().centerCrop().into(mMainHomeItemBookicon2);
                    }
                    mMainHomeItemBookname2.setText(StringUtils.isStrEmptyInit(book2.getName()));
                    mMainHomeItemPlaycount2.setText("" + book2.getPlayCount());
                    mMainHomeItemBook2.setTag(book2.getId());
                } else {
                    mMainHomeItemBook2.setVisibility(View.INVISIBLE);
                    mMainHomeItemBook2.setTag(-1);
                }
                if (mBookInfoBean.size() >= 3) {
                    mMainHomeItemBook3.setVisibility(View.VISIBLE);
                    mMainHomeItemBook3.setLayoutParams(layoutParams);
                    HomeCategoryBookBean book3 = mBookInfoBean.get(2);
                    if (StringUtils.isUrl(book3.getUrl())) {
                        Picasso.with(mContext).load(book3.getUrl()).fit().centerCrop().into(mMainHomeItemBookicon3);
                    }
                    mMainHomeItemBookname3.setText(StringUtils.isStrEmptyInit(book3.getName()));
                    mMainHomeItemPlaycount3.setText("" + book3.getPlayCount());
                    mMainHomeItemBook3.setTag(book3.getId());
                } else {
                    mMainHomeItemBook3.setVisibility(View.INVISIBLE);
                    mMainHomeItemBook3.setTag(-1);
                }
            } else {
                // With no books the title is still set, but the tile row is GONE and takes no
                // height.
                mMainHeadviewItemClassifyname.setText(StringUtils.isStrEmptyInit(data.getName()));
                mMainHomeItemBook.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bound to the three book tiles; the click sound plays before the id check, even when nothing
     * opens.
     */
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        int bid = -1;
        switch (v.getId()) {
            case R.id.main_home_item_book1:
            case R.id.main_home_item_book2:
            case R.id.main_home_item_book3:
                // Any id other than the three tiles leaves bid at -1.
                bid = (Integer) v.getTag();
                break;
        }
        // Ids of 0 or below, including the -1 placeholder, open nothing.
        if (bid > 0) {
            ((MainActivity) mContext).getAppFragmentManager().openBookDetail(bid);
        }
    }

    /**
     * Handles both the header arrow and the more text. It needs setData to have stored the three
     * tags, which happens only for a category with a non-empty book list.
     */
    public void onMoreBookClick(View view) {
        switch (view.getId()) {
            case R.id.main_classify_item_more:
            case R.id.main_headview_item_right_arrow: {
                String type = (String) view.getTag(R.id.home_classify_item_type);
                String name = (String) view.getTag(R.id.home_classify_item_name);
                int id = (int) view.getTag(R.id.home_classify_item_id);
                ((MainActivity) mContext).getAppFragmentManager().jumpClassify(type, name, id);
            }
            break;
        }
    }
}
