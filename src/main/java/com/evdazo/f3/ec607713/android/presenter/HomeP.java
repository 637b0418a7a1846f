/*
 * Stores home-screen data in Realm and reshapes it for display. Each save method follows the same
 * pattern: it opens a Realm from RelamManager, begins a transaction, deletes every stored object
 * of the target class when asked to, inserts the new items and commits. Any exception cancels the
 * transaction, which also undoes the delete, and the Realm is closed in finally. parseHomeList and
 * showHomeList copy the same eight fields between RealmHomeLoveBean and RealmBookListBean.
 * splitHomeLoveList cuts a list into pages of three.
 */
package com.evdazo.f3.ec607713.android.presenter;

import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.HomeCategoryDataBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmBookListBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeAdsBean;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class HomeP {

    public HomeP() {
    }

    /**
     * function：将广告数据存入数据库
     */
    public void saveHomeAds(List<RealmHomeAdsBean> ads) {
        Realm relam = null;
        try {
            relam = RelamManager.createDefaultRelam();
            // If RelamManager returns no Realm, nothing is written and the method returns without
            // error.
            if (null != relam) {
                relam.beginTransaction();
                // Ads are always replaced as a whole. Each one is copied into a new bean, so only
                // these five fields are stored.
                relam.delete(RealmHomeAdsBean.class);
                for (RealmHomeAdsBean ad : ads) {
                    RealmHomeAdsBean adsBean = new RealmHomeAdsBean();
                    adsBean.setExplains(ad.getExplains());
                    adsBean.setId(ad.getId());
                    adsBean.setLinkUrl(ad.getLinkUrl());
                    adsBean.setOrderNo(ad.getOrderNo());
                    adsBean.setUrl(ad.getUrl());
                    relam.insert(adsBean);
                }
                relam.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (relam != null) {
                relam.cancelTransaction();
            }
        } finally {
            if (relam != null) {
                relam.close();
            }
        }
    }

    /**
     * function：更新数据库中精品推荐的内容
     */
    public void saveHomeLove(List<RealmHomeLoveBean> loves, boolean isFirstLoad) {
        Realm relam = null;
        try {
            relam = RelamManager.createDefaultRelam();
            if (null != relam) {
                relam.beginTransaction();
                // True replaces the stored list and false appends to what is already there. Null
                // entries are skipped in this loop and in the other insert loops.
                if (isFirstLoad) {
                    relam.delete(RealmHomeLoveBean.class);
                }
                for (RealmHomeLoveBean love : loves) {
                    if (love != null)
                        relam.insert(love);
                }
                relam.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (relam != null) {
                relam.cancelTransaction();
            }
        } finally {
            if (relam != null) {
                relam.close();
            }
        }
    }

    /**
     * function：更新分类列表
     */
    public void saveHomeCategoryList(List<HomeCategoryDataBean> datas) {
        Realm relam = null;
        try {
            relam = RelamManager.createDefaultRelam();
            if (null != relam) {
                relam.beginTransaction();
                relam.delete(HomeCategoryDataBean.class);
                for (HomeCategoryDataBean data : datas) {
                    if (data != null)
                        relam.insert(data);
                }
                relam.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (relam != null) {
                relam.cancelTransaction();
            }
        } finally {
            if (relam != null) {
                relam.close();
            }
        }
    }

    /**
     * function：保存更多之精品推荐列表进数据库
     */
    public void saveMoreBookList(List<RealmHomeLoveBean> datas, boolean isFirstLoad) {
        // The conversion runs before the Realm opens and outside the try. An exception from it,
        // such as one caused by a null entry, reaches the caller and nothing is deleted.
        List<RealmBookListBean> bookDatas = parseHomeList(datas);
        Realm relam = null;
        try {
            relam = RelamManager.createDefaultRelam();
            if (null != relam) {
                relam.beginTransaction();
                if (isFirstLoad) {
                    relam.delete(RealmBookListBean.class);
                }
                for (RealmBookListBean data : bookDatas) {
                    if (data != null)
                        relam.insert(data);
                }
                relam.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (relam != null) {
                relam.cancelTransaction();
            }
        } finally {
            if (relam != null) {
                relam.close();
            }
        }
    }

    /**
     * function：解析首页精品推荐，准备存数据库
     */
    public List<RealmBookListBean> parseHomeList(List<RealmHomeLoveBean> datas) {
        List<RealmBookListBean> beans = new ArrayList<>();
        for (RealmHomeLoveBean data : datas) {
            RealmBookListBean bean = new RealmBookListBean();
            bean.setUuid(data.getUuid());
            bean.setPopularCount(data.getPopularCount());
            bean.setPlayCount(data.getPlayCount());
            bean.setName(data.getName());
            bean.setCreateDt(data.getCreateDt());
            bean.setDownloadCount(data.getDownloadCount());
            bean.setId(data.getId());
            bean.setUrl(data.getUrl());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Reverses parseHomeList, building new RealmHomeLoveBean objects from the same eight fields.
     */
    public List<RealmHomeLoveBean> showHomeList(List<RealmBookListBean> datas) {
        List<RealmHomeLoveBean> beans = new ArrayList<>();
        for (RealmBookListBean data : datas) {
            RealmHomeLoveBean bean = new RealmHomeLoveBean();
            bean.setUuid(data.getUuid());
            bean.setPopularCount(data.getPopularCount());
            bean.setPlayCount(data.getPlayCount());
            bean.setName(data.getName());
            bean.setCreateDt(data.getCreateDt());
            bean.setDownloadCount(data.getDownloadCount());
            bean.setId(data.getId());
            bean.setUrl(data.getUrl());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * function：每个ViewPager页面的列表数据
     */
    public List<RealmHomeLoveBean> splitHomeLoveList(List<RealmHomeLoveBean> items, int position) {
        List<RealmHomeLoveBean> beans = new ArrayList<>();
        if (!StringUtils.isListEmpty(items)) {
            // Page position p covers indices 3p to 3p+2. For example, seven items at position 2
            // give item 6 followed by two nulls. A non-empty list always yields three entries,
            // padded with null. When StringUtils.isListEmpty reports the list empty, the result is
            // empty.
            int index = position * 3;
            beans.add(getHomeLoveItemList(items, index));
            beans.add(getHomeLoveItemList(items, index + 1));
            beans.add(getHomeLoveItemList(items, index + 2));
        }
        return beans;
    }

    /**
     * function：获取实体为空、也有可能无值
     */
    public RealmHomeLoveBean getHomeLoveItemList(List<RealmHomeLoveBean> items, int index) {
        // An index at or past the size gives null instead of throwing, which is how pages are
        // padded.
        if (items.size() > index) {
            return items.get(index);
        }
        return null;
    }
}
