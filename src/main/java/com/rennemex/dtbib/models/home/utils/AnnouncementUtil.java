/*
 * Decides whether received notices should be shown by comparing their ids with a copy kept in
 * SharedPreferences as JSON, and saves the received model whenever it finds a new id.
 * filterAnnouncement narrows a model to the notices meant for the home page. A single instance is
 * created lazily, and init must supply the preferences before anything that loads or saves is
 * called.
 */
package com.rennemex.dtbib.models.home.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeContentModel;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeModel;

import java.util.ArrayList;

/**
 * 1、检查是否有需要展示的公告 没有则返回false
 * 2、保存为模型
 */
public class AnnouncementUtil {
    private static AnnouncementUtil announcementUtil;
    private SharedPreferences announcementSp;
    /**
     * 公告缓存文件的SP名称
     */
    public String announcementName = "announcementName";
    /**
     * 公告缓存keys
     */
    private String announcementKey = "announcementKey";


    /**
     * 返回工具类的实例，单例模式
     */
    public static AnnouncementUtil getInstance() {
        if (announcementUtil == null) {
            announcementUtil = new AnnouncementUtil();
        }
        return announcementUtil;
    }

    private AnnouncementUtil() {
    }

    /**
     * Precondition for showAnnouncemen, loadAnnouncementData and the private save method, which
     * read or write these preferences.
     */
    public void init(SharedPreferences preferences) {
        this.announcementSp = preferences;
    }

    /**
     * 是否展示公告
     * false 不需要展示 true 需要展示
     */
    public boolean showAnnouncemen(RespNoticeModel model) {
        RespNoticeModel baseModel = loadAnnouncementData();
        boolean isUpdate = false;
        //对比更新
        for (int i = 0; i < model.getContent().size(); i++) {
            RespNoticeContentModel recikedModel = model.getContent().get(i);
            // A cache with no notices counts as nothing shown yet, so every received notice flags
            // an update.
            if (baseModel.getContent() == null || baseModel.getContent().size() == 0) {
                //视为没有展示公告
                saveAnnouncement(model);
                isUpdate = true;
                continue;
            }
            boolean found = false;
            for (int j = 0; j < baseModel.getContent().size(); j++) {
                RespNoticeContentModel baseContent = baseModel.getContent().get(j);
                // An update is flagged only when no cached notice has the same id as this
                // received one. For example, cached ids 1 and 2 with received id 1 flag no update.
                if (recikedModel.getId() == baseContent.getId()) {
                    found = true;
                    break;
                }
            }
            // Only new received ids matter. Cached notices missing from the received model never
            // flag an update. Received id 3 against cached id 1 flags one, and the cache becomes
            // the received model.
            if (!found) {
                isUpdate = true;
            }
        }

        //有更新 保存到本地 以便保存关闭状态
        if (isUpdate) {
            // The whole received model replaces the cache, so cached notices absent from it are
            // dropped.
            saveAnnouncement(model);
        }
        return isUpdate;
    }

    /**
     * 过滤公告展示其他不进行展示
     */
    public RespNoticeModel filterAnnouncement(RespNoticeModel model) {
        // Builds a new list in the original order and leaves the input model unchanged. A notice
        // passes if either its level or its type matches.
        RespNoticeModel showModel = new RespNoticeModel();
        showModel.setContent(new ArrayList<RespNoticeContentModel>());
        for (int i = 0; i < model.getContent().size(); i++) {
            RespNoticeContentModel info = model.getContent().get(i);
            if ("IMPORTANT".equals(info.getLevel()) || "ANNOUNCEMENT".equals(info.getType())) {
                //重要情报或者公告在首页展示
                showModel.getContent().add(info);
            }
        }
        return showModel;
    }

    /**
     * 保存公告数据到local 已数据form保存
     */
    private void saveAnnouncement(RespNoticeModel content) {
        // The old value is removed first, so if serialization yields an empty string the key stays
        // empty and loading returns a fresh model.
        announcementSp.edit().remove(announcementKey).apply();
        if (!TextUtils.isEmpty(ModelParser.toJson(content))) {
            announcementSp.edit().putString(announcementKey, ModelParser.toJson(content)).apply();
        }
    }

    /**
     * 获取缓存数据
     */
    public RespNoticeModel loadAnnouncementData() {
        String temp = announcementSp.getString(announcementKey, "");
        if (!TextUtils.isEmpty(temp))
            return ModelParser.toModel(temp, RespNoticeModel.class);
        // The model returned here may have null content, and showAnnouncemen checks for that.
        return new RespNoticeModel();
    }
}
