/*
 * Provides a pager with two pages for posting a comment by voice or by text. Each page shows an
 * icon and a label taken from two parallel resource arrays. A touch on a page's icon is forwarded
 * to one shared listener, together with that page's label, icon and position. The listener is read
 * on every touch, so setting or replacing it takes effect even for pages that already exist.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;

//发表评论 语音或者文字
public class SnsRecordAdapter extends PagerAdapter {

    /**
     * Indexed by page position. This array and sTextId must stay the same length, and neither may
     * be shorter than getCount.
     */
    public final static int [] sIconId = new int[]{
            R.drawable.module_snsc_topic_send_speak,
            R.drawable.module_snsc_topic_send_record
    };
    public final static int [] sTextId = new int[]{
            R.string.module_snsc_send_speak,
            R.string.module_snsc_send_record
    };

    public OnTouchListen l;
    Context mContext;

    public SnsRecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = View.inflate(mContext, R.layout.module_snsc_topic_send_record_item, null);
        final TextView tv = (TextView) view.findViewById(R.id.snsc_send_record_item_tv);
        final ImageView iv = (ImageView) view.findViewById(R.id.snsc_send_record_item_iv);
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener set, returning false leaves the touch unconsumed.
                if (l != null) {
                   return l.onTouch(v, event, iv, tv, position);
                }
                return false;
            }
        });
        tv.setText(sTextId[position]);
        iv.setImageResource(sIconId[position]);
        // The inflated view is returned as the page key, and isViewFromObject and destroyItem
        // compare against it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnTouchListener(OnTouchListen listener) {
        this.l = listener;
    }

    @Override
    public int getCount() {
        // Fixed at two to match both resource arrays. A larger count would index past their ends
        // in instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnTouchListen {
        boolean onTouch(View v, MotionEvent event,ImageView view, TextView tv, int position);
    }
}
