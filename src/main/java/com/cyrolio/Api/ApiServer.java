/*
 * Declares a Retrofit service interface in which each abstract method describes one HTTP call to
 * the backend and returns an RxJava 2 Observable of the parsed response. Retrofit builds the
 * implementation from the annotations: the annotation path, or a @Url argument, is resolved
 * against the client's base URL, a @Body value is serialized by the configured converter, and
 * @Query values become query-string parameters. Each payload is wrapped in BaseModel, and paged
 * results nest a Base wrapper around the item type. Routes under app/ mostly use POST with a map
 * body, while the older routes also use GET, PUT and DELETE and often take a complete path.
 */
package com.cyrolio.Api;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Club.Model.ActiveProject;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Model.ClubMsg;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.HomePage.Model.ActiveModel;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.Model.GoodsModel;
import com.cyrolio.HomePage.Model.WorksRecommend;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.FansModel;
import com.cyrolio.Mine.Model.IdentityModel;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.Model.TrainType;
import com.cyrolio.Mine.Model.TrainerOrder;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Model.BannerModel;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.BannerBean;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.GoodsType;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.Model.LoginBean;
import com.cyrolio.Model.Order;
import com.cyrolio.Model.OrderComment;
import com.cyrolio.Model.ShopCarts;
import com.cyrolio.Model.Sport;
import com.cyrolio.Model.SportInfo;
import com.cyrolio.Model.SportMoreInfo;
import com.cyrolio.Model.SportType;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.Video.Comment;
import com.cyrolio.Model.Video.Fans;
import com.cyrolio.Model.Video.Follow;
import com.cyrolio.Model.Video.Personal;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.Model.address.Address;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.Model.user.User;
import com.cyrolio.Model.weight.WeightRecord;
import com.cyrolio.Model.ChatBanner;
import com.cyrolio.Model.DynamicInfo;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.Model.FirstLevelComment;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.Model.Token;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.Practice.Model.PracticeComment;
import com.cyrolio.Rong.RongModel;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Venues.empty.PhotoNumber;
import com.cyrolio.Venues.empty.PhotoRecords;
import com.google.gson.JsonArray;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiServer {

    // 快捷登录
    @POST("app/user/quick/login") Observable<BaseModel<Token>> user_quick_login(@Body HashMap map);
    // 用户登录
    @POST("app/user/login") Observable<BaseModel<Token>> user_login(@Body HashMap map);
    // 绑定微信
    @POST("app/user/update/wx") Observable<BaseModel<Object>> bind_wechat(@Body HashMap map);
    // 绑定微博
    @POST("app/user/update/weibo") Observable<BaseModel<Object>> bind_sina(@Body HashMap map);
    // 发送登录短信验证码
    @POST("app/sms/login/code") Observable<BaseModel<Object>> user_login_code(@Body HashMap map);
    // 发送手机短信验证码
    @POST("app/sms/mobile/code") Observable<BaseModel<Object>> mobile_code(@Body HashMap map);
    // 身份认证
    @POST("app/certification/save") Observable<BaseModel<Object>> user_certification(@Body HashMap map);
    // 身份认证状态
    @POST("app/certification/info") Observable<BaseModel<IdentityModel>> user_certification_info();
    // 用户信息
    @POST("app/user/details") Observable<BaseModel<UserModel>> user_details();
    // 获取阿里OSS上传凭证
    @POST("app/oss/sts/token") Observable<BaseModel<OssModel>> oss_sts_token();
    // 收藏类型
    @POST("app/user/collect/type") Observable<BaseModel<List<String>>> collect_type();
    // 发布动态
    @POST("app/user/works/publish") Observable<BaseModel<Object>> user_dynamic_release(@Body HashMap map);
    // 查询动态详情
    @POST("app/user/works/details") Observable<BaseModel<DynamicInfo>> dynamic_info(@Body HashMap map);
    // 视频圈列表
    @POST("app/user/works/list") Observable<BaseModel<Base<DynamicModel>>> user_dynamic_list(@Body HashMap map);
    // 某用户个人中心详情
    @POST("app/user/center/details") Observable<BaseModel<UserModel>> user_info(@Body HashMap map);
    // 动态详情页推荐
    @POST("app/user/works/detailRecommend") Observable<BaseModel<List<WorksRecommend>>> dynamic_recommend(@Body HashMap map);
    // 推荐作品列表
    @POST("app/user/worksRecommend/page") Observable<BaseModel<List<FindModel>>> worksRecommend_list(@Body HashMap map);
    // 删除已发布作品
    @POST("app/user/works/delete") Observable<BaseModel<Object>> works_delete(@Body HashMap map);
    // 收藏列表
    @POST("app/user/collect/list") Observable<BaseModel<Base<DynamicModel>>> collect_list(@Body HashMap map);
    // 喜欢某视频圈
    @POST("app/user/like/works") Observable<BaseModel<Object>> user_like(@Body HashMap map);
    // 收藏某视频圈
    @POST("app/user/collect/works") Observable<BaseModel<Object>> collect_dynamic(@Body HashMap map);
    // 获取视频圈评论
    @POST("app/user/comment/works/list") Observable<BaseModel<Base<FirstLevelComment>>> comment_list(@Body HashMap map);
    // 给某视频圈发起评论
    @POST("app/user/comment/works") Observable<BaseModel<FirstLevelComment>> add_comment(@Body HashMap map);
    // 给视频圈评论点赞
    @POST("app/user/like/comment") Observable<BaseModel<Object>> like_comment(@Body HashMap map);
    // 给视频圈评论点赞 无参数
    @POST("app/user/like/comment") Observable<BaseModel<Object>> user_like_comment();
    // 查看评论信息下的回复
    @POST("app/user/reply/list") Observable<BaseModel<Base<SecondLevelComment>>> reply_list(@Body HashMap map);
    // 发起评论回复
    @POST("app/user/reply/comment") Observable<BaseModel<SecondLevelComment>> add_reply(@Body HashMap map);
    // 改变关注状态
    @POST("app/user/follow/others") Observable<BaseModel<Object>> user_follow(@Body HashMap map);
    // 某用户的粉丝列表
    @POST("app/user/fans/list") Observable<BaseModel<Base<FansModel>>> user_fans_list(@Body HashMap map);
    // 某用户关注列表
    @POST("app/user/follow/list") Observable<BaseModel<Base<FansModel>>> user_follow_list(@Body HashMap map);
    // 修改用户信息
    @POST("app/user/update/details") Observable<BaseModel<Object>> update_user_info(@Body HashMap map);
    // 修改手机号
    @POST("app/user/update/mobile") Observable<BaseModel<Object>> update_mobile(@Body HashMap map);
    // 意见反馈
    @POST("app/feedback") Observable<BaseModel<Object>> feedback(@Body HashMap map);
    // 关注的人的视频圈列表
    @POST("app/user/follow/worksList") Observable<BaseModel<Base<FindModel>>> follow_works_list(@Body HashMap map);
    // 俱乐部会员列表
    @POST("app/club/user/list") Observable<BaseModel<Base<ClubMember>>> club_list_member(@Body HashMap map);
    // 查看管理员列表
    @POST("app/club/user/admin/creator/list") Observable<BaseModel<List<ClubMember>>> club_list_member_manager(@Body HashMap map);
    // 添加俱乐部管理员
    @POST("app/club/user/admin/add") Observable<BaseModel<Object>> add_manager(@Body HashMap map);
    // 删除俱乐部管理员
    @POST("app/club/user/admin/delete") Observable<BaseModel<Object>> delete_manager(@Body HashMap map);
    // 查看会员加入审核记录
    @POST("app/club/user/join/record/list") Observable<BaseModel<Base<ClubMember>>> club_audit_list(@Body HashMap map);
    // 审核会员
    @POST("app/club/user/review") Observable<BaseModel<Object>> member_review(@Body HashMap map);
    // 删除会员
    @POST("app/club/user/delete") Observable<BaseModel<Object>> member_delete(@Body HashMap map);

    // 取消练习订单
    @POST("app/user/training/order/cancel") Observable<BaseModel<Object>> order_cancel(@Body HashMap map);
    // 商品列表
    @POST("app/product/page") Observable<BaseModel<Base<GoodsModel>>> product_list(@Body HashMap map);
    // 活动订单详情
    @POST("app/userActivityOrder/details") Observable<BaseModel<OrderModel>> active_order_details(@Body HashMap map);
    // 活动订单删除
    @POST("app/userActivityOrder/delete") Observable<BaseModel<Object>> active_order_delete(@Body HashMap map);

    // 陪练预下单
    @POST("app/user/training/advance/order") Observable<BaseModel<TrainerOrder>> training_advance_order(@Body HashMap map);
    // 商品分类
    @POST("app/product/category") Observable<BaseModel<List<String>>> product_category();
    // 商品子分类
    @POST("app/product/subCategory") Observable<BaseModel<List<String>>> product_category_child();
    // 查询活动
    @POST("app/activity/query") Observable<BaseModel<ActiveModel>> active_info(@Body HashMap map);
    // banner
    @POST("app/banner/activity") Observable<BaseModel<List<BannerModel>>> active_banner();
    // 活动列表
    @POST("app/activity/list") Observable<BaseModel<Base<ActiveModel>>> active_list(@Body HashMap map);
    // 活动订单取消
    @POST("app/userActivityOrder/cancel") Observable<BaseModel<Object>> active_order_cancel(@Body HashMap map);
    // 再次支付 活动订单
    @POST("app/userActivityOrder/pay") Observable<BaseModel<OrderModel>> active_order_agin(@Body HashMap map);
    // 查看活动订单列表
    @POST("app/userActivityOrder/list") Observable<BaseModel<Base<OrderModel>>> active_order_list(@Body HashMap map);
    // 教练订单列表
    @POST("app/trainer/order/list") Observable<BaseModel<Base<TrainerOrder>>> trainer_order_list(@Body HashMap map);

    // 团课订单取消
    @POST("app/user/teamTraining/order/cancel") Observable<BaseModel<Object>> teamTraining_cancel(@Body HashMap map);
    // teamTraining 删除
    @POST("app/user/teamTraining/order/delete") Observable<BaseModel<Object>> train_order_delete(@Body HashMap map);
    // teamTraining 支付
    @POST("app/user/teamTraining/order/pay") Observable<BaseModel<Object>> train_order_pay(@Body HashMap map);


    // 活动详情
    @POST("app/userActivity/info") Observable<BaseModel<ActivitiesBean>> club_active_info(@Body HashMap map);
    // 活动列表
    @POST("app/userActivity/page") Observable<BaseModel<Base<ActivitiesBean>>> club_active_list(@Body HashMap map);
    // 取消活动
    @POST("app/userActivity/cancel") Observable<BaseModel<Object>> club_active_cancel(@Body HashMap map);
    // 删除活动
    @POST("app/userActivity/delete") Observable<BaseModel<Object>> club_active_del(@Body HashMap map);

    // 创建活动订单
    @POST("app/userActivityOrder/create") Observable<BaseModel<Object>> club_active_order_create(@Body HashMap map);
    // 用户活动二维码
    @POST("app/userActivityOrder/signUpBarcode") Observable<BaseModel<Object>> user_active_code(@Body HashMap map);
    // 活动报名用户
    @POST("app/userActivity/signupUsers") Observable<BaseModel<List<FansModel>>> club_active_sign(@Body HashMap map);
    // 教练订单签到
    @POST("app/trainer/order/sign") Observable<BaseModel<Object>> trainer_sign(@Body HashMap map);
    // 二维码验证
    @POST Observable<BaseModel<Object>> verificatet(@Body HashMap map, @Url String url);
    /**
     * Like verificatet, this method takes its whole path from the argument, but it sends no body.
     * The caller must build the full path, including any ids. An absolute URL replaces the base
     * URL entirely, while a relative one is resolved against it.
     */
    @POST Observable<BaseModel<Object>> club_active_verificate(@Url String url);
    /**
     * At the HTTP level this is the same as club_active_verificate: a bodiless POST to whatever
     * URL is passed. Only the caller's URL decides which check runs, so the two methods can be
     * exchanged without any change to the request.
     */
    @POST Observable<BaseModel<Object>> barcode_verificate(@Url String url);

    // 发布/修改活动
    @POST("app/userActivity/saveOrUpdate") Observable<BaseModel<Object>> release_active(@Body HashMap map);

    // 教练订单详情
    @POST("app/trainer/order/details") Observable<BaseModel<OrderModel>> trainer_order_info(@Body HashMap map);
    // 申请陪练
    @POST("app/user/training/apply") Observable<BaseModel<Object>> apply_training(@Body HashMap map);

    // 浮窗信息
    @POST("app/user/training/other/list") Observable<BaseModel<ChatBanner>> chat_banner(@Body HashMap map);
    // 融云用户信息
    @POST("app/chat/user/details") Observable<BaseModel<RongModel>> chat_user_info(@Body HashMap map);
    // 发现好友列表
    @POST("app/user/follow/friendDiscovery") Observable<BaseModel<Base<FindFriends>>> find_friend_list(@Body HashMap map);
    // 用户推荐列表
    @POST("app/user/follow/userRecommend") Observable<BaseModel<Base<FindFriends>>> recommend_friend_list(@Body HashMap map);
    // 开通全局服务
    @POST("app/club/open/global/service") Observable<BaseModel<Object>> open_service(@Body HashMap map);

    // 会员卡可用场馆列表
    @POST("app/membership/card/venue/list") Observable<BaseModel<Base<ClubVenues>>> card_venue_list(@Body HashMap map);
    // 上传场馆照片
    @POST("app/venue/photo/upload") Observable<BaseModel<Object>> photo_upload_venues(@Body HashMap map);
    // 删除场馆上传照片记录
    @POST("app/venue/photo/remove") Observable<BaseModel<Object>> photo_remove(@Body HashMap map);
    // 我的练习
    @POST("app/user/training/list") Observable<BaseModel<Base<PersonalModel>>> user_training_list(@Body HashMap map);
    // 推荐陪练
    @POST("app/training/recommend") Observable<BaseModel<Base<PersonalModel>>> recommend_train_list(@Body HashMap map);
    // 推荐商品
    @POST("app/product/recommand") Observable<BaseModel<List<GoodsModel>>> product_list_recommand();
    // 练习列表
    @POST("app/training/list") Observable<BaseModel<Base<PersonalModel>>> training_list(@Body HashMap map);
    // 练习详情
    @POST("app/training/details") Observable<BaseModel<SkillsModel>> training_info(@Body HashMap map);
    // 练习详情
    @POST("app/user/training/details") Observable<BaseModel<SkillsModel>> my_skills_info(@Body HashMap map);
    // 创建订单
    @POST("app/user/training/order/create") Observable<BaseModel<Object>> create_order(@Body HashMap map);
    // 练习支付
    @POST("app/user/training/order/pay") Observable<BaseModel<Object>> order_pay(@Body HashMap map);
    // 练习退款
    @POST("app/user/training/order/refund") Observable<BaseModel<Object>> order_refund(@Body HashMap map);
    // 练习完成
    @POST("app/user/training/complete") Observable<BaseModel<Object>> complete_training(@Body HashMap map);
    // 练习评价
    @POST("app/user/training/comment") Observable<BaseModel<Object>> order_comment(@Body HashMap map);
    // 评论列表
    @POST("app/training/comment/list") Observable<BaseModel<Base<PracticeComment>>> training_comment(@Body HashMap map);
    // 我的陪练
    @POST("app/user/training/apply/list") Observable<BaseModel<List<SkillsModel>>> my_skills_list();
    // 我申请的陪练数量
    @POST("app/user/training/apply/count") Observable<BaseModel<Integer>> training_count();
    // 约练订单列表
    @POST("app/user/training/order/list") Observable<BaseModel<Base<OrderModel>>> order_list(@Body HashMap map);
    // 开启/关闭陪练
    @POST("app/user/training/open/close") Observable<BaseModel<Object>> open_training(@Body HashMap map);
    // 按项目名查询位置
    @POST("app/trainingPosition/listByTrainingName") Observable<BaseModel<List<PositionModel>>> position_trainingName(@Body HashMap map);
    // 按项目名查询技能
    @POST("app/trainingSkill/listByTrainingName") Observable<BaseModel<List<PositionModel>>> skill_trainingName(@Body HashMap map);
    // 陪练类型
    @POST("app/user/training/type") Observable<BaseModel<List<TrainType>>> user_training_type();

    // 搜索全部
    @POST("app/search/listFromEs") Observable<BaseModel<Base<Object>>> search_all(@Body HashMap map);
    // 获取banner列表
    @POST("app/banner/works") Observable<BaseModel<List<BannerModel>>> find_banner();
    // 附近场馆
    @POST("app/venue/list") Observable<BaseModel<Base<ClubVenues>>> near_venue_list(@Body HashMap map);
    // 俱乐部服务购买
    @POST("app/club/add/service/buy") Observable<BaseModel<Object>> buy_service(@Body HashMap map);
    // 会员卡余额充值
    @POST("app/user/membership/card/recharge") Observable<BaseModel<Object>> card_recharge(@Body HashMap map);
    // 会员卡入场二维码
    @POST("app/user/membership/card/signUpBarcode") Observable<BaseModel<Object>> entrance_code();
    // 用户会员卡详情
    @POST("app/user/membership/card/details") Observable<BaseModel<UserMember>> user_card_details();
    // 充值记录
    @POST("app/user/membership/card/history") Observable<BaseModel<List<CardRecords>>> card_history(@Body HashMap map);
    // 购卡记录
    @POST("app/user/buy/membership/card/record/list") Observable<BaseModel<Base<UserMember>>> buy_card_records(@Body HashMap map);
    // 我的团课订单列表
    @POST("app/user/teamTraining/order/list") Observable<BaseModel<Base<OrderModel>>> user_team_order_list(@Body HashMap map);
    // 获取会员卡种类
    @POST("app/membership/card/list") Observable<BaseModel<List<MemberCard>>> card_list();
    // 购买会员卡
    @POST("app/membership/card/buy") Observable<BaseModel<Object>> buy_card(@Body HashMap map);

    // 查询城市列表
    @POST("app/membership/card/venue/city/list") Observable<BaseModel<List<City>>> card_city_list(@Body HashMap map);
    // 查询区县列表
    @POST("app/membership/card/venue/area/list") Observable<BaseModel<List<Area>>> card_area_list(@Body HashMap map);

    ///////////////////////////////////////////////////////////////////////////
    // 团课
    ///////////////////////////////////////////////////////////////////////////
    @POST("app/user/teamTraining/order/create") Observable<BaseModel<Object>> team_order_create(@Body HashMap map);
    /**
     * Requests the sign-up barcode for a team-training order, in the same way that
     * user_active_code does for activity orders. The payload is typed Object, so the caller must
     * convert whatever the converter returns into the code it displays.
     */
    @POST("app/user/teamTraining/order/signUpBarcode") Observable<BaseModel<Object>> sign_up_code(@Body HashMap map);
    /**
     * Sends the same path with the same return type as team_training_list, so the two methods
     * issue identical requests. A change to this route has to be made in both declarations, or the
     * two callers will diverge.
     */
    @POST("app/teamTraining/page") Observable<BaseModel<Base<TeamList>>> team_list(@Body HashMap map);
    /**
     * Uses the same TeamList page shape as team_list, but a different route. The filtering comes
     * from the route, while paging and any other criteria come from the keys in the map.
     */
    @POST("app/teamTraining/pageForOwnList") Observable<BaseModel<Base<TeamList>>> release_team_list(@Body HashMap map);
    /**
     * A paged TeamList query on the user-centre route. Which user's list it returns depends on the
     * map contents the caller supplies.
     */
    @POST("app/teamTraining/pageForUserCenter") Observable<BaseModel<Base<TeamList>>> user_team_list(@Body HashMap map);
    /**
     * Returns pages of Team rather than TeamList, so team listings and team-training listings use
     * separate models even though both are paged through Base.
     */
    @POST("app/team/my/list") Observable<BaseModel<Base<Team>>> my_team_list(@Body HashMap map);
    /**
     * Mirrors my_team_list on the unjoin route and returns the same Base<Team> shape. The page and
     * filter keys therefore follow the same map convention as my_team_list.
     */
    @POST("app/team/unjoin/list") Observable<BaseModel<Base<Team>>> team_unjoin_list(@Body HashMap map);
    /**
     * Same request as team_list: same path, body type and response type.
     */
    @POST("app/teamTraining/page") Observable<BaseModel<Base<TeamList>>> team_training_list(@Body HashMap map);
    /**
     * Returns a single TeamList object rather than a page, so the list item model doubles as the
     * detail model for one team-training entry.
     */
    @POST("app/teamTraining/info") Observable<BaseModel<TeamList>> team_info(@Body HashMap map);
    /**
     * Returns a plain List<FansModel> with no Base wrapper, so the whole sign-up list arrives in
     * one response, as it does for club_active_sign.
     */
    @POST("app/teamTraining/signupUsers") Observable<BaseModel<List<FansModel>>> sign_up_list(@Body HashMap map);
    /**
     * Deletes the team-training entry itself. Cancelling a user's order for it is a separate call,
     * teamTraining_cancel on the order route.
     */
    @POST("app/teamTraining/delete") Observable<BaseModel<Object>> team_training_delete(@Body HashMap map);
    /**
     * Hits teamTraining/cancel, which cancels the team-training entry, not a user's order. Calling
     * it by mistake in place of teamTraining_cancel would change a different record.
     */
    @POST("app/teamTraining/cancel") Observable<BaseModel<Object>> train_active_cancel(@Body HashMap map);
    /**
     * One route serves both publishing and editing a team training, the same pattern
     * release_active follows for club activities. Whatever separates the two cases must travel in
     * the map.
     */
    @POST("app/teamTraining/saveOrUpdate") Observable<BaseModel<Object>> release_team(@Body HashMap map);
    /**
     * Returns OrderModel, the same model used for activity-order and trainer-order details, so one
     * order view can render all three.
     */
    @POST("app/user/teamTraining/order/details") Observable<BaseModel<OrderModel>> team_order_info(@Body HashMap map);

    /**
     * Team details are parsed into ClubInfo, so teams and clubs share a detail model. A field
     * added for one appears on the other.
     */
    @POST("app/team/details") Observable<BaseModel<ClubInfo>> team_detail(@Body HashMap map);
    /**
     * Leaving a team and dismissing it (next line) are separate routes. The map has to identify
     * the team in both cases.
     */
    @POST("app/team/exit") Observable<BaseModel<Object>> team_exit(@Body HashMap map);
    /**
     * Dismissing targets the whole team, while team_exit only removes the current user from it.
     */
    @POST("app/team/dismiss") Observable<BaseModel<Object>> team_dismiss(@Body HashMap map);
    /**
     * Join and apply (next line) are distinct routes. The caller picks one based on its own rules
     * for the team.
     */
    @POST("app/team/join") Observable<BaseModel<Object>> team_join(@Body HashMap map);
    /**
     * Submits a team application. Only success or failure matters to the caller, because the
     * payload is untyped.
     */
    @POST("app/team/apply") Observable<BaseModel<Object>> team_apply(@Body HashMap map);
    /**
     * Updates team information with whatever fields the map carries, matching club_update for
     * clubs.
     */
    @POST("app/team/update") Observable<BaseModel<Object>> team_update(@Body HashMap map);
    /**
     * Returns a paged Base<ClubMember>, reusing the club member model for team members. The map
     * supplies the paging keys.
     */
    @POST("app/team/user/list") Observable<BaseModel<Base<ClubMember>>> team_menber(@Body HashMap map);
    /**
     * Removes a member from a team. This route sits under app/team/user, parallel to member_delete
     * under app/club/user.
     */
    @POST("app/team/user/delete") Observable<BaseModel<Object>> team_member_del(@Body HashMap map);

    /**
     * The team photo routes from here to team_photo_delete mirror the club photo routes further
     * down, path segment for path segment, with team in place of club. A change to one set usually
     * needs the matching change in the other.
     */
    @POST("app/team/photo/upload") Observable<BaseModel<Object>> team_photo_upload(@Body HashMap map);
    /**
     * Pages of ClubPhoto. Team albums use the club photo model.
     */
    @POST("app/team/photo/list") Observable<BaseModel<Base<ClubPhoto>>> team_photo_list(@Body HashMap map);
    /**
     * Updates an existing team photo entry from the fields in the map.
     */
    @POST("app/team/photo/update") Observable<BaseModel<Object>> team_photo_update(@Body HashMap map);
    /**
     * Lists upload records as PhotoRecords, which are a separate model from the ClubPhoto entries
     * returned by team_photo_list.
     */
    @POST("app/team/photo/upload/list") Observable<BaseModel<Base<PhotoRecords>>> team_photo_records(@Body HashMap map);
    /**
     * Posts to photo/save, a different route from photo/upload on team_photo_upload, even though
     * both add photo data.
     */
    @POST("app/team/photo/save") Observable<BaseModel<Object>> team_photo_create(@Body HashMap map);
    /**
     * Fetches one team photo entry as a ClubPhoto, not paged.
     */
    @POST("app/team/photo/details") Observable<BaseModel<ClubPhoto>> team_photo_detail(@Body HashMap map);
    /**
     * Deletes a team photo entry. The map must identify which one.
     */
    @POST("app/team/photo/delete") Observable<BaseModel<Object>> team_photo_delete(@Body HashMap map);

    ///////////////////////////////////////////////////////////////////////////
    // 俱乐部
    ///////////////////////////////////////////////////////////////////////////
    // Api: 俱乐部详情
    @POST("app/club/details") Observable<BaseModel<ClubInfo>> club_details(@Body HashMap map);
    // Api: 我的俱乐部
    @POST("app/club/my/list")Observable<BaseModel<Base<ClubList>>> club_list_mine(@Body HashMap map);
    // Api: 未加入的俱乐部
    @POST("app/club/unjoin/list") Observable<BaseModel<Base<ClubList>>> club_unjoin_list(@Body HashMap map);
    // 俱乐部信息修改
    @POST("app/club/update") Observable<BaseModel<Object>> club_update(@Body HashMap map);

    /**
     * Venue details are parsed into VenuesInfo, which is a different model from the ClubVenues
     * items returned by venue_list.
     */
    @POST("app/venue/details") Observable<BaseModel<VenuesInfo>> venue_details(@Body HashMap map);
    /**
     * Pages of VenuesPhoto for a venue. The map carries the venue and paging keys.
     */
    @POST("app/venue/photo/list") Observable<BaseModel<Base<VenuesPhoto>>> venue_photo(@Body HashMap map);
    /**
     * Despite the details route, the payload is parsed as PhotoNumber rather than a photo model.
     */
    @POST("app/venue/photo/details") Observable<BaseModel<PhotoNumber>> photo_number(@Body HashMap map);
    /**
     * Lists venues under club/venue and returns the same Base<ClubVenues> shape as near_venue_list
     * and card_venue_list.
     */
    @POST("app/club/venue/list") Observable<BaseModel<Base<ClubVenues>>> venue_list(@Body HashMap map);
    /**
     * Applies to create a club. venue_apply on the next line is the separate route for attaching a
     * venue to a club.
     */
    @POST("app/club/apply") Observable<BaseModel<Object>> club_apply(@Body HashMap map);
    /**
     * Attaches a venue through the club venue route. The result is untyped, so only success or
     * failure is available to the caller.
     */
    @POST("app/club/venue/apply") Observable<BaseModel<Object>> venue_apply(@Body HashMap map);
    /**
     * Updates a club's venue entry from the fields in the map.
     */
    @POST("app/club/venue/update") Observable<BaseModel<Object>> venue_update(@Body HashMap map);
    /**
     * Joins a club. club_exit is the reverse operation on the sibling route.
     */
    @POST("app/club/join") Observable<BaseModel<Object>> club_join(@Body HashMap map);
    /**
     * Leaves a club. The map must name the club being left.
     */
    @POST("app/club/exit") Observable<BaseModel<Object>> club_exit(@Body HashMap map);
    /**
     * Pages of ClubMsg for a club message list.
     */
    @POST("app/club/message/list") Observable<BaseModel<Base<ClubMsg>>> club_msg_list(@Body HashMap map);
    /**
     * Club photo upload. Its team counterpart is team_photo_upload.
     */
    @POST("app/club/photo/upload") Observable<BaseModel<Object>> photo_upload(@Body HashMap map);
    /**
     * Pages of ClubPhoto for a club album.
     */
    @POST("app/club/photo/list") Observable<BaseModel<Base<ClubPhoto>>> photo_list(@Body HashMap map);
    /**
     * Updates a club photo entry from the map contents.
     */
    @POST("app/club/photo/update") Observable<BaseModel<Object>> photo_update(@Body HashMap map);
    /**
     * Upload records as PhotoRecords. These are removed with photo_records_delete, not
     * photo_delete.
     */
    @POST("app/club/photo/upload/list") Observable<BaseModel<Base<PhotoRecords>>> photo_upload_records(@Body HashMap map);
    /**
     * Saves a club photo entry on the save route, which is separate from upload.
     */
    @POST("app/club/photo/save") Observable<BaseModel<Object>> photo_create(@Body HashMap map);
    /**
     * Fetches one club photo entry as a ClubPhoto.
     */
    @POST("app/club/photo/details") Observable<BaseModel<ClubPhoto>> photo_details(@Body HashMap map);
    /**
     * Deletes a club photo entry. Upload records are removed by the next method instead.
     */
    @POST("app/club/photo/delete") Observable<BaseModel<Object>> photo_delete(@Body HashMap map);
    /**
     * Deletes an upload record from the upload list route. Using photo_delete here would target
     * the album entry instead of the record.
     */
    @POST("app/club/photo/upload/delete") Observable<BaseModel<Object>> photo_records_delete(@Body HashMap map);
    /**
     * Takes no body and returns the full category list as ActiveProject items in one response,
     * with no paging.
     */
    @POST("app/club/category/list") Observable<BaseModel<List<ActiveProject>>> project_list();
    /**
     * Pages of ClubList from the admin/creator route. It returns the same item model as
     * club_list_mine and club_unjoin_list.
     */
    @POST("app/club/admin/creator/list") Observable<BaseModel<Base<ClubList>>> club_list_manager(@Body HashMap map);
    /**
     * Withdrawal and account calls for clubs go through the organization routes, not club routes.
     * The map must identify the organization.
     */
    @POST("app/organization/withdraw/apply") Observable<BaseModel<Object>> club_withdraw(@Body HashMap map);
    /**
     * Withdrawal details arrive as a Withdrawal. The same model is also used for account record
     * details further down.
     */
    @POST("app/organization/withdraw/details") Observable<BaseModel<Withdrawal>> withdraw_details(@Body HashMap map);
    /**
     * The organization account reuses the Account model that account_details returns for the
     * current user.
     */
    @POST("app/organization/account/details") Observable<BaseModel<Account>> club_account_details(@Body HashMap map);

    ///////////////////////////////////////////////////////////////////////////
    // 我的账户
    ///////////////////////////////////////////////////////////////////////////
    @POST("app/user/account/details") Observable<BaseModel<Account>> account_details();
    /**
     * Paged AccountRecord items for an organization account. The next method is its per-user
     * counterpart.
     */
    @POST("app/organization/account/record/list") Observable<BaseModel<Base<AccountRecord>>> club_account_records(@Body HashMap map);
    /**
     * Paged AccountRecord items for the current user's own account.
     */
    @POST("app/user/account/record/list") Observable<BaseModel<Base<AccountRecord>>> account_record_list(@Body HashMap map);
    /**
     * Uses the same route and types as record_details, so the two methods send identical requests.
     */
    @POST("app/organization/account/record/details") Observable<BaseModel<Withdrawal>> club_record_details(@Body HashMap map);
    /**
     * Identical to club_record_details: same path, same body type and same Withdrawal payload.
     * Editing only one of them makes the callers diverge.
     */
    @POST("app/organization/account/record/details") Observable<BaseModel<Withdrawal>> record_details(@Body HashMap map);
    /**
     * The per-user version of the record-details call. It returns the same Withdrawal model as the
     * organization route.
     */
    @POST("app/user/account/record/details") Observable<BaseModel<Withdrawal>> account_record_details(@Body HashMap map);
    /**
     * The user's own withdrawal request. club_withdraw is the organization version.
     */
    @POST("app/user/withdraw/apply") Observable<BaseModel<Object>> withdraw(@Body HashMap map);

    ///////////////////////////////////////////////////////////////////////////
    // 旧版接口：路径不带 app/，code 200 为成功；除 POST 外也有 GET、PUT、DELETE
    ///////////////////////////////////////////////////////////////////////////
    // 登录（loginStr: mobile@手机号 / wx@openid）
    @POST("user/login") Observable<BaseModel<LoginBean>> userLogin(@Body HashMap map);
    // 绑定手机号
    @POST("user/bind/mobile") Observable<BaseModel<LoginBean>> bindMobile(@Body HashMap map);
    // 发送短信验证码：sms/user/send/login/{mobile}
    @POST Observable<BaseModel> login_mobile_code(@Url String url);
    // 校验短信验证码：sms/user/verify/login/{mobile}/{code}，也用于 sms/user/send|verify/bind/mobile/...
    @POST Observable<BaseModel> yzlogin_mobile_code(@Url String url);
    // 绑定微信：user/wx/{code}
    @POST Observable<BaseModel> bindWx_url(@Url String url);
    // 解绑微信
    @DELETE("user/wx") Observable<BaseModel<Object>> unbindWx_url();
    // 初始化基本信息与目标
    @POST("user/init") Observable<BaseModel> initInfo(@Body InfoBean info);
    // 修改目标
    @PUT("user/target") Observable<BaseModel> edit_target_url(@Body HashMap map);
    // 用户信息
    @GET("user/info") Observable<BaseModel<User>> userInfo_url();
    // 修改用户信息
    @PUT("user/info") Observable<BaseModel<Object>> edit_user(@Body HashMap map);
    // 上传头像
    @Multipart @POST("user/avatar") Observable<BaseModel<Object>> edit_avatar_url(@Part MultipartBody.Part file);
    // 发送更换手机号验证码（发往当前手机号）
    @POST("sms/user/send/change/mobile") Observable<BaseModel<Object>> edit_mobile_code();
    // 校验更换手机号验证码：sms/user/verify/change/mobile/{code}
    @POST Observable<BaseModel<Object>> yzedit_mobile_code(@Url String url);
    // 更换手机号：user/mobile/{mobile}
    @PUT Observable<BaseModel<Object>> edit_mobile(@Url String url);
    // 意见反馈
    @POST("user/feedback") Observable<BaseModel<Object>> feedBack_url(@Body HashMap map);
    // 上传图片，返回图片地址
    @Multipart @POST("upload/img") Observable<BaseModel<String>> upload_img_url(@Part MultipartBody.Part file);
    // 上传视频，返回视频地址
    @Multipart @POST("upload/video") Observable<BaseModel<String>> upload_works_url(@Part MultipartBody.Part file);

    // 首页推荐视频
    @GET("user/video/home") Observable<BaseModel<WorksInfo>> home_video_list_url(@Query("page") int page, @Query("userId") String userId);
    // 首页附近场馆，按组分
    @GET("user/venue/home") Observable<BaseModel<HashMap<String, List<Sport>>>> home_site_url(@Query("longitude") double longitude, @Query("latitude") double latitude, @Query("location") String location);
    // 点赞 / 取消点赞：user/video/like/{id}、user/video/cancel/like/{id}
    @POST Observable<BaseModel<Object>> like_works_url(@Url String url);
    // 聊天对象信息：user/chat/info/{id}
    @GET Observable<BaseModel<ChatInfo>> get_chat_info(@Url String url);
    // 视频详情：user/video/{id}
    @GET Observable<BaseModel<Works>> video_info_url(@Url String url);
    // 删除视频：user/video/{id}
    @DELETE Observable<BaseModel<Object>> delete_works_url(@Url String url);
    // 播放计数：user/video/view/{id}
    @POST Observable<BaseModel<Object>> video_view_url(@Url String url);
    // 拉黑：user/admin/blacklist/{id}
    @POST Observable<BaseModel<Object>> blacklist_works_url(@Url String url);
    // 举报视频
    @POST("user/video/report") Observable<BaseModel<Object>> report_works_url(@Body HashMap map);
    // 发布视频
    @POST("user/video") Observable<BaseModel<Object>> release_works_url(@Body HashMap map);
    // 我的作品
    @GET("user/video/mine") Observable<BaseModel<WorksInfo>> works_list_url(@Query("page") int page);
    // 视频的一级评论
    @GET("user/video/comment/list") Observable<BaseModel<Comment>> works_list_url(@Query("page") int page, @Query("id") String id);
    // 一条评论下的回复
    @GET("user/video/reply/list") Observable<BaseModel<Comment>> works2_list_url(@Query("page") int page, @Query("id") String id);
    // 评论视频
    @POST("user/video/comment") Observable<BaseModel<commentList>> comment_works_url(@Body HashMap map);
    // 回复评论
    @POST("user/video/reply") Observable<BaseModel<commentList>> reply_works_url(@Body HashMap map);
    // 他人主页：user/other/info/{id}
    @GET Observable<BaseModel<Personal>> personal_page_url(@Url String url);
    // 他人作品
    @GET("user/video/other") Observable<BaseModel<WorksInfo>> personal_works_url(@Query("page") int page, @Query("userId") String userId);
    // 关注 / 取消关注：/user/follow/{id}
    @POST Observable<BaseModel> attention_url(@Url String url);
    // 粉丝列表
    @GET("user/fans/list") Observable<BaseModel<Fans>> fans_list_url(@Query("page") int page, @Query("userId") String userId);
    // 关注列表
    @GET("user/follow/list") Observable<BaseModel<Follow>> attention_list_url(@Query("page") int page, @Query("userId") String userId);
    // 综合搜索，按组分（场馆、用户、商品）
    @GET("user/search") Observable<BaseModel<HashMap<String, JsonArray>>> search_all_url(@Query("keyword") String keyword);

    // 饮食计划：user/plan/{date}
    @GET Observable<BaseModel<HashMap<String, List<PlanFood>>>> plan_list_url(@Url String url);
    // 食物搜索
    @GET("user/foods") Observable<BaseModel<List<PlanFood>>> plan_foods_url(@Query("keyword") String keyword);
    // 添加计划
    @POST("user/plan") Observable<BaseModel<Object>> add_plan_url(@Body List<PlanFood> list);
    // 完成计划：user/plan/finish/{date}
    @POST Observable<BaseModel<Object>> complete_plan_url(@Url String url);
    // 有计划的日期：user/plan/same/{date}
    @GET Observable<BaseModel<String[]>> samePlan_list_url(@Url String url);
    // 复制计划
    @POST("user/plan/same") Observable<BaseModel<Object>> qadd_plan_url(@Body HashMap map);
    // 摄入：user/intake/{date}
    @GET Observable<BaseModel<Intake>> intake_url(@Url String url);
    // 体重记录
    @GET("user/weight") Observable<BaseModel<WeightRecord>> weight_record_url();
    // 记录体重
    @POST("user/weight") Observable<BaseModel<Object>> add_weight_url(@Body HashMap map);

    // 商品分类
    @GET("user/product/category") Observable<BaseModel<List<GoodsType>>> goods_type_url();
    // 商品列表
    @GET("user/product") Observable<BaseModel<GoodsList>> goods_url(@Query("page") int page, @Query("type") String type, @Query("name") String name);
    // 商城轮播
    @GET("user/banner") Observable<BaseModel<List<BannerBean>>> banner_url();
    // 商品详情：user/product/info/{id}
    @GET Observable<BaseModel<GoodsInfo>> goodsInfo_url(@Url String url);
    // 商品评价：user/product/comment/{id}
    @GET Observable<BaseModel<List<GoodsComment>>> goods_comment_url(@Url String url);
    // 加入购物车
    @POST("user/shopcart") Observable<BaseModel<Object>> add_car_url(@Body HashMap map);
    // 购物车
    @GET("user/shopcart") Observable<BaseModel<List<ShopCarts>>> carts_url();
    // 删除购物车：user/shopcart/{id}
    @DELETE Observable<BaseModel<Object>> del_car_url(@Url String url);
    // 下单，返回支付串
    @POST("user/order") Observable<BaseModel<String>> order_url(@Body Order order);
    /**
     * An overload of the Order version: both post to user/order and return a String. Which method
     * runs is chosen by the argument's static type. A literal null argument will not compile,
     * because it matches both overloads.
     */
    @POST("user/order") Observable<BaseModel<String>> order_url(@Body HashMap map);
    // 订单列表
    @GET("user/order") Observable<BaseModel<Records>> getOrder(@Query("page") int page, @Query("status") String status, @Query("keyword") String keyword);
    // 订单详情：user/order/info/{orderNo}
    @GET Observable<BaseModel<OrderDetails>> OrderInfo_url(@Url String url);
    // 取消订单：user/order/cancel/{orderNo}；也用于支付 user/order/pay/{orderNo}/{payType}
    @POST Observable<BaseModel> cancel_order_url(@Url String url);
    // 删除订单：user/order/{orderNo}
    @DELETE Observable<BaseModel> del_order_url(@Url String url);
    // 确认收货：user/order/confirm/{orderNo}
    @POST Observable<BaseModel<String>> confirm_order_url(@Url String url);
    // 评价订单
    @POST("user/order/comment") Observable<BaseModel<Object>> comment_order_url(@Body OrderComment comment);
    // 物流：express/{trackingNo}
    @GET Observable<BaseModel<Result>> order_track_url(@Url String url);
    // 收货地址
    @GET("user/address") Observable<BaseModel<List<Address>>> address_list_url();
    /**
     * Adding and editing an address share the user/address path and differ only in HTTP method.
     * The method alone tells the server which action to take.
     */
    @POST("user/address") Observable<BaseModel<Object>> add_address_url(@Body HashMap map);
    /**
     * PUT on the same path as add_address_url. The map has to carry what the server needs to find
     * the address being edited.
     */
    @PUT("user/address") Observable<BaseModel<Object>> edit_address_url(@Body HashMap map);
    // 删除地址：user/address/{id}
    @DELETE Observable<BaseModel<Object>> del_address_url(@Url String url);

    // 场馆分类
    @GET("user/venue/category") Observable<BaseModel<List<SportType>>> category_url();
    // 场馆列表
    @GET("user/venue") Observable<BaseModel<SportMoreInfo>> sport_url(@Query("longitude") double longitude, @Query("latitude") double latitude, @Query("page") int page, @Query("userId") int userId, @Query("category") String category);
    // 场馆详情：user/venue/info/{id}
    @GET Observable<BaseModel<SportInfo>> sport_info_url(@Url String url);
    // 评论场馆
    @POST("user/venue/comment") Observable<BaseModel<Object>> commit_comment_url(@Body HashMap map);
}
