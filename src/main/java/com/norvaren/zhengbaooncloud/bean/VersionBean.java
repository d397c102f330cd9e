/*
 * Carries a reply code and a DataBean whose version, path and update flag are all Strings, with
 * plain accessors and no checks.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * 版本更新, read as a whole (code, data)
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * version is a String, so comparing it with the installed version as text can mislead:
         * "1.10" sorts before "1.9" as a String.
         */
        private String version;
        private String path;

        // "1" = forced update
        private String update_switch;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUpdate_switch() {
            return update_switch;
        }

        public void setUpdate_switch(String update_switch) {
            this.update_switch = update_switch;
        }
    }
}
