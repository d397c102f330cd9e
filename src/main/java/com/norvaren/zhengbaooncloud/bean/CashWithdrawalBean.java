/*
 * Holds one saved withdrawal account: record and owner ids, payout method, account name, real
 * name, bank id and address, a creation time and a deletion flag. It implements Serializable so
 * the whole object can be written through Java serialization.
 */
package com.norvaren.zhengbaooncloud.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that id, and copies serialized before the change no longer read back.
 */
public class CashWithdrawalBean implements Serializable {

    /**
     * id : 2		记录ID
     * user_id : 2	用户ID
     * type : bank	提现方式：alipay：支付宝，wechat：微信，bank：银行
     * pay_num : 小明	提现支付账号名
     * truename : 小明	提现支付真实姓名
     * bank_id : 1	银行ID
     * bank_add : 小明	开户地址
     * addtime : 1493982154	开户日期
     * is_del : 1	是否删除1：否，-1：是
     */

    private int id;
    private int user_id;
    /**
     * Compared as text against the method keys the doc lists (alipay, wechat, bank); any other
     * value matches none of them.
     */
    private String type;
    private String pay_num;
    private String truename;
    private int bank_id;
    private String bank_add;
    /**
     * Held as an int; the sample 1493982154 fits below Integer.MAX_VALUE, which is 2147483647.
     */
    private int addtime;
    /**
     * Per the doc, 1 means kept and -1 means deleted; an unset field reads 0, which is neither.
     */
    private int is_del;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPay_num() {
        return pay_num;
    }

    public void setPay_num(String pay_num) {
        this.pay_num = pay_num;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_add() {
        return bank_add;
    }

    public void setBank_add(String bank_add) {
        this.bank_add = bank_add;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }
}
