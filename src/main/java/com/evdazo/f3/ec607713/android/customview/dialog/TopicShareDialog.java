/*
 * Opens a share panel for a topic and reports a finished share to the server. The constructor
 * builds one NormalCallBack whose success listener calls the optional ShareSuccessCallback.
 * showDiaolog builds a ShareAction whose success result shows a toast, builds a description from
 * the chosen platform, and posts it through CircleHM.shareTopic with that callback. The article
 * type decides how the link, text and image are filled before the panel opens: 1 uses the first
 * picture, 3 uses a book's icon and name, and any other value uses the text and the launcher icon.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.ShareDialogUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.NormalCallBack;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;

public class TopicShareDialog {
	private final Activity mActivity;
	/**
	 * The same activity as mActivity, used as the Context for string and image resources.
	 */
	private final Context mContent;
	public NormalCallBack mNormalCallBack;
	ShareSuccessCallback mCallback;

	public TopicShareDialog(Activity activity) {
		this.mActivity = activity;
		this.mContent = mActivity;
		mNormalCallBack = new NormalCallBack();
		mNormalCallBack.setOnResponseSuccessListener(new NormalCallBack.ResponseSuccessListener() {
			@Override
			public void onSuccess() {
				// mCallback is read when the server answers, not when the dialog is built, so
				// setCallback may be called after construction. If it is never set, a successful
				// share is silently ignored.
				if (mCallback != null) {
					mCallback.shareSuccess();
				}
			}
		});
	}

	public void setCallback(ShareSuccessCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * The activity parameter shadows the field. The panel is built on the passed activity, while
	 * resources still come from the constructor's one.
	 */
	public void showDiaolog(final Activity mActivity, final TopicModule data, String name) {
		final ShareAction mShareAction = new ShareAction(mActivity).setDisplayList(ShareDialogUtils.displaylist).withTitle(" 蜗牛壳-说说-" + name).setListenerList(new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				EasyToast.showShort("分享成功");
				// The platform enum's string form is mapped by matchingSouce and inserted into the
				// formatted description resource.
				String sc = ShareDialogUtils.matchingSouce(share_media.toString());
				String des = mContent.getString(R.string.circle_share_content, sc);
				CircleHM.shareTopic(mNormalCallBack, data.getId(), des, 0, 0);
			}

			// Errors and cancels do nothing, so neither a toast nor a server report happens for
			// them.
			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {
			}
		});
		switch (data.getArticleType()) {
		case 1:
			sharePicsContent(data, mShareAction);
			break;
		case 3:
			shareBookInfo(data, mShareAction);
			break;
		default:
			shareNormalContent(data, mShareAction);
		}
	}

	/**
	 * Type 3: the goods icon and share URL go through the ShareDialogUtils helpers along with the
	 * action, and the text names the book before the panel opens.
	 */
	public void shareBookInfo(TopicModule data, ShareAction mShareAction) {
		ShareDialogUtils.checkEmptyImgLink(data.getGoodsIconUrl(), mShareAction, mContent);
		ShareDialogUtils.checkEmptyTargetLink(data.getShareUrl(), mShareAction);
		String content = "分享一本不错的童书:" + data.getGoodsName();
		mShareAction.withText(content).open();
	}

	public void shareNormalContent(TopicModule data, ShareAction mShareAction) {
		ShareDialogUtils.checkEmptyTargetLink(data.getShareUrl(), mShareAction);
		ShareDialogUtils.checkContent(data.getTextContent(), mShareAction);
		mShareAction.withMedia(new UMImage(mContent, R.mipmap.ic_launcher)).open();
	}

	public void sharePicsContent(TopicModule data, ShareAction mShareAction) {
		// 分享链接
		ShareDialogUtils.checkEmptyTargetLink(data.getShareUrl(), mShareAction);
		// 分享内容:
		ShareDialogUtils.checkContent(data.getTextContent(), mShareAction);
		// Guards against a null or empty list before reading index 0. Without any pictures, the
		// launcher icon is shared instead.
		if (data.getImgs() != null && data.getImgs().size() > 0) {
			ShareDialogUtils.checkEmptyImgLink((String) data.getImgs().get(0), mShareAction, mContent);
		} else {
			mShareAction.withMedia(new UMImage(mContent, R.mipmap.ic_launcher));
		}
		mShareAction.open();
	}

	public interface ShareSuccessCallback {
		void shareSuccess();
	}
}
