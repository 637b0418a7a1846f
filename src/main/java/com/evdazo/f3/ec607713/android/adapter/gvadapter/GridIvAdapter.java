/*
 * Shows a grid of square images from a list of strings, where each string is either a web URL or a
 * local file path.
 */
package com.evdazo.f3.ec607713.android.adapter.gvadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridIvAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns zero when no list is given.
	 */
	private List<String> mList=new ArrayList<>();
	private Context context;
	private LayoutInflater mInflater;

	/**
	 * A null list keeps the empty default instead of replacing it.
	 */
	public GridIvAdapter(Context context,List<String> list) {
		if (null!=list) {
			this.mList = list;
		}
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * A null list keeps the current images but still triggers a redraw.
	 */
	public void setList(List<String> list){
		if (list!=null){
			mList=list;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mList == null ? null : mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every item reports the same id, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(
					R.layout.module_snsc_topic_view_grid_image_view_item, null);
			holder.imageView = (SquareImageView) view.findViewById(R.id.grid_image);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		String path=mList.get(position);
		if (!path.startsWith("http://") && !path.startsWith("https://")){
			Picasso.with(context).load(new File(path))
					.error(R.drawable.shape_default_bg)
					.placeholder(R.mipmap.loading_photo)
					.fit().config(Bitmap.Config.RGB_565).centerInside().into(holder.imageView);
		}else{
			Picasso.with(context).load(path)
					.error(R.drawable.shape_default_bg)
					.placeholder(R.drawable.shape_default_bg)
					.fit().config(Bitmap.Config.RGB_565).centerInside().into(holder.imageView);
		}

		return view;
	}



	private static class ViewHolder {
        private SquareImageView imageView;
    }

}
