/*
 * Runs keyword searches for books and circles at 50 results per page. The keyword is stored on the
 * callback before each request, so the response handler has it.
 */
package com.evdazo.f3.ec607713.android.utils.manager.httpmanager;

import com.evdazo.f3.ec607713.android.adapter.vpadapter.SearchVpAdapter;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;

public class SearchHM {

	public static void searchBook(SearchVpAdapter.SearchListCallBack callBack, String content, int currentPage, boolean pullDown) {
		callBack.setContent(content);
		// Only the book search carries a pull-down flag; searchCircle sets none.
		callBack.setPullDown(pullDown);

		String url = "https://api.example/bookInfoClient/nl/searchBookInfoMapPage";

		OkHttpUtils.post().url(url)
				.addParams("keyWord", content)
				.addParams("pageNumber", currentPage)
				.addParams("pageSize", 50)
				.build()
				.execute(callBack);

	}

	public static void searchCircle(SearchVpAdapter.SearchCircleCB searchCircleCB, int currentPage, String content) {
		searchCircleCB.setContent(content);

		// Same endpoint as CircleHM.postCircleRecom, with the keyword added as name.
		String url = "https://api.example/circleInfoClient/nl/findCircleInfoPage";
		OkHttpUtils
				.post()
				.url(url)
				.addParams("pageNumber", currentPage)
				.addParams("pageSize", 50)
				.addParams("name",content)
				.build()
				.execute(searchCircleCB);
	}
}
