/*
 * A GridView that can show full-width headers above its data. addHeaderView wraps each header in a
 * FullWidthLayout and stores it. setAdapter then wraps the caller's adapter in HeaderAdapter, but
 * only when headers already exist. HeaderAdapter adds headers times columns cells in front of the
 * data, and onMeasure passes the current column count into it. A header added after a plain
 * adapter is set does not appear until setAdapter is called again.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以添加头部的 GridView。每个头部占满一整行：该行第一格是通栏的头部，其余格是同高的空白，
 * 所以数据的 position 要减去 头部数 × 列数。头部须在 setAdapter 之前添加。
 */
public class HeaderGridView extends GridView {
    /**
     * Holds the wrapping containers, not the caller's views, in the order they were added.
     */
    private final List<View> mHeaderViews = new ArrayList<>();

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        mHeaderViews.add(container);
        ListAdapter adapter = getAdapter();
        // A refresh only happens when the adapter is already wrapped.
        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers, the caller's adapter is used directly, with no position offset.
        if (mHeaderViews.isEmpty() || adapter == null) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderAdapter(adapter));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The column count is known only after GridView has measured. A change here makes the
        // adapter notify, which triggers another layout with the correct header cell count.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    /**
     * 头部的容器：宽度取整个 GridView 的内容宽度，而不是一列的宽度。
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Widens the header to the grid's content width, so it spans the row across its own
            // cell and the invisible placeholders beside it.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            // Before the grid has a measured width, the column spec given by the grid is kept.
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;
        /**
         * Starts at 1 until the first measure reports the real column count.
         */
        private int mNumColumns = 1;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Forwards change and invalidation events from the caller's adapter, so the grid
            // refreshes when the data changes.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void setNumColumns(int numColumns) {
            // Values below 1, such as a count not yet known, are treated as 1. This keeps the
            // division and modulo in getView valid.
            numColumns = Math.max(1, numColumns);
            if (numColumns != mNumColumns) {
                mNumColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        private int headerCells() {
            // For example, 2 headers and 3 columns give 6 cells: positions 0 to 5 are the header
            // rows, and position 6 is data item 0.
            return mHeaderViews.size() * mNumColumns;
        }

        @Override
        public int getCount() {
            return headerCells() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are disabled, so this must be false for isEnabled to be consulted.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells cannot be clicked or selected. Data cells follow the wrapped adapter.
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCells()) {
                // A negative view type keeps the grid's recycler from handing header cells back as
                // convertView for data rows.
                return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return mAdapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return mAdapter.getView(position - headerCells(), convertView, parent);
            }
            // Integer division picks the header's row. With 3 columns, positions 3, 4 and 5 all
            // map to header 1.
            final View header = mHeaderViews.get(position / mNumColumns);
            if (position % mNumColumns == 0) {
                // Only the first cell of each header row holds the real header view.
                return header;
            }
            // 同一行其余的格子：与头部同高的空白
            View placeholder = new View(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The width comes from the column spec. The height copies the header's, so the
                    // row is as tall as the header.
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
                }
            };
            // INVISIBLE still takes space, which keeps the row height, but draws nothing over the
            // wide header.
            placeholder.setVisibility(View.INVISIBLE);
            return placeholder;
        }
    }
}
