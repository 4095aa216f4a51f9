/*
 * Holds one sticker-pack entry from the sticker store: its id, name, consumption type, cover,
 * description and add status, plus a nested list of StickersList items. Text getters and setters
 * turn null into "", so callers reading text never see null. The list getter does the same with an
 * empty list. Status moves among the three STATUS_ constants, while progress is a separate
 * in-memory counter. @Keep stops code shrinking from removing or renaming the class.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep   //表情商城
public class BigEmojiStoreBean {

    private int id;//表情包Id
    private String name;//表情包名称
    private int type;//表情包消费类型
    private String coverFile;//封面地址
    private String describe;//表情包描述（该表情包的描述）
    /**
     * The field is public as well as reachable through getStatus/setStatus, so it can be changed
     * without the setter. Its expected values are STATUS_NO_ADD, STATUS_YES_ADD and STATUS_ADDING.
     */
    public int status;//表情包 0未添加、1已添加、2添加中
    /**
     * Marked transient, so serialization that honors the modifier leaves it out. It starts at 0 on
     * each new instance and changes only through setProgress.
     */
    private transient int progress = 0;
    private List<StickersList> stickersList;

    public static final int STATUS_NO_ADD = 0;
    public static final int STATUS_YES_ADD = 1;
    public static final int STATUS_ADDING = 2;

    public String getCoverFile() {
        return coverFile == null ? "" : coverFile;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public List<StickersList> getStickersList() {
        // When the field is null, a new empty list is returned on each call and is not stored, so
        // items added to it are lost. Attach a real list with setStickersList.
        return stickersList == null ? new ArrayList<>() : stickersList;
    }

    public int getType() {
        return type;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile == null ? "" : coverFile;
    }

    public void setDescribe(String describe) {
        this.describe = describe == null ? "" : describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStickersList(List<StickersList> stickersList) {
        // Stores the argument as given, null included; getStickersList then masks a null.
        this.stickersList = stickersList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One sticker inside the pack. Its id, size, width and height are kept as strings, and
     * stickersSetId points back to the pack id. Every accessor maps null strings to "".
     */
    public static class StickersList {
        private String id;//所表情Id
        private String name;
        private String width;
        private String fileName;//文件名称
        private String height;
        private int stickersSetId;//表情包Id
        private String size;//文件大小

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getHeight() {
            return height == null ? "" : height;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getSize() {
            return size == null ? "" : size;
        }

        public int getStickersSetId() {
            return stickersSetId;
        }

        public String getWidth() {
            return width == null ? "" : width;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName == null ? "" : fileName;
        }

        public void setHeight(String height) {
            this.height = height == null ? "" : height;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setSize(String size) {
            this.size = size == null ? "" : size;
        }

        public void setStickersSetId(int stickersSetId) {
            this.stickersSetId = stickersSetId;
        }

        public void setWidth(String width) {
            this.width = width == null ? "" : width;
        }
    }
}
