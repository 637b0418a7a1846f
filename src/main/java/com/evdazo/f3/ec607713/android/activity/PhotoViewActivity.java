/*
 * Shows a full-screen pager of photos from a list of image URLs or local paths. The list, a start
 * index and an optional delete-mode flag arrive in the launching Intent. The static show and
 * createIntent helpers pack those extras. initUI reads them into photoList and isShowDelete, and
 * initAdapter then attaches PhotoAdapter, sets up the page indicator and moves to the start page.
 * photoList is the one list read by the adapter, the indicator logic and the button handlers, so a
 * removal in delete mode changes what all of them see. Saving runs in SavePicTask off the main
 * thread, and tapping a photo closes the screen.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CirclePageIndicator;
import com.evdazo.f3.ec607713.android.customview.HackyViewPager;
import com.evdazo.f3.ec607713.android.customview.photoview.PhotoView;
import com.evdazo.f3.ec607713.android.customview.photoview.PhotoViewAttacher;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.FlieProviderUtil;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 从图库中查看一张照片，左右滑动可加载更多照片
 */
public class PhotoViewActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Key for the int start index; getCurPosition reads it back with a default of 0.
	 */
	public static final String KEY_PHOTO_POSITION = "photo_position";
	/**
	 * Key for the ArrayList<String> of photo URLs or paths, which initIntent reads into photoList.
	 */
	public static final String KEY_PHOTO_URLS = "photo_urls";
	private static final String COMPRESS_FILE_END_TAG = ".zip.jpg";
	/**
	 * With 2 to 6 pages the dot indicator is shown; with 7 or more the text counter "n/total"
	 * replaces it, and with 1 or 0 pages neither is shown.
	 */
	private static final int MAX_NUM_SHOW_DOT_INDICATOR = 7;
	/**
	 * Action of the broadcast sent after a delete, carrying the removed index under the extra
	 * "msg".
	 */
	private static String UPDATE_SELECTED_PIC = "UPDATE_SELECTED_PIC";

	private HackyViewPager mViewPager;
	private CirclePageIndicator circlePageIndicator;
	private Button imageShareBtn;
	private Button imageDeleteBtn;
	/**
	 * Set from the "isShowDelete" extra; it also makes PhotoAdapter return POSITION_NONE so that
	 * pages are rebuilt after a removal.
	 */
	private boolean isShowDelete=false;
	private Intent mIntent;
	private TextView indicatorTv;
	private PhotoAdapter mAdapter;
	private ArrayList<String> photoList;

	/**
	 * Wraps a single URL in a one-element list and opens it at index 0; any exception from
	 * starting the activity is printed and swallowed.
	 */
	public static void show(Context context, String url) {
		try {
			ArrayList<String> list = new ArrayList<String>();
			list.add(url);
			show(context, list, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void show(Context context, String url, boolean isShowDelete) {
        try {
            ArrayList<String> list = new ArrayList<String>();
            list.add(url);
            show(context, list, 0, isShowDelete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	public static void show(Context context, ArrayList<String> url, int pos) {
		context.startActivity(createIntent(context, url, pos));
	}
	
	/**
	 * Same as the three-argument form, plus the "isShowDelete" extra that initIntent reads back.
	 */
	public static void show(Context context, ArrayList<String> url, int pos,boolean isShowDelete) {
        Intent intent=createIntent(context, url, pos);
        intent.putExtra("isShowDelete", isShowDelete);
        context.startActivity(intent);
    }
	
	public static Intent createIntent(Context context, ArrayList<String> url, int pos) {
		Intent i=new Intent(context, PhotoViewActivity.class);
		i.putExtra(KEY_PHOTO_URLS, url);
		i.putExtra(KEY_PHOTO_POSITION, pos);
		return i;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initUI() {
		// initIntent must run before the isShowDelete check below, because the flag is only known
		// once the intent has been read.
		setContentView(R.layout.framework_photo_view);
		initIntent();
		mViewPager = (HackyViewPager) findViewById(R.id.photo_vp);
		circlePageIndicator = (CirclePageIndicator) findViewById(R.id.photo_indicator);
		indicatorTv = (TextView) findViewById(R.id.text_indicator_tv);
		imageShareBtn = (Button) findViewById(R.id.imageview_btnshare);
		imageDeleteBtn = (Button) findViewById(R.id.imageview_btndelete);
		// In delete mode only the delete button is shown and given a listener; otherwise the share
		// button is.
		if(isShowDelete){
			imageShareBtn.setVisibility(View.GONE);
			imageDeleteBtn.setVisibility(View.VISIBLE);
			imageDeleteBtn.setOnClickListener(this);
		}else{
			imageShareBtn.setVisibility(View.VISIBLE);
			imageDeleteBtn.setVisibility(View.GONE);
			imageShareBtn.setOnClickListener(this);
		}
		imageShareBtn.setVisibility(View.GONE);
		findViewById(R.id.imageview_btnsave).setOnClickListener(this);
		findViewById(R.id.imageview_toolbar).setOnClickListener(this);
	}
	
	@Override
	public void initAdapter() {
		// Depends on initUI having set mViewPager and photoList, since the adapter counts
		// photoList and is attached to the pager.
		mAdapter = new PhotoAdapter();
		mViewPager.setAdapter(mAdapter);
		// The indicator is set up after the adapter is attached because it reads
		// mAdapter.getCount(); the pager is then moved to the start index from the intent.
		initIndicator();
		mViewPager.setCurrentItem(getCurPosition());
		mAdapter.notifyDataSetChanged();
	}
	
	private void initIntent() {
		mIntent=getIntent();
		if(mIntent!=null) {
			photoList = mIntent.getStringArrayListExtra(KEY_PHOTO_URLS);
			isShowDelete=mIntent.getBooleanExtra("isShowDelete", false);
		}
	}
	
	/**
	 * Re-reads the original start index from the intent, not the page currently shown;
	 * getCurrentPostion gives the live page.
	 */
	private int getCurPosition() {
		return mIntent.getIntExtra(KEY_PHOTO_POSITION, 0);
	}
	
	private String getSelectedUrl() {
		return photoList.get(mViewPager.getCurrentItem());
	}
	
	private int getCurrentPostion(){
		return mViewPager.getCurrentItem();
	}
	
	/**
	 * Also runs again after each delete to resync the count and the visible indicator. For
	 * example, 9 photos with start index 2 show the text "3/9", 5 photos show dots, 1 photo hides
	 * both, and 0 photos, such as after deleting the last one, finish the activity.
	 */
	private void initIndicator() {
		circlePageIndicator.setViewPager(mViewPager);
		circlePageIndicator.setItemCount(mAdapter.getCount());
		circlePageIndicator.setCurrentItem(getCurPosition());
		mViewPager.setOnPageChangeListener(new MyPageChangeListener());
		if (mAdapter.getCount() <= 1) {
			circlePageIndicator.setVisibility(View.GONE);
			indicatorTv.setVisibility(View.GONE);
			if (mAdapter.getCount() == 0) {
				finish();
			}
		} else if (mAdapter.getCount() < MAX_NUM_SHOW_DOT_INDICATOR) {
			circlePageIndicator.setVisibility(View.VISIBLE);
			indicatorTv.setVisibility(View.GONE);
		} else {
			circlePageIndicator.setVisibility(View.GONE);
			indicatorTv.setVisibility(View.VISIBLE);
			indicatorTv.setText((getCurPosition() + 1) + "/" + photoList.size());
		}
	}

	//分享到各种途径
	public void shareImg(String url) {
		// Opens a share chooser for the image. A content Uri from FlieProviderUtil is attached as
		// EXTRA_STREAM only when url names an existing local file; otherwise the intent goes out
		// without a stream.
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("image/*");
		it.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab"); // 选择已经有的邮件软件发送的主题
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File file = new File(url);
        if (file.exists()) {
            it.putExtra(Intent.EXTRA_STREAM, FlieProviderUtil.getUriForFile(this, file));
        }
		startActivity(Intent.createChooser(it, getTitle()));
	}

	//保存到本地
	private void savePic(String url, String savePath) {
		// Runs on the thread pool executor so that the save is not queued behind other AsyncTasks
		// on the default serial executor; arguments are passed in the order source url, then
		// target path.
		new SavePicTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, savePath);
	}

    @Override
    public void onClick(View v) {
		// The sound plays for every click, including the toolbar click, which has no matching case
		// below.
		OnClickSoundUtil.playOnClickSound();
        switch (v.getId()) {
            case R.id.imageview_btnshare:
                shareImg(getSelectedUrl());
                break;
            case R.id.imageview_btnsave:
                String url = getSelectedUrl();
                // The name is built from the current time down to the second, so two saves in the
                // same second produce the same path and the second save overwrites the first.
                String pictureName = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                String path = "mnt/sdcard/DCIM/Camera/" + pictureName;
                savePic(url, path);
				// Shown at once; the outcome toast comes later from SavePicTask.onPostExecute.
				EasyToast.showShort("\u4fdd\u5b58\u4e2d..");
                break;
            case R.id.imageview_btndelete:
            	// Removes the current entry and refreshes the adapter, which rebuilds all pages
            	// through POSITION_NONE. initIndicator then runs and finishes the activity if the
            	// list is now empty. The broadcast is still sent after that, because finish does
            	// not stop this method.
            	int position=getCurrentPostion();
            	photoList.remove(position);
            	mAdapter.notifyDataSetChanged();
            	initIndicator();
            	Intent deleteBroadCast = new Intent(UPDATE_SELECTED_PIC);
            	deleteBroadCast.putExtra("msg", position);
            	sendBroadcast(deleteBroadCast);
                break;
            default:
                break;
        }
    }

	/**
	 * Takes the source url and the target path, and returns the saved path, or null if any step
	 * fails.
	 */
	private class SavePicTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... arg0) {
			String picPath = null;

			if (arg0 != null && arg0.length > 0) {
				String savePath = arg0[1];
				// The camera folder is created first so that opening the output file does not fail
				// only because the directory is missing.
				File folderFile = new File("mnt/sdcard/DCIM/Camera/");
				if (!folderFile.exists()) {
					folderFile.mkdirs();
				}
				FileOutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(arg0[1]);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				// A null stream means the file could not be opened; returning null makes
				// onPostExecute report failure.
				if (outputStream == null)
					return picPath;
				try {
					Bitmap bitmap = Picasso.with(PhotoViewActivity.this).load(arg0[0].startsWith("/storage/") ? "file://" + arg0[0] : arg0[0]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).get();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
					outputStream.flush();
					// picPath is set only after compress and flush have completed without an
					// IOException.
					picPath = savePath;
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return picPath;
		}

		@Override
		protected void onPostExecute(String result) {
			// On success the path is shown, and the media scanner is asked to index the new file
			// so that it appears in gallery apps.
			if (result != null) {
				Toast.makeText(PhotoViewActivity.this, "\u56fe\u7247\u5df2\u4fdd\u5b58\u81f3:" + result, Toast.LENGTH_LONG).show();
				
				try {
					File file = new File(result);

					if (file.exists()) {
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(PhotoViewActivity.this, "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Keeps the indicator in step with the selected page, using the same thresholds as
	 * initIndicator.
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		private int curPosition;

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			curPosition = position;
			if (mAdapter.getCount() <= 1) {
				circlePageIndicator.setVisibility(View.GONE);
                indicatorTv.setVisibility(View.GONE);
			} else if (photoList.size() < MAX_NUM_SHOW_DOT_INDICATOR) {
				circlePageIndicator.setVisibility(View.VISIBLE);
				indicatorTv.setVisibility(View.GONE);
				circlePageIndicator.setCurrentItem(curPosition);
			} else {
				circlePageIndicator.setVisibility(View.GONE);
				indicatorTv.setVisibility(View.VISIBLE);
				indicatorTv.setText((curPosition + 1) + "/" + photoList.size());
			}
		}
	}

	/**
	 * Builds one page per photoList entry: each page is inflated fresh in instantiateItem and
	 * removed again in destroyItem.
	 */
	private class PhotoAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return photoList.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			LayoutInflater inflater = LayoutInflater.from(container.getContext());
			View photoView = inflater.inflate(R.layout.framework_photo_view_activity_item, null);
			PhotoView photo = (PhotoView) photoView.findViewById(R.id.photo_view);
			photo.setTag(photoView.findViewById(R.id.progress_bar));
			photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					finish();
				}
			});
			String url=photoList.get(position);
			Picasso.with(PhotoViewActivity.this)
					.load(url.startsWith("/storage/") ? "file://" + url:url)
					.fit().centerInside()
					.into(photo);
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page views themselves serve as the keys returned by instantiateItem.
			return view == object;
		}
		
		@Override
		public int getItemPosition(Object object) {
			// In delete mode, POSITION_NONE makes ViewPager destroy and recreate every page on
			// notifyDataSetChanged, so pages after a removed item show their shifted URLs.
			// Otherwise the default of POSITION_UNCHANGED keeps the existing pages.
			if(isShowDelete){
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}
	}
	
	 private String getImgPath(String url) {
		try {
			String ext = URLConnection.guessContentTypeFromName(url);
			if (!TextUtils.isEmpty(ext)) {
				ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(ext);
			}
			if (!TextUtils.isEmpty(ext)) {
				ext = "." + ext;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
}
