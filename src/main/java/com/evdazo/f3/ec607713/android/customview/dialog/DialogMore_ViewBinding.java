/*
 * Connects three TextViews found in a view source to a DialogMore and forwards their clicks to its
 * onClick. unbind undoes this later. The constructor fills the target's fields and also keeps its
 * own references to the raw views, which unbind uses to detach the listeners. unbind may run at
 * most once per binding: a second call throws.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evdazo.f3.ec607713.android.R;

public class DialogMore_ViewBinding<T extends DialogMore> implements Unbinder {
    protected T target;

    private View tvEssenceView;

    private View tvDeleteView;

    private View tvStickView;

    /**
     * findRequiredView fails with the given description when an id is missing, so every id must
     * exist in the layout. castView reports the field name if the view is not a TextView.
     */
    public DialogMore_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View tvEssence = finder.findRequiredView(source, R.id.tv_essence, "field 'mTvEssence' and method 'onClick'");
        target.mTvEssence = finder.castView(tvEssence, R.id.tv_essence, "field 'mTvEssence'", TextView.class);
        tvEssenceView = tvEssence;
        // All three listeners call the same target.onClick, so DialogMore tells them apart by the
        // clicked view. DebouncingOnClickListener drops a click that arrives while another is
        // still being handled.
        tvEssence.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View tvDelete = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = finder.castView(tvDelete, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        tvDeleteView = tvDelete;
        tvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View tvStick = finder.findRequiredView(source, R.id.tv_stick, "field 'mTvStick' and method 'onClick'");
        target.mTvStick = finder.castView(tvStick, R.id.tv_stick, "field 'mTvStick'", TextView.class);
        tvStickView = tvStick;
        tvStick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvEssence = null;
        target.mTvDelete = null;
        target.mTvStick = null;

        tvEssenceView.setOnClickListener(null);
        tvEssenceView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvStickView.setOnClickListener(null);
        tvStickView = null;

        this.target = null;
    }
}
