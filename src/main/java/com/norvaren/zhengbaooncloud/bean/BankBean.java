/*
 * Wraps the list of banks, where each BanklistBean pairs an int id with a name. Only BanklistBean
 * is Serializable, so a single bank can be serialized but the wrapper cannot.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的银行卡 and the banks to choose from
 */
public class BankBean {

    private List<BanklistBean> banklist;

    public List<BanklistBean> getBanklist() {
        return banklist;
    }

    public void setBanklist(List<BanklistBean> banklist) {
        this.banklist = banklist;
    }

    public static class BanklistBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
