/*
 * Renders one reply in a circle thread. setData loads the poster's avatar, falling back to a
 * default logo, and fills in the time and nickname. It then uses the review type to choose how the
 * content is shown: a plain or reply comment, a share in its own colour, or a reward message with
 * parts highlighted. Highlighting is done through listeners handed to FaceTextView, which are
 * cleared at the start of each setData call so one row's listener does not carry over to the next
 * data.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceTextView;
import com.evdazo.f3.ec607713.android.module.circle.CircleCommentModule;
import com.evdazo.f3.ec607713.android.utils.DateTimeUtil;

public class CircleCommentViewHolder extends BaseViewHolder<CircleCommentModule.DataBean.PageInfoBean> {


    RoundedImageView mItemReplyUserIcon;
    TextView mItemReplyUserName;
    TextView mItemReplyTime;
    FaceTextView mItemReplyContnet;
    ImageView mItemReplyMore;

    /**
     * These values are matched against getReviewType in setData. A type outside 0 to 2 matches no
     * case, and the content text is left as it was.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_REWARD = 1;
    public static final int TYPE_SHARE = 2;

    /**
     * Holds the review type of the data most recently passed to setData.
     */
    public int mCurrentState = TYPE_COMMENT;

    //打赏的颜色
    private final ForegroundColorSpan mRewardColor;

    public CircleCommentViewHolder(Context context) {
        super(context);
        mRewardColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.title_bg));
    }

    @Override
    protected View initView() {

        View view = View.inflate(mContext, R.layout.item_circle_reply, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setData(CircleCommentModule.DataBean.PageInfoBean data, int position) {
        super.setData(data, position);

        // Clears any reply or reward listener set by an earlier call before this call decides
        // whether to register a new one.
        mItemReplyContnet.clearListener();

        String imgUrl = data.getHeadimgUrl();

        // The content colour is reset to the default on every bind, because the share and reward
        // branches override it and would otherwise persist.
        mItemReplyContnet.setTextColor(mContext.getResources().getColor(R.color.text_color_66));

        Picasso picasso = Picasso.with(mContext);

        // An empty or null URL loads the default logo directly. A URL that fails to load falls
        // back to the same logo through error().
        if (!TextUtils.isEmpty(imgUrl)) {

            picasso.load(imgUrl).error(R.mipmap.default_user_logo).fit().into(mItemReplyUserIcon);

        } else {
            picasso.load(R.mipmap.default_user_logo).fit().into(mItemReplyUserIcon);
        }

        //发布时间
        mItemReplyTime.setText(DateTimeUtil.getFriendlyDate(data.getCreateDt()));
        //发布者的昵称
        mItemReplyUserName.setText(data.getNickName());

        String reviewContent = data.getReviewContent();

        mCurrentState = data.getReviewType();
        switch (mCurrentState) {

            case TYPE_COMMENT:
                //当parentId不等于0时，拼装回复某用户的字符串，并给该用户名着色
                if (data.getParentId() != 0) {
                    // Builds the reply text. For example, with parent nickname "Tom" and content
                    // "hi" the result is "回复Tom : hi".
                    reviewContent = "回复" + data.getParentNickName() + " : " + reviewContent;

                    mItemReplyContnet.setOnReplyListener(new FaceTextView.ReplyListener() {
                        @Override
                        public SpannableStringBuilder toUserNameReplaceColor(SpannableStringBuilder spannable) {
                            // The span starts after the two-character prefix and ends at the name
                            // length plus 4. For "Tom" that is 2 to 7, which colours "Tom :", the
                            // name and the separator before the colon's trailing space.
                            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.title_bg)), 2, data.getParentNickName().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            return spannable;
                        }

                    });
                }
                mItemReplyContnet.setText(reviewContent);
                break;

            case TYPE_SHARE:
                mItemReplyContnet.setText(reviewContent);
                mItemReplyContnet.setTextColor(mContext.getResources().getColor(R.color.circle_share_color));

                break;

            case TYPE_REWARD:

                mItemReplyContnet.setTextColor(mContext.getResources().getColor(R.color.circle_reward_color));

                // reviewContent is reassigned in the comment branch, so it is not effectively
                // final and cannot be captured by the anonymous listener. This final copy is
                // captured instead.
                final String rewardContent = reviewContent;
                mItemReplyContnet.setRewardL(new FaceTextView.RewardListener() {

                    @Override
                    public SpannableString rewardColor(SpannableString spannableString) {

                        // The first span colours the text between the first "被" and the next "的".
                        // For "甲被乙的帖子打赏了10元", index1 is 1 and index2 is 3, so only "乙" is
                        // coloured.
                        int index1 = rewardContent.indexOf("被");
                        int index2 = rewardContent.indexOf("的", index1);

                        // Both indices are checked because either marker may be absent. When "被"
                        // is missing, index1 is -1, so the search for "的" starts from the
                        // beginning of the text.
                        if (index1 != -1 && index2 != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.title_bg)), index1 + 1, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        // The second span skips the three characters of "打赏了" and stops before
                        // "元". In the example above, index3 is 6 and index4 is 11, so the amount
                        // "10" at positions 9 and 10 is coloured.
                        int index3 = rewardContent.indexOf("打赏了");
                        int index4 = rewardContent.indexOf("元", index3);

                        if (index3 != -1 && index4 != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.title_bg)), index3 + 3, index4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        return spannableString;
                    }
                });
                mItemReplyContnet.setText(reviewContent);
                break;
        }
    }
}
