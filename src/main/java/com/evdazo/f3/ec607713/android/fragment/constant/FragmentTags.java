/*
 * String constants naming screens; every value is distinct, so each can key one fragment without
 * colliding with another.
 */
package com.evdazo.f3.ec607713.android.fragment.constant;

public interface FragmentTags {

    //三个页面
    String TAGS_HISTORY = "tags_history";
    String TAGS_SEARCH = "tags_search";
    String TAGS_DOWN = "tags_down";
    //书籍详情界面
    String TAGS_BOOK_DETAIL = "tags_book_detail";
    //播放音乐列表
    String TAGS_PLAY_LIST = "tags_play_list";
    String TAGS_DOWN_CHAPTER_LIST = "tags_down_chapter_list";

    String TAGS_MAIN = "tags_main";

}
