/*
 * Shows a grid of the local images picked for upload. The adapter keeps no list of its own: count,
 * items and paths are read from the static Bimp.tempSelectBitmap on every call, so the grid shows
 * whatever that shared list holds when it is redrawn. getView reuses rows through a ViewHolder and
 * has Picasso load each image from its file path.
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
import com.evdazo.f3.ec607713.android.utils.Bimp;

import java.io.File;

/**
 * 发帖页待上传图片的九宫格：直接显示 Bimp.tempSelectBitmap 中已选的本地图片，
 * 选中列表变化后由发帖页调用 notifyDataSetChanged。
 */
public class ImageUploadAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;

	public ImageUploadAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The live size of the shared list, so every change to it needs a notifyDataSetChanged
		// before the grid redraws.
		return Bimp.tempSelectBitmap.size();
	}

	@Override
	public Object getItem(int position) {
		return Bimp.tempSelectBitmap.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids move when an earlier image is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		// A new row is inflated only when there is no recycled view; otherwise the holder stored
		// in the tag gives the image view without another lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.module_snsc_topic_view_grid_image_view_item, null);
			holder.imageView = (SquareImageView) view.findViewById(R.id.grid_image);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		String path = Bimp.tempSelectBitmap.get(position).getImagePath();
		// fit() scales the decode to the view's size and RGB_565 uses 2 bytes per pixel instead of
		// 4, which keeps memory down in a grid of photos; the placeholder shows while loading and
		// the error drawable shows if the file cannot be read.
		Picasso.with(context).load(new File(path))
				.error(R.drawable.shape_default_bg)
				.placeholder(R.mipmap.loading_photo)
				.fit().config(Bitmap.Config.RGB_565).centerCrop().into(holder.imageView);
		return view;
	}

	/**
	 * Caches the row's image view so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		private SquareImageView imageView;
	}
}
