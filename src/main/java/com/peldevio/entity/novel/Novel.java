/*
 * A cloud file or folder entry parsed from server JSON, which also serves as a list row. itemType
 * tells real entries from ad placeholders through getItemType. parentId and fileType decide level
 * and folder status. Equality depends only on id.
 */
package com.peldevio.entity.novel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.annotation.JSONField;

import app.file.StoragePaths;

public class Novel implements MultiItemEntity {

    /**
     * itemType and isChecked carry no JSON key name. itemType starts at 0, which matches
     * Type.NOVEL.
     */
    public int itemType;
    public boolean isChecked;

    @JSONField(name = "id")
    public long id;

    @JSONField(name = "parent_id")
    public long parentId;

    @JSONField(name = "report")
    public int report;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "file_type")
    public int fileType;

    @JSONField(name = "suffix")
    public String suffix = "txt";

    @JSONField(name = "cover")
    public String cover;

    @JSONField(name = "language")
    public String language;

    @JSONField(name = "upload_time")
    public long uploadTime;

    @JSONField(name = "like_count")
    public int likeCount;

    @JSONField(name = "file_count")
    public int fileCount;

    @JSONField(name = "uploader")
    public NovelUploader uploader;

    @JSONField(name = "track")
    public JSONObject track;

    @JSONField(name = "download_url")
    public String downloadUrl;

    @JSONField(name = "size")
    public long size;

    @JSONField(name = "like_status")
    public int likeStatus;

    @JSONField(name = "download_deadline")
    public long limitTime;

    /**
     * Creates a placeholder row for an ad. All other fields keep their defaults, so id is 0. Under
     * equals, every ad item therefore equals every other ad item and any entry with id 0.
     */
    public static Novel newAdItem() {
        Novel novel = new Novel();
        novel.itemType = Type.ADS;
        return novel;
    }

    /**
     * A parentId of 0 marks an entry at the top level.
     */
    public boolean isFirstLevel() {
        return parentId == 0;
    }

    public boolean isFolder() {
        return fileType == CloudFileType.DIR;
    }

    /**
     * This method does not check isFirstLevel. It simply joins the app directory with
     * getNovelFileName.
     */
    public String getLocalStoragePathIfFirstLevel() {
        return StoragePaths.getAppDir() + File.separator + getNovelFileName();
    }

    /**
     * Returns false whatever the item's state is.
     */
    public boolean isAdFill() {
        return false;
    }

    public boolean isAd() {
        return itemType == Type.ADS;
    }

    /**
     * Gives an empty string when there is no track, so callers never receive null.
     */
    public String getTrackStr() {
        return track == null ? "" : track.toJSONString();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUploaderName() {
        return uploader == null ? "" : uploader.name;
    }

    /**
     * For example, name "a" with the default suffix "txt" gives "a.txt", and an empty or null
     * suffix gives just "a".
     */
    public String getNovelFileName() {
        return TextUtils.isEmpty(suffix) ? name : (name + "." + suffix);
    }

    /**
     * limitTime is in seconds and is turned into milliseconds. The entry counts as a violation
     * only while report is 1 and the deadline is still in the future. For example, limitTime =
     * 2000 stays in violation until the clock passes 2,000,000 ms.
     */
    public boolean isViolation() {
        return report == 1 && limitTime * 1000 > System.currentTimeMillis();
    }

    /**
     * Two entries are equal when their ids match. Name, type and all other fields are ignored.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Novel)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        Novel novel = (Novel) obj;
        return id == novel.id;
    }

    public boolean isLiked() {
        return likeStatus == LikeStatus.LIKE;
    }

    public @interface Type {
        int NOVEL = 0;
        int ADS = 101;
    }

    public @interface LikeStatus {
        int DEF = 0;
        int LIKE = 1;
        int DISLIKE = 2;
    }

    public @interface CloudFileType {
        int DEF = 0;

        int FILE = 1;

        int DIR = 2;
    }
}
