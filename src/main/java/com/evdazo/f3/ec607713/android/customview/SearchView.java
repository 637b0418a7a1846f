/*
 * A search bar that inflates its own layout into itself, binds the text field and clear icon
 * through ButterKnife, and reports input to one SearchListener. Each text change either shows the
 * clear icon and passes the current text on, or hides the icon and reports empty content. The
 * keyboard's search action hands the raw text to the listener for saving. The clear icon's click,
 * wired by the generated binding, empties the field, and that change itself triggers the
 * empty-content callback.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.search.SearchDH;

/**
 * desc：  搜索view
 */

public class SearchView extends LinearLayout {
    private SearchDH               mSearchDH;
    /**
     * Package-private because the generated SearchView_ViewBinding assigns this and the close icon
     * directly; both stay null until ButterKnife.bind runs.
     */
    EditText                       mSearchViewEt;
    ImageView                      mSearchViewIvClose;
    private View                   mRootView;
    private SearchView.SearchListener l;

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化布局
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        mSearchDH = new SearchDH(context);
        mRootView = inflate(context, R.layout.view_serach, this);
        // Binding must follow inflation, because the views are looked up in the inflated tree, and
        // it must precede the listener setup below, which dereferences mSearchViewEt.
        ButterKnife.bind(this, mRootView);
        //设置文本输入框的监听事件
        mSearchViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, counts as content here and is forwarded
                // untrimmed.
                if (s.length() != 0  ) {
                    mSearchViewIvClose.setVisibility(VISIBLE);

                    if (l != null) {
                        l.getSerchContetn(s.toString());
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the text field does
                    // not change width as the text empties.
                    mSearchViewIvClose.setVisibility(INVISIBLE);
                    if (l != null) {
                        l.nullContent();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mSearchViewEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The text is passed as typed, including surrounding spaces and possibly
                    // empty.
                    String text = mSearchViewEt.getText().toString();
                    if (l != null) {
                        l.saveHistory(text);
                    }
                    return true;
                }
                // Other editor actions such as done or next return false and get the default
                // handling.
                return false;
            }
        });

    }

    /**
     * Invoked by the binding when the close icon is tapped; setting empty text fires onTextChanged
     * with length 0, so the listener receives nullContent.
     */
    public void onClick() {

        //清除内容
        mSearchViewEt.setText("");
    }


    public interface SearchListener{
        void nullContent();
        void saveHistory(String trim);
        void getSerchContetn(String s);
    }


    /**
     * Fills the field, which also fires the text watcher, then puts the cursor at 0 for text up to
     * 10 characters or at 10 for longer text, e.g. 15 characters gives 10. place must not be null.
     */
    public void setString( String  place){
        mSearchViewEt.setText(place);
        int i = 0;
        if(place.length()>10){
            i= 10;
        }
        mSearchViewEt.setSelection(i);
    }
    /**
     * 设置搜索监听
     *
     * @param onSearchListener
     */
    public void setOnSearchListener(SearchView.SearchListener onSearchListener) {
        // Replaces any earlier listener; passing null turns all three callbacks off.
        this.l = onSearchListener;
    }
}
