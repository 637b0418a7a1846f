/*
 * Declares view callbacks for composing a topic post: showing or hiding an attached voice clip and
 * a product, voice state updates, talk view visibility, selection state and recording view
 * control.
 */
package com.evdazo.f3.ec607713.android.viewinterface;

import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;

public interface TopicSendI {
    void changeVoiceViewState(String path, VoiceInfoModule voiceInfoModule, boolean isShow);

    void updateVoiceState(int voiceState, String illustration);

    void setViewTalkVisibility(int visibility);

    void showProduct(String productID, String productName, String productPicPath, boolean isShow);

    void selectStateChange(int SelectState);

    void openRecordView();

    void setRecordScrollState(boolean isScroll);
}
