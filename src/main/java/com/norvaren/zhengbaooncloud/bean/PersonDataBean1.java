/*
 * Holds a user profile as flat fields: ids and account data, contact and WeChat identifiers, level
 * and member data, login times and addresses, social counts, notice counters, coupon counts and
 * four order numbers. Every field has a plain getter and setter with no check or conversion. The
 * types are mixed: some counts and money are Strings and others are ints, and status is a String
 * even though its documented codes are digits. Every int reads 0 and every String reads null until
 * set.
 */
package com.norvaren.zhengbaooncloud.bean;

public class PersonDataBean1 {

    /**
     * id : 64
     * username : 账号  手机号用于登陆用的
     * id_card : 链 接 地址
     * phone
     * sex : 1	性别：1:男,0:女
     * birthday : 出生日期
     * wechat_open_id
     * wechat_union_id
     * nickname : 昵称
     * avatar_url :
     * price : 等级名称：0:没有等级名称
     * position : 等级描述：比如 【100,500】
     * referees_id : 0	推荐人ID
     * seller_id : 0	归属人ID
     * market_id : 0	商城ID
     * distribution_switch : 0	是否开启分销0.未开启,1:已经开启
     * pool :
     * icon : 等级图标
     * label : 	等级标签：比如vip
     * price_count : 3000.00	会员年总消费
     * status : 1	账号状态,1锁定中,正常,2封号中意思账号被封禁
     * joinip : 0.0.0.0	IP
     * addtime : 添加时间
     * loginip : 0.0.0.0	登陆IP
     * logintime : 登陆时间
     * prevtime : 上次登陆时间
     * score : 0	用户积分
     * the_name : 真实姓名
     * note_price : 提示
     * service : 客服
     * fans_num : 粉丝数
     * follow_num : 关注数
     * push_count : 推送总数
     * level_name : 普通用户	用户等级名称
     * found_like : 2	点赞消息
     * found_collect : 2	收藏消息
     * found_comment_like : 2  通知消息
     * porert : 0.00 保证金
     * porert_money : 提示
     * is_work : 0  是否认证
     * coupons_num : 15 优惠券数量
     * level_end_time_date :  普通用户 2099-01-01
     * store_end_time_date :
     * user_level_text :  普通用户到期时间为2099-01-01
     * level_id : 1
     * max_level : 4
     * order1
     * order2
     * order3
     * order4
     * couponsred_num : 优惠券数量
     */
    private String couponsred_num;
    private String pool;
    private String icon;
    /**
     * The sample starts with a space and a level name before the date, so it is display text, not
     * a date to parse directly.
     */
    private String level_end_time_date;
    private String store_end_time_date;
    /**
     * A whole sentence for display that holds the level name and the expiry date together.
     */
    private String user_level_text;
    /**
     * The sample pairs level_id 1 with max_level 4. The setters accept any ints and never tie the
     * two together.
     */
    private int level_id;
    private int max_level;
    private String level_name;
    private int id;
    /**
     * Per the doc this is the login phone number, kept separate from the phone field.
     */
    private String username;
    private String id_card;
    private String phone;
    /**
     * Per the doc, 1 is male and 0 female. An unset field also reads 0, so a missing value shows
     * as female.
     */
    private int sex;
    /**
     * An int even though the doc calls it a birth date, so any date text must be converted before
     * setBirthday.
     */
    private int birthday;
    private String wechat_open_id;
    private String wechat_union_id;
    private String nickname;
    private String avatar_url;
    /**
     * Level name as text. Per the doc "0" means no name; that is the String "0", so compare it
     * with equals, not ==.
     */
    private String price;
    /**
     * The member kind as text, which MineFragment and WebViewActivity parse into "vip" (1 member,
     * 2 merchant, 3 market); the doc's sample 【100,500】 is not such a value.
     */
    private String position;
    /**
     * referees_id, seller_id and market_id are 0 in the sample, and 0 is also their unset value.
     */
    private int referees_id;
    private int seller_id;
    private int market_id;
    /**
     * Per the doc, 0 is off and 1 is on; an unset field reads 0, which is off.
     */
    private int distribution_switch;
    private String label;
    /**
     * Money as text such as "3000.00"; parse it with BigDecimal to keep the value exact.
     */
    private String price_count;
    /**
     * A String even though the documented codes are 1 and 2, so checks compare text, as in
     * "1".equals(getStatus()). Comparing it with an int does not compile.
     */
    private String status;
    private String joinip;
    /**
     * addtime, logintime and prevtime are ints, so values past 2147483647 do not fit.
     */
    private int addtime;
    private String loginip;
    private int logintime;
    private int prevtime;
    private int score;
    private String the_name;
    private String note_price;
    private String service;
    /**
     * fans_num and follow_num are ints while push_count is a String, so the three counts need
     * different handling.
     */
    private int fans_num;
    private int follow_num;
    private int found_like;
    private int found_collect;
    private int found_comment_like;

