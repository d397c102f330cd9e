/*
 * Declares the Retrofit service interface that maps the app's client-side calls onto the server's
 * HTTP endpoints. Most methods are form-encoded POSTs that take one string map through @FieldMap,
 * and Retrofit sends each entry as a URL-encoded form field. A few methods are parameterless GETs.
 * Methods returning Call<BaseJson<T>> let the configured converter decode the body into the typed
 * envelope. Methods returning Call<ResponseBody> hand the raw body to the caller to parse.
 * Relative paths are appended to the base URL's path, while paths starting with "/" resolve from
 * the host root, and the two @Url methods replace the path with the string passed in.
 */
package com.norvaren.zhengbaooncloud.httpconfig;

import com.norvaren.zhengbaooncloud.bean.AdImageBean;
import com.norvaren.zhengbaooncloud.bean.AddressListBean;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessBean;
import com.norvaren.zhengbaooncloud.bean.ApplyBusinessDataBean;
import com.norvaren.zhengbaooncloud.bean.BalanceBean;
import com.norvaren.zhengbaooncloud.bean.BankBean;
import com.norvaren.zhengbaooncloud.bean.BaseJson;
import com.norvaren.zhengbaooncloud.bean.BigBrandBuyBean;
import com.norvaren.zhengbaooncloud.bean.BrandDetailsBean;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterBean;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterData;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterOrderBean;
import com.norvaren.zhengbaooncloud.bean.BusinessTeamBean;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean;
import com.norvaren.zhengbaooncloud.bean.BuyVipBean1;
import com.norvaren.zhengbaooncloud.bean.CashListBean;
import com.norvaren.zhengbaooncloud.bean.CashWithdrawalBean;
import com.norvaren.zhengbaooncloud.bean.ClassifyBean;
import com.norvaren.zhengbaooncloud.bean.CustomServiceBean;
import com.norvaren.zhengbaooncloud.bean.DistributionGoodsBean;
import com.norvaren.zhengbaooncloud.bean.FindDetailsEvaluateListBean;
import com.norvaren.zhengbaooncloud.bean.FindEvaluateReplyBean;
import com.norvaren.zhengbaooncloud.bean.FollowBean;
import com.norvaren.zhengbaooncloud.bean.GoodsAttrBean;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsBean;
import com.norvaren.zhengbaooncloud.bean.GoodsDetailsCouponBean;
import com.norvaren.zhengbaooncloud.bean.GoodsEvaluateListBean;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.bean.GoodsServiceListBean;
import com.norvaren.zhengbaooncloud.bean.HomeActivityRecommendListBean;
import com.norvaren.zhengbaooncloud.bean.HomeClassifyDataBean;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendGoodsBean;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendListBean;
import com.norvaren.zhengbaooncloud.bean.HotSearchBean;
import com.norvaren.zhengbaooncloud.bean.ImageBean;
import com.norvaren.zhengbaooncloud.bean.LoginBean;
import com.norvaren.zhengbaooncloud.bean.MarketCenterBean;
import com.norvaren.zhengbaooncloud.bean.MyAssetsBean;
import com.norvaren.zhengbaooncloud.bean.MyCollectionBean;
import com.norvaren.zhengbaooncloud.bean.MyConcernedBrandsBean;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;
import com.norvaren.zhengbaooncloud.bean.MyEvaluateBean;
import com.norvaren.zhengbaooncloud.bean.MyFansBean;
import com.norvaren.zhengbaooncloud.bean.MyFollowBean;
import com.norvaren.zhengbaooncloud.bean.MyPointsBean;
import com.norvaren.zhengbaooncloud.bean.MyPraiseAndCollectionBean;
import com.norvaren.zhengbaooncloud.bean.MyTeamBean;
import com.norvaren.zhengbaooncloud.bean.MyTeamMemberDetailBean;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicBean;
import com.norvaren.zhengbaooncloud.bean.NearbyDynamicDetailsBean;
import com.norvaren.zhengbaooncloud.bean.NotificationMessageBean;
import com.norvaren.zhengbaooncloud.bean.OrderDetailsBean;
import com.norvaren.zhengbaooncloud.bean.OrderListBean;
import com.norvaren.zhengbaooncloud.bean.PersonDataBean1;
import com.norvaren.zhengbaooncloud.bean.PersonalHomePageBean;
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.norvaren.zhengbaooncloud.bean.QRBean;
import com.norvaren.zhengbaooncloud.bean.QiNiuTokenBean;
import com.norvaren.zhengbaooncloud.bean.QualityActivityBean;
import com.norvaren.zhengbaooncloud.bean.RedPackageListBean;
import com.norvaren.zhengbaooncloud.bean.RefundAdressBean;
import com.norvaren.zhengbaooncloud.bean.RefundBean;
import com.norvaren.zhengbaooncloud.bean.ShopCartBean;
import com.norvaren.zhengbaooncloud.bean.SubmitOrderBean;
import com.norvaren.zhengbaooncloud.bean.TejiaGoodsBean;
import com.norvaren.zhengbaooncloud.bean.ThemeClassifyBean;
import com.norvaren.zhengbaooncloud.bean.ThemeClassifyOneBean;
import com.norvaren.zhengbaooncloud.bean.TopicSearchBean;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyGoodsDetailsBean;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyListBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DataService {

    //上传图片
    @FormUrlEncoded
    @POST("api/demo/base64img")
    Call<BaseJson<ImageBean>> uploadImage(@FieldMap Map<String, String> params);

    //版本更新
    @FormUrlEncoded
    @POST("api/cif/getConfig")
    Call<ResponseBody> versionUpdate(@FieldMap Map<String, String> params);

    //获取token
    @GET("api/token/getToken")
    Call<ResponseBody> getToken();

    //绑定手机号
    @FormUrlEncoded
    @POST("api/login/bindPhone")
    Call<ResponseBody> bindMobile(@FieldMap Map<String, String> params);

    //分类品牌
    @FormUrlEncoded
    @POST("api/index/brand")
    Call<ResponseBody> ClassifyBrandsData(@FieldMap Map<String, String> params);

    /**
     * Decodes the data field as a list of HomeRecommendListBean, the same element type used by
     * RecommendData and qualityGoodsList. Changing that bean's fields therefore changes how all
     * three responses are parsed. If the server returns data in a shape the converter cannot map
     * to a list, the call fails at decode time and does not return an empty list.
     */
    @FormUrlEncoded
    @POST("api/cate/indexInfo")
    Call<BaseJson<List<HomeRecommendListBean>>> ClassifySearch(@FieldMap Map<String, String> params);

    //热门搜索
    @FormUrlEncoded
    @POST("api/index/hotSearch")
    Call<BaseJson<List<HotSearchBean>>> GetHotSearch(@FieldMap Map<String, String> params);

    /**
     * Unlike ClassifyBrandsData, which posts to api/index/brand, this method targets
     * api/cate/getBrand. It returns the undecoded ResponseBody, so the caller reads and parses the
     * payload itself. An OkHttp ResponseBody streams from the connection, can be consumed only
     * once and should be closed after reading.
     */
    @FormUrlEncoded
    @POST("api/cate/getBrand")
    Call<ResponseBody> ClassifyBrandsData1(@FieldMap Map<String, String> params);

    //更新主题标签
    @FormUrlEncoded
    @POST("api/index/save_lable")
    Call<BaseJson> PreservationthemeLable(@FieldMap Map<String, String> params);


    //图片广告
    @FormUrlEncoded
    @POST("api/login/adv")
    Call<BaseJson<AdImageBean>> adImage(@FieldMap Map<String, String> params);

    //版本更新
    @FormUrlEncoded
    @POST("api/user/setting_version")
    Call<ResponseBody> versionupdate(@FieldMap Map<String, String> params);

    //头条
    @FormUrlEncoded
    @POST("api/index/activeList")
    Call<BaseJson<List<HomeActivityRecommendListBean>>> HomeActivity(@FieldMap Map<String, String> params);

    //分类
    @FormUrlEncoded
    @POST("api/index/indexCate")
    Call<ResponseBody> HomeClassifyLableData(@FieldMap Map<String, String> params);

    //分类更多data
    @FormUrlEncoded
    @POST("api/index/indexCateLoad")
    Call<BaseJson<List<HomeClassifyDataBean.GoodsBean>>> HomeClassifyLableMoreData(@FieldMap Map<String, String> params);

    //分类
    @FormUrlEncoded
    @POST("api/index/category")
    Call<BaseJson<List<ClassifyBean>>> ClassifyData(@FieldMap Map<String, String> params);

    //分类
    @FormUrlEncoded
    @POST("api/index/category")
    Call<ResponseBody> ClassifyData1(@FieldMap Map<String, String> params);

    //主题列表分类
    @FormUrlEncoded
    @POST("api/index/select_lable")
    Call<BaseJson<List<ThemeClassifyBean>>> themeLable(@FieldMap Map<String, String> params);

    //主题列表分类1
    @FormUrlEncoded
    @POST("api/index/select_lable")
    Call<BaseJson<List<ThemeClassifyOneBean>>> themeLableOne(@FieldMap Map<String, String> params);


    //微信授权登录
    @FormUrlEncoded
    @POST("api/login/wxCheck")
    Call<ResponseBody> WxCheck(@FieldMap Map<String, String> params);


    /**
     * 首页
     */
    //首页
    @FormUrlEncoded
    @POST("api/index/index")
    Call<BaseJson<HomeDataBean>> HomeData(@FieldMap Map<String, String> params);

    //首页
    @FormUrlEncoded
    @POST("api/index/index")
    Call<ResponseBody> HomeData1(@FieldMap Map<String, String> params);

    //首页更多data
    @FormUrlEncoded
    @POST("api/index/indexLoad")
    Call<BaseJson<List<HomeDataBean.GoodsBean>>> HomeMoreData(@FieldMap Map<String, String> params);

    //猜你喜欢
    @FormUrlEncoded
    @POST("/api/index/top")
    Call<BaseJson<List<HomeRecommendGoodsBean>>> homeRecommendGoods(@FieldMap Map<String, String> params);

    //猜你喜欢
    @FormUrlEncoded
    @POST("api/index/recommend")
    Call<BaseJson<List<HomeRecommendListBean>>> RecommendData(@FieldMap Map<String, String> params);

    //条形码搜索
    @FormUrlEncoded
    @POST("api/index/barcode_to_goods")
    Call<ResponseBody> barCode(@FieldMap Map<String, String> params);

    //保存头像
    @FormUrlEncoded
    @POST("api/user/user_avator")
    Call<BaseJson> UploadHead(@FieldMap Map<String, String> params);

    //登录
    @FormUrlEncoded
    @POST("api/login/loginPhone")
    Call<BaseJson<LoginBean>> UserLogin(@FieldMap Map<String, String> params);

    //注册
    @FormUrlEncoded
    @POST("RchdApi/Public/Rchd/?service=Login.UserRegister")
    Call<BaseJson<LoginBean>> UserRegister(@FieldMap Map<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("RchdApi/Public/Rchd/?service=Login.UserResetPass")
    Call<ResponseBody> UserResetPass(@FieldMap Map<String, String> params);

    //发送短信验证码
    @FormUrlEncoded
    @POST("api/login/sendSms")
    Call<BaseJson> DySmsPhoneCode(@FieldMap Map<String, String> params);

    //我的首页
    @FormUrlEncoded
    @POST("api/user/index")
    Call<BaseJson<PersonDataBean1>> PersonData(@FieldMap Map<String, String> params);

    //添加收货地址
    @FormUrlEncoded
    @POST("api/address/address_add")
    Call<BaseJson> AddAddress(@FieldMap Map<String, String> params);


    //获取收货地址
    @FormUrlEncoded
    @POST("api/user/address_list")
    Call<BaseJson<List<AddressListBean>>> AddressList(@FieldMap Map<String, String> params);

    //设置默认地址
    @FormUrlEncoded
    @POST("api/address/address_defaule")
    Call<BaseJson> defaultAddress(@FieldMap Map<String, String> params);

    //编辑收货地址
    @FormUrlEncoded
    @POST("api/address/address_edit")
    Call<BaseJson> EditAddress(@FieldMap Map<String, String> params);

    //删除收货地址
    @FormUrlEncoded
    @POST("api/user/address_del")
    Call<BaseJson> DeleteAddress(@FieldMap Map<String, String> params);

    //个人资产里面的余额
    @FormUrlEncoded
    @POST("api/user/user_price")
    Call<BaseJson<List<BalanceBean>>> balanceList(@FieldMap Map<String, String> params);

    //个人资产里面的积分
    @FormUrlEncoded
    @POST("api/user/user_score")
    Call<BaseJson<List<MyPointsBean>>> MyPoints(@FieldMap Map<String, String> params);

    //我的关注
    @FormUrlEncoded
    @POST("api/founduser/follow_list")
    Call<BaseJson<List<MyFollowBean>>> MyFollowList(@FieldMap Map<String, String> params);

    //我的粉丝
    @FormUrlEncoded
    @POST("api/founduser/fans_list")
    Call<BaseJson<List<MyFansBean>>> MyFansList(@FieldMap Map<String, String> params);

    //订单列表
    @FormUrlEncoded
    @POST("api/order/index")
    Call<BaseJson<List<OrderListBean>>> MyOrderList(@FieldMap Map<String, String> params);

    //添加购物车
    @FormUrlEncoded
    @POST("api/car/addInfo")
    Call<BaseJson> addShopCart(@FieldMap Map<String, String> params);

    //获取购物车列表
    @FormUrlEncoded
    @POST("api/car/indexInfo")
    Call<BaseJson<ShopCartBean>> ShopCartList(@FieldMap Map<String, String> params);

    //删除购物车商品
    @FormUrlEncoded
    @POST("api/car/deleteInfo")
    Call<BaseJson> DeleteShopCartList(@FieldMap Map<String, String> params);

    //修改购物车商品数量
    @FormUrlEncoded
    @POST("api/car/changeNum")
    Call<BaseJson> EditShopCartNum(@FieldMap Map<String, String> params);

    //购物车提交订单
    @FormUrlEncoded
    @POST("api/car/car_submit")
    Call<ResponseBody> shopCartSettlement(@FieldMap Map<String, String> params);

    //提交订单
    @FormUrlEncoded
    @POST("api/car/car_accounts")
    Call<BaseJson<SubmitOrderBean>> shopCartSubmitOrder(@FieldMap Map<String, String> params);

    //立即购买
    @FormUrlEncoded
    @POST("api/car/car_buying")
    Call<BaseJson<SubmitOrderBean>> buyNow(@FieldMap Map<String, String> params);

    //立即购买提交
    @FormUrlEncoded
    @POST("api/car/car_buying_submit")
    Call<ResponseBody> buyNowSettlement(@FieldMap Map<String, String> params);

    //个人设置保存昵称
    @FormUrlEncoded
    @POST("api/user/info_edit")
    Call<BaseJson> ModifyNickName(@FieldMap Map<String, String> params);

    //订单支付
    @FormUrlEncoded
    @POST("/api/car/pay_do")
    Call<ResponseBody> OrderPay(@FieldMap Map<String, String> params);

    //订单去评价，发布多张图片
    @FormUrlEncoded
    @POST("api/order/comment_add")
    Call<BaseJson> OrderEvaluate(@FieldMap Map<String, String> params);

    //关注用户
    @FormUrlEncoded
    @POST("api/found/user_follow")
    Call<BaseJson> follow(@FieldMap Map<String, String> params);

    //确认收货
    @FormUrlEncoded
    @POST("api/order/order_confirm")
    Call<BaseJson> OrderComplete(@FieldMap Map<String, String> params);

    //取消订单
    @FormUrlEncoded
    @POST("api/order/order_cancel")
    Call<BaseJson> CancelOrder(@FieldMap Map<String, String> params);

    //删除订单
    @FormUrlEncoded
    @POST("api/order/order_del")
    Call<BaseJson> OrderDelete(@FieldMap Map<String, String> params);

    //订单详情
    @FormUrlEncoded
    @POST("api/order/detail")
    Call<BaseJson<OrderDetailsBean>> OrderDetail(@FieldMap Map<String, String> params);

    //获取商品列表
    @FormUrlEncoded
    @POST("api/order/get_order_goods")
    Call<BaseJson<List<GoodsListBean>>> GetGoodsList(@FieldMap Map<String, String> params);

    //申请退款获取地址和售后原因
    @FormUrlEncoded
    @POST("api/order/warehouse_address")
    Call<BaseJson<RefundAdressBean>> applyRefundAddress(@FieldMap Map<String, String> params);


    //申请售后
    @FormUrlEncoded
    @POST("api/order/order_aftersale")
    Call<BaseJson> applyRefund(@FieldMap Map<String, String> params);

    //获取商品属性
    @FormUrlEncoded
    @POST("api/goods/attrLoad")
    Call<BaseJson<GoodsAttrBean>> GoodsAttr(@FieldMap Map<String, String> params);

    //我的评价
    @FormUrlEncoded
    @POST("api/founduser/comment_list")
    Call<BaseJson<List<MyEvaluateBean>>> MyEvaluateList(@FieldMap Map<String, String> params);

    //修改收藏
    @FormUrlEncoded
    @POST("api/found/found_collect")
    Call<BaseJson> collection(@FieldMap Map<String, String> params);

    //上传图片视频到七牛时需要先从自己服务端去获取token
    @GET("api/qiniu/gettoken_img")
    Call<BaseJson<QiNiuTokenBean>> getQiNiuImageToken();

    //上传图片视频到七牛时需要先从自己服务端去获取token
    @GET("api/qiniu/gettoken_video")
    Call<BaseJson<QiNiuTokenBean>> getQiNiuVideoToken();

    //从网络下载图片
    @GET
    Call<ResponseBody> downloadPicFromNet(@Url String url);

    //删除七牛资源
    @FormUrlEncoded
    @POST("api/qiniu/qiniu_del")
    Call<BaseJson> deleteImageOrVideo(@FieldMap Map<String, String> params);

    //申请开通服务
    @FormUrlEncoded
    @POST("api/store/getStoreInfo")
    Call<BaseJson<ApplyBusinessDataBean>> applyBusinessData(@FieldMap Map<String, String> params);

    //申请开通服务 提交订单
    @FormUrlEncoded
    @POST("api/store/apply_submit")
    Call<BaseJson<ApplyBusinessBean>> applyBusiness(@FieldMap Map<String, String> params);

    //申请开通服务 支付
    @FormUrlEncoded
    @POST("api/store/buy_pay")
    Call<ResponseBody> applyBusinessPay(@FieldMap Map<String, String> params);

    //申请开通服务 支付
    @FormUrlEncoded
    @POST("api/store/apply_before")
    Call<ResponseBody> getApplyBusinessPay(@FieldMap Map<String, String> params);

    //获取收藏商品数据
    @FormUrlEncoded
    @POST("api/user/user_collect")
    Call<BaseJson<List<MyCollectionBean>>> MyCollection(@FieldMap Map<String, String> params);

    //获取优惠券信息
    @FormUrlEncoded
    @POST("api/coupon/indexInfo")
    Call<BaseJson<List<GoodsDetailsCouponBean>>> goodsDetailsCoupon(@FieldMap Map<String, String> params);

    //领取优惠券信息
    @FormUrlEncoded
    @POST("api/coupon/sendCoupon")
    Call<BaseJson> receiveCoupon(@FieldMap Map<String, String> params);

    //搜索主题
    @FormUrlEncoded
    @POST("api/found/addshow")
    Call<BaseJson<List<TopicSearchBean>>> getTopic(@FieldMap Map<String, String> params);

    //发布动态
    @FormUrlEncoded
    @POST("api/found/add")
    Call<BaseJson> releaseDynamic(@FieldMap Map<String, String> params);

    //首页获取优质好货
    @FormUrlEncoded
    @POST("api/index_update/activeTitle")
    Call<BaseJson<List<HomeRecommendListBean>>> qualityGoodsList(@FieldMap Map<String, String> params);

    //优享好券
    @FormUrlEncoded
    @POST("api/user/userGetCoupon")
    Call<BaseJson<List<MyCouponsBean>>> getCoupon(@FieldMap Map<String, String> params);

    //首页获取优质好货
    @FormUrlEncoded
    @POST("api/index_update/activeList")
    Call<BaseJson<QualityActivityBean>> qualityGoods(@FieldMap Map<String, String> params);

    //分类页面主页data接口
    @FormUrlEncoded
    @POST("api/index_update/indexInfo")
    Call<ResponseBody> homeData(@FieldMap Map<String, String> params);

    //分类页面分类data接口
    @FormUrlEncoded
    @POST("api/index_update/indexLoads")
    Call<ResponseBody> homeClassifyData(@FieldMap Map<String, String> params);

    //分类页面特价好货接口
    @FormUrlEncoded
    @POST("api/index_update/special")
    Call<BaseJson<TejiaGoodsBean>> tejiaGoods(@FieldMap Map<String, String> params);

    //分类页面特大品牌秒购接口
    @FormUrlEncoded
    @POST("api/index_update/major")
    Call<BaseJson<List<BigBrandBuyBean>>> bigBuyData(@FieldMap Map<String, String> params);

    //分类页面品质保障服务接口
    @FormUrlEncoded
    @POST("api/index_update/goodService")
    Call<BaseJson<List<GoodsServiceListBean>>> goodsService(@FieldMap Map<String, String> params);

    //获取九宫格图片
    @FormUrlEncoded
    @POST("api/Porsert/index")
    Call<BaseJson<PosterBean>> posterList(@FieldMap Map<String, String> params);

    //生成邀请二维码
    @FormUrlEncoded
    @POST("api/user/share")
    Call<BaseJson<QRBean>> MyQRCode(@FieldMap Map<String, String> params);

    //海报生成二维码
    @FormUrlEncoded
    @POST("api/Porsert/share")
    Call<BaseJson<QRBean>> madePoster(@FieldMap Map<String, String> params);

    //获取零元抢购列表
    @FormUrlEncoded
    @POST("api/zeroact/index")
    Call<BaseJson<ZeroBuyListBean>> getZeroBuyList(@FieldMap Map<String, String> params);

    //获取零元抢购商品详情
    @FormUrlEncoded
    @POST("api/bargain/detail")
    Call<BaseJson<ZeroBuyGoodsDetailsBean>> getZeroBuyDetails(@FieldMap Map<String, String> params);

    //获取零元购 立即购买提交
    @FormUrlEncoded
    @POST("api/car_zero/car_buying_submit")
    Call<ResponseBody> zeroBuyNowPay(@FieldMap Map<String, String> params);

    //零元购支付查询更改状态
    @FormUrlEncoded
    @POST("api/car_zero/paycancel_callback")
    Call<BaseJson> zeroBuyNowPayCancel(@FieldMap Map<String, String> params);

    //获取零元购 提交订单
    @FormUrlEncoded
    @POST("api/car_zero/car_buying")
    Call<BaseJson<SubmitOrderBean>> zeroBuyNow(@FieldMap Map<String, String> params);

    //获取售后商品列表
    @FormUrlEncoded
    @POST("api/order/ordergoods_after")
    Call<BaseJson<List<RefundBean>>> refundList(@FieldMap Map<String, String> params);

    //分销中心商品列表页面
    @FormUrlEncoded
    @POST("api/retail/goodslist")
    Call<BaseJson<DistributionGoodsBean>> distributorGoods(@FieldMap Map<String, String> params);

    //分销中心分类
    @FormUrlEncoded
    @POST("api/user/user_fenxiao")
    Call<BaseJson<List<BusinessCenterBean>>> distributorCenterList(@FieldMap Map<String, String> params);

    //商品详情是否收藏品牌
    @FormUrlEncoded
    @POST("api/goods/brandFocus")
    Call<BaseJson<Integer>> BrandConcern(@FieldMap Map<String, String> params);

    //商品收藏
    @FormUrlEncoded
    @POST("api/goods/collectionGood")
    Call<BaseJson<Integer>> goodsCollection(@FieldMap Map<String, String> params);

    //商品详情分享
    @FormUrlEncoded
    @POST("api/goods/checkShare")
    Call<BaseJson<String>> goodsDetailsShare(@FieldMap Map<String, String> params);

    //商品分享
    @FormUrlEncoded
    @POST("api/goods/goods_share")
    Call<BaseJson> goodsShare(@FieldMap Map<String, String> params);

    //获取关注品牌数量
    @FormUrlEncoded
    @POST("api/user/user_brand")
    Call<BaseJson<List<MyConcernedBrandsBean>>> MyConcernedBrands(@FieldMap Map<String, String> params);

    //获取商品评论
    @FormUrlEncoded
    @POST("api/goods/getCommon")
    Call<BaseJson<List<GoodsEvaluateListBean>>> GoodsEvaluateList(@FieldMap Map<String, String> params);

    //退款
    @FormUrlEncoded
    @POST("api/order/return_money")
    Call<ResponseBody> RefundMoney(@FieldMap Map<String, String> params);

    //动态详情
    @FormUrlEncoded
    @POST("api/found/detail")
    Call<BaseJson<NearbyDynamicDetailsBean>> findDynamicDetails(@FieldMap Map<String, String> params);

    //动态详情里面的评论列表
    @FormUrlEncoded
    @POST("api/found/comment_list")
    Call<BaseJson<List<FindDetailsEvaluateListBean>>> findDetailsEvaluateList(@FieldMap Map<String, String> params);

    //给动态点赞
    @FormUrlEncoded
    @POST("api/found/found_like")
    Call<BaseJson> praise(@FieldMap Map<String, String> params);

    //回复别人的评论
    @FormUrlEncoded
    @POST("api/found/add_reply_comment")
    Call<BaseJson> evaluateAndReply(@FieldMap Map<String, String> params);

    //获取评论回复记录
    @FormUrlEncoded
    @POST("api/found/comment_idget")
    Call<BaseJson<FindEvaluateReplyBean>> evaluateAndReplyList(@FieldMap Map<String, String> params);

    //给评论点赞
    @FormUrlEncoded
    @POST("api/found/like_comment")
    Call<BaseJson> praiseEvaluateList(@FieldMap Map<String, String> params);

    //获取我的点赞和收藏
    @FormUrlEncoded
    @POST("api/founduser/like_collect")
    Call<BaseJson<MyPraiseAndCollectionBean>> MyPraiseAndCollection(@FieldMap Map<String, String> params);

    //获取我的提现
    @FormUrlEncoded
    @POST("api/user/tx_show")
    Call<BaseJson<List<CashWithdrawalBean>>> getCash(@FieldMap Map<String, String> params);

    //获取我的银行卡
    @FormUrlEncoded
    @POST("api/user/user_bank_show")
    Call<BaseJson<BankBean>> getBankCard(@FieldMap Map<String, String> params);

    //绑定银行卡
    @FormUrlEncoded
    @POST("api/user/user_bank_createadd")
    Call<BaseJson> bindBankCard(@FieldMap Map<String, String> params);

    //绑定支付支付宝
    @FormUrlEncoded
    @POST("api/user/user_alipay_createadd")
    Call<BaseJson> bindAlipay(@FieldMap Map<String, String> params);

    //申请提现
    @FormUrlEncoded
    @POST("api/user/tx_post")
    Call<BaseJson> cashWithdrawal(@FieldMap Map<String, String> params);

    //获取提现记录
    @FormUrlEncoded
    @POST("api/user/user_logtx")
    Call<BaseJson<List<CashListBean>>> cashList(@FieldMap Map<String, String> params);

    //获取粉丝明细
    @FormUrlEncoded
    @POST("api/user/user_sahngjai")
    Call<BaseJson<List<BusinessCenterBean>>> BusinessCenter(@FieldMap Map<String, String> params);

    //获取市场明细
    @FormUrlEncoded
    @POST("api/user/user_shichang")
    Call<BaseJson<List<MarketCenterBean>>> MarketCenter(@FieldMap Map<String, String> params);

    //获取数据参谋二维码
    @FormUrlEncoded
    @POST("api/hair/indexInfo")
    Call<ResponseBody> getSourceMaterial(@FieldMap Map<String, String> params);

    //数据赋能分享图片
    @FormUrlEncoded
    @POST("api/hair/checkShare")
    Call<BaseJson<String>> getSourceMaterialImage(@FieldMap Map<String, String> params);

    //个人中心获取购买投资记录
    @FormUrlEncoded
    @POST("api/user/user_coupons")
    Call<BaseJson<List<MyCouponsBean>>> MyCoupons(@FieldMap Map<String, String> params);

    //个人中心获投资资质
    @FormUrlEncoded
    @POST("api/user/user_sahngjai_doing")
    Call<BaseJson<List<BusinessCenterBean>>> getEstimatedEarnings(@FieldMap Map<String, String> params);

    //个人中心获取购买投资记录里面的商品列表
    @FormUrlEncoded
    @POST("api/user/couponsred_user")
    Call<BaseJson<List<RedPackageListBean>>> getRedPackageList(@FieldMap Map<String, String> params);

    //获取品牌详情
    @FormUrlEncoded
    @POST("api/goods/brandInfo")
    Call<BaseJson<BrandDetailsBean>> BrandDetails(@FieldMap Map<String, String> params);

    //获取品牌详情中的商品列表
    @FormUrlEncoded
    @POST("api/goods/brandLoad")
    Call<BaseJson<List<BrandDetailsBean.ShopsBean.ShopBean>>> BrandDetailsGoodGoodsRecommendation(@FieldMap Map<String, String> params);

    //获取商品详情
    @FormUrlEncoded
    @POST("api/goods/details")
    Call<BaseJson<GoodsDetailsBean>> GoodsDetails(@FieldMap Map<String, String> params);

    //获取个人中心用户等级
    @FormUrlEncoded
    @POST("api/user/user_vip")
    Call<BaseJson<BuyVipBean>> getBuyVip(@FieldMap Map<String, String> params);

    //VIP充值
    @FormUrlEncoded
    @POST("api/user/uservip_buying")
    Call<ResponseBody> buyVip(@FieldMap Map<String, String> params);

    //领取礼包
    @FormUrlEncoded
    @POST("api/user/uservip_receive")
    Call<BaseJson> getReceiveVip(@FieldMap Map<String, String> params);

    //个人中心展示VIP数据
    @FormUrlEncoded
    @POST("api/user_vip/user_viptime")
    Call<BaseJson<BuyVipBean1>> getBuyVip1(@FieldMap Map<String, String> params);

    //个人中心vip购买
    @FormUrlEncoded
    @POST("api/user_vip/userviptime_buying")
    Call<ResponseBody> buyVipPay(@FieldMap Map<String, String> params);

    //获取我的团队的折线图数据
    @FormUrlEncoded
    @POST("api/business/myTeamInfo")
    Call<BaseJson<MyTeamBean>> getMyTeamData(@FieldMap Map<String, String> params);

    //获取我的团队成员详情
    @FormUrlEncoded
    @POST("api/business/userDetalis")
    Call<BaseJson<MyTeamMemberDetailBean>> getMyTeamMemberDetails(@FieldMap Map<String, String> params);

    //获取我的资产
    @FormUrlEncoded
    @POST("api/business/myAssets")
    Call<BaseJson<MyAssetsBean>> getMyAssets(@FieldMap Map<String, String> params);

    //获取商家营业数据
    @FormUrlEncoded
    @POST("api/business/indexInfo")
    Call<BaseJson<BusinessCenterData>> getBusinessData(@FieldMap Map<String, String> params);

    //获取商家营业订单收益明细
    @FormUrlEncoded
    @POST("api/business/orderDetalis")
    Call<BaseJson<List<BusinessCenterOrderBean>>> getBusinessCenterOrder(@FieldMap Map<String, String> params);

    //获取商家绑定好友数据
    @FormUrlEncoded
    @POST
    Call<BaseJson<List<BusinessTeamBean>>> myTeam(@Url String url, @FieldMap Map<String, String> params);

    //绑定商家
    @FormUrlEncoded
    @POST("api/user/bindBusiness")
    Call<BaseJson> bindBusiness(@FieldMap Map<String, String> params);

    //查询是否绑定商家
    @FormUrlEncoded
    @POST("/api/user/checkBusiness")
    Call<BaseJson> isbindBusiness(@FieldMap Map<String, String> params);

    //查询是否有申请状态
    @FormUrlEncoded
    @POST("api/store/apply_before")
    Call<BaseJson<ApplyBusinessBean>> isApplyBusiness(@FieldMap Map<String, String> params);

    //个人主页
    @FormUrlEncoded
    @POST("api/founduser/homepage")
    Call<BaseJson<PersonalHomePageBean>> personalHomePage(@FieldMap Map<String, String> params);

    //个人主页收藏纪录
    @FormUrlEncoded
    @POST("api/founduser/homepage_collect")
    Call<BaseJson<List<NearbyDynamicBean>>> personalHomePageCollection(@FieldMap Map<String, String> params);

    //个人主页笔记
    @FormUrlEncoded
    @POST("api/founduser/homepage_found")
    Call<BaseJson<List<NearbyDynamicBean>>> personalHomePageNote(@FieldMap Map<String, String> params);

    //附近的人
    @FormUrlEncoded
    @POST("api/found/index_fj")
    Call<BaseJson<List<NearbyDynamicBean>>> nearbyDynamicList(@FieldMap Map<String, String> params);

    //关注动态列表
    @FormUrlEncoded
    @POST("api/found/index_gz")
    Call<BaseJson<FollowBean>> followDynamicList(@FieldMap Map<String, String> params);

    //动态列表
    @FormUrlEncoded
    @POST("api/found/index_fx")
    Call<BaseJson<List<NearbyDynamicBean>>> findDynamicList(@FieldMap Map<String, String> params);

    //个人中心删除评论
    @FormUrlEncoded
    @POST("api/founduser/del_comment")
    Call<BaseJson> deleteEvaluate(@FieldMap Map<String, String> params);

    //最高通知消息和未读数
    @FormUrlEncoded
    @POST("api/user/user_message")
    Call<BaseJson<List<NotificationMessageBean>>> NotificationMessageList(@FieldMap Map<String, String> params);

    //客服
    @FormUrlEncoded
    @POST("api/cif/customerInfo")
    Call<BaseJson<CustomServiceBean>> customService(@FieldMap Map<String, String> params);

    //认证
    @FormUrlEncoded
    @POST("api/user/auth_realname")
    Call<BaseJson> RealName(@FieldMap Map<String, String> params);

}
