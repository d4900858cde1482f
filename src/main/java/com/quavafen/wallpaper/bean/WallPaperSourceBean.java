/*
 * Holds the wallpaper records that Guide4dViewModel parses from its 'wallpapers' JSON object. Each
 * RecordsBean carries an id, a title, a type code, a small image URL, a pay flag and a selected
 * flag. The selected flag can be changed with setSelected after parsing, so one record object
 * carries both loaded data and selection state.
 */
package com.quavafen.wallpaper.bean;

import java.util.List;

/**
 * 壁纸列表数据
 */
public class WallPaperSourceBean {
    /**
     * This is null until set, for example when the JSON has no records. Guide4dViewModel turns
     * that case into an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * It is static so that fastjson can create it without an instance of the enclosing class.
     */
    public static class RecordsBean {
        private long id;
        private String title;
        private int type;
        private String sourceUrlSmall;
        private boolean payEnable;
        /**
         * This starts false unless the JSON sets it.
         */
        private boolean selected;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public boolean isPayEnable() {
            return payEnable;
        }

        public void setPayEnable(boolean payEnable) {
            this.payEnable = payEnable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
