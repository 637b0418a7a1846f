/*
 * Wires CircleSendTopicActivity's view fields and click handling to a layout: the constructor
 * looks up each view id in source through the Finder and writes it straight into the activity's
 * fields, and unbind reverses that. Seven of the views also get a debouncing click listener that
 * forwards to the activity's single onClick(View), so the activity tells those clicks apart by the
 * view it receives. The same seven views are also held in private fields here, because unbind
 * needs them to detach the listeners. The target field is the bound/unbound flag: it is set first
 * in the constructor and cleared last in unbind, so a second unbind can be caught.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.CirclePageIndicator;
import com.evdazo.f3.ec607713.android.customview.NoScrollGridView;
import com.evdazo.f3.ec607713.android.customview.NoScrollViewPagerb;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceEditText;

public class CircleSendTopicActivity_ViewBinding<T extends CircleSendTopicActivity> implements Unbinder {
  /**
   * Activity whose fields get filled; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the six View fields below serve the
   * same purpose for their views.
   */
  private View titleRightTvView;

  private View voiceCancleIvView;

  private View voiceViewView;

  private View ivAddVoiceView;

  private View ivAddFaceView;

  private View ivAddImageView;

  private View ivAddMoreView;

  /**
   * Every lookup is a required one, so if the layout under source lacks one of these ids, or a
   * view has a different type from the one given, the Finder fails with an error naming the quoted
   * field (and method, for clickable views) instead of leaving a null field.
   */
  public CircleSendTopicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped View from findRequiredView, which is
    // then cast for the activity field and also kept in a private field here.
    View view;
    target.mTitleLeft = finder.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", FrameLayout.class);
    target.mTitleTvName = finder.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTitleTvName'", TextView.class);
    // Clickable views take two steps, an untyped required lookup followed by castView, so the same
    // View object serves both the typed activity field and the listener registration.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onClick'");
    target.mTitleRightTv = finder.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    titleRightTvView = view;
    // The anonymous listeners capture the final parameter target, not the field this.target, so
    // clearing the field in unbind would not release the activity from them; that is why unbind
    // also detaches every listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity has to branch on the view or its id; each
        // listener below does the same.
        target.onClick(p0);
      }
    });
    target.mTitleRoot = finder.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mInputEt = finder.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", FaceEditText.class);
    target.mImageUploadGv = finder.findRequiredViewAsType(source, R.id.image_upload_gv, "field 'mImageUploadGv'", NoScrollGridView.class);
    target.mIvProductSrc = finder.findRequiredViewAsType(source, R.id.iv_product_src, "field 'mIvProductSrc'", RoundedImageView.class);
    target.mTvProductTitle = finder.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductDes = finder.findRequiredViewAsType(source, R.id.tv_product_des, "field 'mTvProductDes'", TextView.class);
    target.mLinearProductInfo = finder.findRequiredViewAsType(source, R.id.linear_product_info, "field 'mLinearProductInfo'", LinearLayout.class);
    target.mIvVoice = finder.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    target.mTvVoiceTime = finder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
    // Same two-step pattern as the title button; the click ends up in the shared onClick.
    view = finder.findRequiredView(source, R.id.voice_cancle_iv, "field 'mVoiceCancleIv' and method 'onClick'");
    target.mVoiceCancleIv = finder.castView(view, R.id.voice_cancle_iv, "field 'mVoiceCancleIv'", ImageView.class);
    voiceCancleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_view, "field 'mVoiceView' and method 'onClick'");
    target.mVoiceView = finder.castView(view, R.id.voice_view, "field 'mVoiceView'", LinearLayout.class);
    voiceViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", ScrollView.class);
    target.mFacesVp = finder.findRequiredViewAsType(source, R.id.faces_vp, "field 'mFacesVp'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mFacesFl = finder.findRequiredViewAsType(source, R.id.faces_fl, "field 'mFacesFl'", FrameLayout.class);
    target.mModuleSnscTopicRecordVp = finder.findRequiredViewAsType(source, R.id.module_snsc_topic_record_vp, "field 'mModuleSnscTopicRecordVp'", NoScrollViewPagerb.class);
    target.mModuleSnscTopicRecordIndicator = finder.findRequiredViewAsType(source, R.id.module_snsc_topic_record_indicator, "field 'mModuleSnscTopicRecordIndicator'", CirclePageIndicator.class);
    target.mModuleSnscTopicRecordView = finder.findRequiredViewAsType(source, R.id.module_snsc_topic_record_view, "field 'mModuleSnscTopicRecordView'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_add_voice, "field 'mIvAddVoice' and method 'onClick'");
    target.mIvAddVoice = finder.castView(view, R.id.iv_add_voice, "field 'mIvAddVoice'", ImageView.class);
    ivAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDownUp = finder.findRequiredViewAsType(source, R.id.tv_down_up, "field 'mTvDownUp'", TextView.class);
    // Bound as a plain field with no listener here, so any touch handling for this view has to be
    // set up by the activity itself.
    target.mBtnPressToSpeak = finder.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'mBtnPressToSpeak'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_add_face, "field 'mIvAddFace' and method 'onClick'");
    target.mIvAddFace = finder.castView(view, R.id.iv_add_face, "field 'mIvAddFace'", ImageView.class);
    ivAddFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onClick'");
    target.mIvAddImage = finder.castView(view, R.id.iv_add_image, "field 'mIvAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_more, "field 'mIvAddMore' and method 'onClick'");
    target.mIvAddMore = finder.castView(view, R.id.iv_add_more, "field 'mIvAddMore'", ImageView.class);
    ivAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain field bindings, and none of them gets a listener here.
    target.mLlMoreFunction = finder.findRequiredViewAsType(source, R.id.ll_more_function, "field 'mLlMoreFunction'", LinearLayout.class);
    target.mModuleSnscSendMsgBottom = finder.findRequiredViewAsType(source, R.id.module_snsc_send_msg_bottom, "field 'mModuleSnscSendMsgBottom'", RelativeLayout.class);
    target.mTextViewTime = finder.findRequiredViewAsType(source, R.id.text_View_time, "field 'mTextViewTime'", TextView.class);
    target.mModuleSnscTopicSendVoice = finder.findRequiredViewAsType(source, R.id.module_snsc_topic_send_voice, "field 'mModuleSnscTopicSendVoice'", ImageView.class);
    target.mSnscModuleTopicSendRecordHint = finder.findRequiredViewAsType(source, R.id.snsc_module_topic_send_record_hint, "field 'mSnscModuleTopicSendRecordHint'", TextView.class);
    target.mViewTalk = finder.findRequiredViewAsType(source, R.id.view_talk, "field 'mViewTalk'", LinearLayout.class);
    target.mModuleSnscSendMsgBottomRecordviewStop = finder.findRequiredViewAsType(source, R.id.module_snsc_send_msg_bottom_recordview_stop, "field 'mModuleSnscSendMsgBottomRecordviewStop'", ImageView.class);
    target.mModuleSnscSendMsgBottomRecordview = finder.findRequiredViewAsType(source, R.id.module_snsc_send_msg_bottom_recordview, "field 'mModuleSnscSendMsgBottomRecordview'", LinearLayout.class);
    target.mRlSendRoot = finder.findRequiredViewAsType(source, R.id.rl_send_root, "field 'mRlSendRoot'", RelativeLayout.class);
    target.mTitleLeftBack = finder.findRequiredViewAsType(source, R.id.title_left_back, "field 'mTitleLeftBack'", LinearLayout.class);
  }

  /**
   * Must run at most once per binding: a second call finds target null and throws
   * IllegalStateException instead of doing nothing.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is nulled here, so the activity holds no views of the
    // layout after unbind.
    target.mTitleLeft = null;
    target.mTitleTvName = null;
    target.mTitleRightTv = null;
    target.mTitleRoot = null;
    target.mInputEt = null;
    target.mImageUploadGv = null;
    target.mIvProductSrc = null;
    target.mTvProductTitle = null;
    target.mTvProductDes = null;
    target.mLinearProductInfo = null;
    target.mIvVoice = null;
    target.mTvVoiceTime = null;
    target.mVoiceCancleIv = null;
    target.mVoiceView = null;
    target.mRlContent = null;
    target.mFacesVp = null;
    target.mIndicator = null;
    target.mFacesFl = null;
    target.mModuleSnscTopicRecordVp = null;
    target.mModuleSnscTopicRecordIndicator = null;
    target.mModuleSnscTopicRecordView = null;
    target.mIvAddVoice = null;
    target.mTvDownUp = null;
    target.mBtnPressToSpeak = null;
    target.mIvAddFace = null;
    target.mIvAddImage = null;
    target.mIvAddMore = null;
    target.mLlMoreFunction = null;
    target.mModuleSnscSendMsgBottom = null;
    target.mTextViewTime = null;
    target.mModuleSnscTopicSendVoice = null;
    target.mSnscModuleTopicSendRecordHint = null;
    target.mViewTalk = null;
    target.mModuleSnscSendMsgBottomRecordviewStop = null;
    target.mModuleSnscSendMsgBottomRecordview = null;
    target.mRlSendRoot = null;
    target.mTitleLeftBack = null;

    // The view still refers to its listener, and the listener refers to the activity, so without
    // this call the view would keep the activity reachable; nulling the local field alone would
    // not break that chain.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    voiceCancleIvView.setOnClickListener(null);
    voiceCancleIvView = null;
    voiceViewView.setOnClickListener(null);
    voiceViewView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    ivAddFaceView.setOnClickListener(null);
    ivAddFaceView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    ivAddMoreView.setOnClickListener(null);
    ivAddMoreView = null;

    // Cleared last, after all uses of target and the view fields, so that it marks the binding as
    // released.
    this.target = null;
  }
}
