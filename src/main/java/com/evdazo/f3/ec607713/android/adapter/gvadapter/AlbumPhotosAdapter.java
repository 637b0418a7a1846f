/*
 * Shows local photo files in a grid for picking images, three cells per screen width. Each cell's
 * check box is derived from whether its path is in Bimp.tempSelectBitmap, the shared selection
 * list, so the checked state follows the path through scrolling and view reuse. Tapping a photo
 * plays the click sound and hands the view, position, check box and checkPos map to the
 * OnItemClickClass callback, which decides how to change the selection. Once nine photos are
 * selected, the tap goes to onSizeEnough instead.
 */
package com.evdazo.f3.ec607713.android.adapter.gvadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.module.LocalImageEntity;
import com.evdazo.f3.ec607713.android.utils.Bimp;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * GridView的适配器
 */
public class AlbumPhotosAdapter extends BaseAdapter {
    private Context context;
    private OnItemClickClass onItemClickClass;
    private List<String> data;
    private int imageSize;
    /**
     * Map from grid position to checked flag; it belongs to the caller and is passed back with
     * every click callback.
     */
    private Map<Integer, Boolean> checkPos;

    public AlbumPhotosAdapter(Context context, List<String> data, OnItemClickClass onItemClickClass, Map<Integer, Boolean> checkPos) {
        this.checkPos = checkPos;
        this.context = context;
        this.data = data;
        this.onItemClickClass = onItemClickClass;
        // Cell edge in pixels: a 1080 px wide screen gives 360.
        this.imageSize = ScreenUtils.getScreenWidth(context) / 3;
        // Writes false for each index of the initial list into the caller's map, overwriting
        // earlier entries at those indices; setData does not repeat this.
        for (int s = 0; s < data.size(); s++) {
            checkPos.put(s, false);
        }
    }

    public void setData(List<String> data) {
        this.data = data;
    }


    public void setStateMap(Map<Integer, Boolean> checkPos) {
        this.checkPos = checkPos;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.module_snsc_upload_image_gallery_view_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.width = imageSize;
            holder.imageView.setLayoutParams(layoutParams);
            holder.imageView.setTag(position);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.checkBox.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(context).load(new File(data.get(position))).fit().centerInside().config(Bitmap.Config.RGB_565).into(holder.imageView);
        // Rebuilt on each bind, so a recycled cell reports its current position rather than the
        // one it was created for.
        holder.imageView.setOnClickListener(new OnPhotoClick(position, holder.checkBox));
        boolean tag = false;
        // Linear scan by path equality; once a match sets tag, later entries are not compared.
        // With nothing selected the box ends up unchecked.
        for (LocalImageEntity bitmap : Bimp.tempSelectBitmap) {
            if (!tag)
                tag = bitmap.getImagePath().equals(data.get(position));
        }
        holder.checkBox.setChecked(tag);
        return convertView;
    }

    class OnPhotoClick implements View.OnClickListener {

        int position;
        CheckBox checkBox;

        public OnPhotoClick(int position, CheckBox checkBox) {
            this.position = position;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            OnClickSoundUtil.playOnClickSound();
            if (data != null && onItemClickClass != null) {
                // With nine or more photos already chosen, the callback gets onSizeEnough instead
                // of OnItemClick.
                if (Bimp.tempSelectBitmap.size() >= 9) {
                    onItemClickClass.onSizeEnough(v, position, checkBox, checkPos);
                } else
                    onItemClickClass.OnItemClick(v, position, checkBox, checkPos);
            }
        }
    }


    /**
     * Both methods receive the tapped view, its position, its check box and the shared checkPos
     * map.
     */
    public interface OnItemClickClass {
        public void OnItemClick(View v, int position, CheckBox imageView, Map<Integer, Boolean> checkPos);

        public void onSizeEnough(View v, int position, CheckBox imageView, Map<Integer, Boolean> checkPos);
    }

    private static class ViewHolder {
        private ImageView imageView;
        private CheckBox checkBox;
    }


}