    /**
     * Money as text, sampled "0.00"; porert_money next to it is documented only as a hint.
     */
    private String porert;
    private String porert_money;
    /**
     * Sampled as 0, which is also the unset value, so 0 cannot mark absent data.
     */
    private int is_work;
    /**
     * An int sampled as 15, while couponsred_num is documented the same way but is a String. The
     * two are not interchangeable.
     */
    private int coupons_num;
    private String push_count;
    // order2 店主使用 order1用户使用
    private int order1;
    private int order2;
    private int order3;
    private int order4;

    /**
     * Has no entry in the doc block above and is held as text.
     */
    private String f_distribution; // 分销金额


    /**
     * Returns text, unlike getCoupons_num, which returns an int.
     */
    public String getCouponsred_num() {
        return couponsred_num;
    }

    public void setCouponsred_num(String couponsred_num) {
        this.couponsred_num = couponsred_num;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLevel_end_time_date() {
        return level_end_time_date;
    }

    public void setLevel_end_time_date(String level_end_time_date) {
        this.level_end_time_date = level_end_time_date;
    }

    public String getStore_end_time_date() {
        return store_end_time_date;
    }

    public void setStore_end_time_date(String store_end_time_date) {
        this.store_end_time_date = store_end_time_date;
    }

    public String getUser_level_text() {
        return user_level_text;
    }

    public void setUser_level_text(String user_level_text) {
        this.user_level_text = user_level_text;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getMax_level() {
        return max_level;
    }

    public void setMax_level(int max_level) {
        this.max_level = max_level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the raw int with no date conversion.
     */
    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getWechat_open_id() {
        return wechat_open_id;
    }

    public void setWechat_open_id(String wechat_open_id) {
        this.wechat_open_id = wechat_open_id;
    }

    public String getWechat_union_id() {
        return wechat_union_id;
    }

    public void setWechat_union_id(String wechat_union_id) {
        this.wechat_union_id = wechat_union_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * Returns null when unset, so "0".equals(getPrice()) is the form that does not throw.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getReferees_id() {
        return referees_id;
    }

    public void setReferees_id(int referees_id) {
        this.referees_id = referees_id;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public int getDistribution_switch() {
        return distribution_switch;
    }

    public void setDistribution_switch(int distribution_switch) {
        this.distribution_switch = distribution_switch;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice_count() {
        return price_count;
    }

    public void setPrice_count(String price_count) {
        this.price_count = price_count;
    }

    /**
     * Returns the raw text, or null when unset, so keep the literal on the left of equals.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJoinip() {
        return joinip;
    }

    public void setJoinip(String joinip) {
        this.joinip = joinip;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getLoginip() {
        return loginip;
    }

    public void setLoginip(String loginip) {
        this.loginip = loginip;
    }

    public int getLogintime() {
        return logintime;
    }

    public void setLogintime(int logintime) {
        this.logintime = logintime;
    }

    public int getPrevtime() {
        return prevtime;
    }

    public void setPrevtime(int prevtime) {
        this.prevtime = prevtime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getThe_name() {
        return the_name;
    }

    public void setThe_name(String the_name) {
        this.the_name = the_name;
    }

    public String getNote_price() {
        return note_price;
    }

    public void setNote_price(String note_price) {
        this.note_price = note_price;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFound_like() {
        return found_like;
    }

    public void setFound_like(int found_like) {
        this.found_like = found_like;
    }

    public int getFound_collect() {
        return found_collect;
    }

    public void setFound_collect(int found_collect) {
        this.found_collect = found_collect;
    }

    public int getFound_comment_like() {
        return found_comment_like;
    }

    public void setFound_comment_like(int found_comment_like) {
        this.found_comment_like = found_comment_like;
    }

    /**
     * Returns text such as "0.00". new BigDecimal(getPorert()) gives an exact value and throws on
     * null.
     */
    public String getPorert() {
        return porert;
    }

    public void setPorert(String porert) {
        this.porert = porert;
    }

    public String getF_distribution() {
        return f_distribution;
    }

    public void setF_distribution(String f_distribution) {
        this.f_distribution = f_distribution;
    }

    public String getPorert_money() {
        return porert_money;
    }

    public void setPorert_money(String porert_money) {
        this.porert_money = porert_money;
    }

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public int getCoupons_num() {
        return coupons_num;
    }

    public void setCoupons_num(int coupons_num) {
        this.coupons_num = coupons_num;
    }

    public int getOrder1() {
        return order1;
    }

    public void setOrder1(int order1) {
        this.order1 = order1;
    }

    public int getOrder2() {
        return order2;
    }

    public void setOrder2(int order2) {
        this.order2 = order2;
    }

    public int getOrder3() {
        return order3;
    }

    public void setOrder3(int order3) {
        this.order3 = order3;
    }

    public int getOrder4() {
        return order4;
    }

    public void setOrder4(int order4) {
        this.order4 = order4;
    }

    /**
     * Returns text, while the fans and follow getters return ints.
     */
    public String getPush_count() {
        return push_count;
    }

    public void setPush_count(String push_count) {
        this.push_count = push_count;
    }
}
