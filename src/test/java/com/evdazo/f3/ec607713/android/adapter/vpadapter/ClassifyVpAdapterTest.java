/*
 * Checks that the adapter puts an added "all" tab before the topics passed to setDatas, so two
 * topics give three tabs and the title at index i belongs to topic i - 1.
 */
package com.evdazo.f3.ec607713.android.adapter.vpadapter;

import static org.junit.Assert.assertEquals;

import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicModule.DataBean.PageInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassifyVpAdapterTest {

    @Test
    public void tabsStartWithAllAndATopicIsFoundByItsName() {
        List<PageInfoBean> topics = new ArrayList<>();
        for (String name : new String[]{"儿童故事", "国学经典"}) {
            PageInfoBean topic = new PageInfoBean();
            // Topics get ids 1 and 2 from the list size as they are added, apart from the added
            // tab's -1.
            topic.setId(topics.size() + 1);
            topic.setName(name);
            topics.add(topic);
        }
        ClassifyVpAdapter adapter = new ClassifyVpAdapter(RuntimeEnvironment.getApplication());
        adapter.setDatas(topics);
        assertEquals(3, adapter.getCount());
        assertEquals("全部", adapter.getPageTitle(0));
        assertEquals(-1, adapter.getDatas().get(0).getId());
        assertEquals("国学经典", adapter.getPageTitle(2));

        // checkTopic gives the tab index, counting the added tab, so the second topic is at 2; an
        // unknown name gives -1.
        assertEquals(2, adapter.checkTopic("国学经典"));
        assertEquals(-1, adapter.checkTopic("恐龙"));
    }
}
