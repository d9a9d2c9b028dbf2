/*
 * Holds the string constants that the Android client uses to reach its backend and to label
 * content types. Nearly every API address is ADRESS plus a query that sets two parameters, m and
 * a, and ADRESS is built on IP, so changing IP moves all of those at once. Share pages, one image
 * base and some web pages spell out their own host and do not follow IP. The short numeric strings
 * near the end are type codes, each explained by its own trailing comment. Every field is a static
 * final String built only from literals and other such fields, so each one is a compile-time
 * constant.
 */
package cn.net.selvadex.zhongyinandroid.global;

/**
 * The class has no instance state and is read only through its static fields. Java inlines
 * compile-time String constants into every class that reads them, so after changing a value here
 * every class that uses it must be recompiled, not just this one.
 */
public class AppConstants {

    /**
     * IP must end with "/" because ADRESS, ADRESS_IMG and the avatar base append "gywl/..."
     * straight onto it. Without the slash, the path would run into the host name.
     */
    public static final String IP = "http://203.0.113.10/";
    /**
     * Nothing in this file is built from IP_CESHI or IP_CESHI2. Pointing the derived addresses at
     * another host therefore means changing the value of IP itself.
     */
    public static final String IP_CESHI= "http://203.0.113.20/";
    public static final String IP_CESHI2= "http://192.168.1.113/";
    /**
     * ADRESS already ends with "?", so each endpoint appends its parameters with no leading
     * separator. For example, ADRESS_LOGIN becomes IP + "gywl/api.php?m=users&a=login". Any
     * further parameter added to such a string must start with "&".
     */
    public static final String ADRESS = IP+"gywl/api.php?";
    /**
     * Each endpoint differs only in its m and a values. Two names with the same pair therefore
     * produce identical strings and reach the same server address.
     */
    public static final String ADRESS_ADVERTISING = ADRESS + "m=bespoke&a=getinfo";
    public static final String ADRESS_BANNER= ADRESS + "m=advertise&a=showList"; //首页轮播banner
    public static final String ADRESS_CATEGORY= ADRESS + "m=category&a=showList";//分类
    public static final String ADRESS_CEPING_SEARCH = ADRESS + "m=information&a=sel_article_z";
    public static final String ADRESS_CODE = ADRESS + "m=users&a=getCode"; //发送短信码
    public static final String ADRESS_LINKAGE = ADRESS + "m=information&a=sel"; //联动
    public static final String ADRESS_CHECK_PASSWORD = ADRESS + "m=users&a=checkPwd";//校验旧密码
    public static final String ADRESS_CITY= ADRESS + "m=users&a=getDistrict";//获取城市
    public static final String ADRESS_REGISTER = ADRESS + "m=users&a=register";
    public static final String ADRESS_LOGIN = ADRESS + "m=users&a=login";
    /**
     * This is a base path rather than an API call. Because it ends with "/", a relative path
     * appended directly lands under gywl/ on the IP host.
     */
    public static final String ADRESS_IMG = IP + "gywl/";
    /**
     * This string is character for character the same as ADRESS_APPOINTMENT, since both use
     * m=bespoke&a=showList.
     */
    public static final String ADRESS_HOME = ADRESS + "m=bespoke&a=showList";//首页列表
    public static final String ADRESS_HOME_NEW = ADRESS + "m=bespoke&a=showList_mini";//新版首页列表的接口
    public static final String ADRESS_WX_LOGIN = ADRESS + "m=users&a=wechat";//微信登录接口
    public static final String ADRESS_DISCOUNTS_ADD =  ADRESS + "m=coupon&a=add";//领取优惠券
    public static final String ADRESS_HUANXIN_REG =  ADRESS + "m=ehuan&a=registerUser";//环信账号建立
    public static final String ADRESS_CHATGROUPS =  ADRESS + "m=ehuan&a=chatGroups";//环信群组
    public static final String ADRESS_CHATGROUPS_USERS =  ADRESS + "m=ehuan&a=groupsUser";//环信群组成员
    public static final String ADRESS_DISCOUNTS =  ADRESS + "m=coupon&a=showList";//优惠券详情
    public static final String ADRESS_COURSE_HOME =  ADRESS + "m=course&a=showLis_plus";//课程的首页列表
    public static final String ADRESS_COURSE_YUYUE =  ADRESS + "m=experience&a=bespoke_add_one";//预约试听课
    public static final String ADRESS_COURSE_DETAIL_HOME =  ADRESS + "m=course&a=getinfo_plus";//课程详情页面
    public static final String ADRESS_USERINFO =  ADRESS + "m=users&a=gitinfoMini";//完善用户信息
    public static final String ADRESS_LIVE_HOME =  ADRESS + "m=course&a=bespoke_live";//首页轮播
    public static final String ADRESS_LIVE_LIST =  ADRESS + "m=course&a=showlist";//直播列表1
    public static final String ADRESS_LIVE_KLIST =  ADRESS + "m=course&a=zb_live";//二级直播列表
    public static final String ADRESS_LIVE_DETAIL =  ADRESS + "m=course&a=getinfo";//二级课程详情
    public static final String ADRESS_FENBEI_RENWU=  ADRESS + "m=oa&a=mission";//粉贝每日任务
    public static final String ADRESS_FENBEI_MINGXI =  ADRESS + "m=oa&a=mission_info";//粉贝收支明细
    public static final String ADRESS_JIANGJIN_MINGXI=  ADRESS + "m=oa&a=order_info";//奖金收支明细
    public static final String ADRESS_FENBEI_PAIHANGBANG =  ADRESS + "m=oa&a=score_ranking";//粉贝排行榜
    public static final String ADRESS_ORDER_ADD =  ADRESS + "m=order&a=add";//订单以提交
    public static final String ADRESS_ORDER_SUCCESS =  ADRESS + "m=order&a=confirm";//支付成功
    public static final String ADRESS_LOGOUT =  ADRESS + "m=users&a=logout";//退出登陆
    /**
     * This has the same m and a as ADRESS_CATEGORY, so the two constants hold equal strings.
     */
    public static final String ADRESS_MUSICAL= ADRESS + "m=category&a=showList";//乐坛分类
    /**
     * Unlike most endpoints, this one already carries a third fixed parameter after a. Anything
     * appended must still start with "&", and repeating the module key would send it twice.
     */
    public static final String ADRESS_MUSICIAN= ADRESS + "m=article&a=showList&module=13";//乐人列表
    public static final String ADRESS_DETAIL= ADRESS + "m=information&a=getinfo";//资讯详情
    public static final String ADRESS_CHECK= ADRESS + "m=apps&a=getversion";//版本检测
    public static final String ADRESS_PINGBI_DELETE= ADRESS + "m=theme&a=delete";  //评论删除
    public static final String ADRESS_MYCOURSE_BANKE= ADRESS + "m=oa&a=course_details";  //我的课程->班课
    public static final String ADRESS_SCORE= ADRESS + "m=oa&a=score";
    //我的课外课乐期
    public static final String ADRESS_LIANER = ADRESS + "m=train&a=showListmini";  //我的课程->单词条乐理
    public static final String ADRESS_COMIT = ADRESS + "m=train&a=add_array";  //乐理答题提交
    public static final String ADRESS_PAIHANGBANG = ADRESS + "m=oa&a=stu_live_ranking";  //个人联琴排行榜
    public static final String ADRESS_CEPING_ZHUANYE = ADRESS + "m=information&a=sel_type_z";  //资讯部的专业
    public static final String ADRESS_CEPING_TIJIAO = ADRESS + "m=information&a=fraction";  //测试结果的提交
    public static final String ADRESS_COLLECTION = ADRESS + "m=mark&a=showList";  //测试结果的收藏
    public static final String ADRESS_ART_SEARCH = ADRESS + "m=article&a=sel_back";  //搜索
    public static final String ADRESS_PAID = ADRESS + "m=mark&a=purchase";  //资讯部的购买
    /**
     * This holds the same string as ADRESS_CHATGROUPS, which also uses m=ehuan&a=chatGroups.
     */
    public static final String ADRESS_Groups = ADRESS + "m=ehuan&a=chatGroups";
    public static final String ADRESS_KNOW_SEARCH = ADRESS + "m=article&a=sel";  //知识部和约乐志的搜索
    public static final String ADRESS_CEPING_TI = ADRESS + "m=information&a=sel_train";  //测试提
    public static final String ADRESS_YUELI_LIST = ADRESS + "m=article&a=showList";  //约乐志
    public static final String ADRESS_YUELI_DETAIL = ADRESS + "m=article&a=getinfo";//约乐志
    /**
     * ADRESS_YUEPU, ADRESS_YUEPU_DETAIL and ADRESS_ZIXUN_DETAIL alias the other constants by
     * reference, so they stay equal if those change. ADRESS_DISCUSS_LIST and ADRESS_HUODONG spell
     * out the same m=article&a=showList separately, and ADRESS_HUODONG_DETAIL does the same with
     * getinfo. Those three would not follow an edit made only to the aliased constants.
     */
    public static final String ADRESS_YUEPU = ADRESS_YUELI_LIST;  //乐谱
    public static final String ADRESS_YUEPU_DETAIL = ADRESS_YUELI_DETAIL;
    public static final String ADRESS_ZIXUN_DETAIL = ADRESS_YUELI_DETAIL;
    public static final String ADRESS_MARK_ADD = ADRESS + "m=mark&a=add";  // 收藏
    public static final String ADRESS_MARK_DEL = ADRESS + "m=mark&a=del";//取消收藏
    public static final String ADRESS_FILE_UP = ADRESS + "m=file&a=up";//文件上传
    public static final String ADRESS_MESSAGE = ADRESS + "m=message&a=showList";//消息列表
    public static final String ADRESS_ZHAOSHENG = ADRESS + "m=information&a=showList";//招生列表
    public static final String ADRESS_SER_Q = ADRESS + "m=problem&a=showList";  //问题查询
    public static final String ADRESS_SER_A = ADRESS + "m=answer&a=showList";  //答案查询
    public static final String ADRESS_Q_ADD = ADRESS + "m=problem&a=add";  //问题提交
    public static final String ADRESS_A_ADD = ADRESS + "m=answer&a=add";  //答案提交
    public static final String ADRESS_QA = ADRESS + "m=problem&a=listarr";  //首页显示p&b
    public static final String ADRESS_SOUNDBASE = ADRESS + "m=train&a=showList";//音基
    public static final String ADRESS_PRACTICE = ADRESS + "m=course&a=showList";//练习室
    public static final String ADRESS_COMMENT = ADRESS + "m=theme&a=showList";//话题
    public static final String ADRESS_FEEDBACK = ADRESS + "m=feedback&a=add";//反馈中心
    public static final String ADRESS_DISCUSS_LIST = ADRESS + "m=article&a=showList";//讨论列表
    public static final String ADRESS_DISCUSS_ADD = ADRESS + "m=article&a=add";//讨论添加
    public static final String ADRESS_FABU = ADRESS + "m=article&a=release";//发布
    public static final String ADRESS_FABU_DELETE = ADRESS + "m=article&a=r_delete";//发布的删除
    public static final String ADRESS_FABU_PINGLUN = ADRESS + "m=theme&a=release";//评论发布
    public static final String ADRESS_FABU_PINGLUN_DETAIL = ADRESS + "m=theme&a=getinfo";//评论详情
    public static final String ADRESS_PHONE = ADRESS + "m=bespoke&a=bd_phone";//绑定手机
    public static final String ADRESS_PINGLUN = ADRESS + "m=theme&a=add";//添加评论或回复
    public static final String ADRESS_PINGBI = ADRESS + "m=article&a=Androids_state";//屏蔽评论
    public static final String ADRESS_SHARE_CEPING =  ADRESS + "m=information&a=share";//测评转发
    public static final String ADRESS_GUANJIA_CEPING =  ADRESS + "m=information&a=serve";//测评管家
    public static final String ADRESS_GUANJIA_CEPING_INFO =  ADRESS + "m=information&a=course_info";//课程详情
    public static final String ADRESS_GUANJIA_CEPING_PAY =  ADRESS + "m=order&a=news_add";//测评管家下单
    public static final String ADRESS_MY_APPOINTMENT =  ADRESS + "m=experience&a=showList";//我的预约
    public static final String ADRESS_MY_APPOINTMENT_DEL =  ADRESS + "m=experience&a=del";//预约的删除
    public static final String ADRESS_SHARE =  ADRESS + "m=course&a=share_add";//课程详情的分享
    /**
     * ADRESS_CHECK_PHONE further down is built from the same m=users&a=editPhone. The two names
     * hold one string despite their different trailing comments.
     */
    public static final String ADRESS_EDITPHONE   = ADRESS + "m=users&a=editPhone";//手机号找回密码
    public static final String ADRESS_RESETPPASSWORD = ADRESS + "m=users&a=resetPassWord";//找回密码
    public static final String ADRESS_EDITPASSWORD   = ADRESS + "m=users&a=editPassWord";//编辑密码
    public static final String ADRESS_CHECK_PHONE   = ADRESS + "m=users&a=editPhone";//修改手机号
    public static final String ADRESS_PHONEISREGISTER = ADRESS + "m=users&a=phoneIsRegister";//手机号是否注册
    public static final String ADRESS_GET_My_Profile= ADRESS+"m=users&a=gitinfo";//获取我的个人信息
    public static final String ADRESS_My_Profile= ADRESS+"m=users&a=edit";//编辑我的个人信息
    public static final String ADRESS_SHOW_ADD= ADRESS+"m=article&a=add_xc";//添加晒课
    /**
     * This full address does not start from IP. It ends with "id=", so the value is concatenated
     * directly onto the end of the string.
     */
    public static final String ADRESS_WX_SHARE_SHIPIN= "http://web.music-school.example/gywl/videoshare/videoshare.html?id=";//视频的分享地址
    public static final String ADRESS_ERWEIMA = ADRESS + "m=oa&a=getForeverQrCode";//获取永久二维码
    public static final String ADRESS_VOD_SIGN = ADRESS + "m=oa&a=get_vod_sign";//获取腾讯视频的sign
    public static final String ADRESS_SHIPIN_SHARE = ADRESS + "m=oa&a=share_add";//视频的分享
    public static final String ADRESS_BANG_ZAN = ADRESS + "m=oa&a=praise";//点赞
    public static final String ADRESS_HOME_WORK = ADRESS + "m=task&a=add";//上传作业
    public static final String ADRESS_HOME_WORK_List= ADRESS + "m=task&a=showList";//作业列表

    /*我的课程*/
    public static final String ADRESS_MYCOURSE_MYSHIPIN = ADRESS + "m=oa&a=live";//获取小窝视频
    /**
     * This prefix names its own host, unlike ADRESS_IMG and the avatar base. Paths joined to it
     * are not affected by changing IP.
     */
    public static final String ADRESS_MYCOURSE_IMAGEURL = "http://ceshi.music-school.example/"; //给图片加路径
    /**
     * ADRESS_MYCOURSE_TEACHER_INFO below is built from the same m=oa&a=getinfo. The student and
     * teacher home constants are therefore equal strings.
     */
    public static final String ADRESS_MYCOURSE_SHOUYE = ADRESS + "m=oa&a=getinfo";//学生首页
    public static final String ADRESS_MYCOURSE_TEACHERPINGJIA = ADRESS + "m=oa&a=evaluate";//老师点评
    public static final String ADRESS_MYCOURSE_MYZUOYE = ADRESS + "m=oa&a=task";//作业
    public static final String ADRESS_MYCOURSE_MY_BESPOKE = ADRESS + "m=oa&a=my_bespoke";//取消预约接口
    public static final String ADRESS_MYCOURSE_YUYUE_NEW = ADRESS + "m=bespoke&a=getinfo_new";//预约
    public static final String ADRESS_MYCOURSE_MINI= ADRESS + "m=oa&a=course_details_Mini";//我的课程详情
    public static final String ADRESS_MYCOURSE_RILI_INFO= ADRESS + "m=oa&a=course_info";//我的课程日理详情课程列表
    public static final String ADRESS_MYCOURSE_GROWTH_PLAN= ADRESS + "m=oa&a=growth_plan";//我的课程的学习计划图形图
    public static final String ADRESS_MYCOURSE_ZUOYE_RECORD= ADRESS + "m=oa&a=record";//点击作业的列表
    public static final String ADRESS_MYCOURSE_ZUOYE_COMMODITY= ADRESS + "m=oa&a=commodity";//课程资源
    public static final String ADRESS_MYCOURSE_ZUOYE_TEACHER_EVALUATE= ADRESS + "m=oa&a=teacher_evaluate";//对老师的评价
    public static final String ADRESS_MYCOURSE_ZUOYE_PUSH= ADRESS + "m=oa&a=push";//形象大使的推荐
    public static final String ADRESS_MYCOURSE_JIAOFEI= ADRESS + "m=oa&a=renew";//缴费 个人中心的专用程
    public static final String ADRESS_MYCOURSE_UP_STUDENT= ADRESS + "m=oa&a=up_student";//上传学生
    public static final String ADRESS_MYCOURSE_UP_TEACHER= ADRESS + "m=oa&a=up_teacher";//上传老师

    /**
     * This is identical to ADRESS_MYCOURSE_SHOUYE, so the two constants cannot be told apart by
     * their value.
     */
    public static final String ADRESS_MYCOURSE_TEACHER_INFO= ADRESS + "m=oa&a=getinfo";//老师首页
    public static final String ADRESS_MYCOURSE_TEACHER_DETAILS= ADRESS + "m=oa&a=show_student";//获取老师名下学生列表
    public static final String ADRESS_MYCOURSE_TEACHER_MINI= ADRESS + "m=oa&a=show_student_Mini";//获取老师信息
    public static final String ADRESS_MYCOURSE_TEACHER_CALENDER_INFO= ADRESS + "m=oa&a=calendar_info";//获取日历日期列表
    public static final String ADRESS_MYCOURSE_ZUOYE_ADD_TEACHER= ADRESS + "m=oa&a=task_add";//课程内容描述添加
    public static final String ADRESS_MYCOURSE_ZUOYE_ADD_COMMODITY= ADRESS + "m=oa&a=add_commodity";//课程资源添加
    public static final String ADRESS_MYCOURSE_ZUOYE_LIST_TEACHER= ADRESS + "m=oa&a=l_task";//老师布置作业
    public static final String ADRESS_MYCOURSE_ZUOYE_ADD_BESPOKE= ADRESS + "m=oa&a=add_bespoke";//布置作业中老师预约
    public static final String ADRESS_MYCOURSE_EDIT_CLASS_INFO= ADRESS + "m=oa&a=edit_class_info";//编辑课程内容描述
    public static final String ADRESS_MYCOURSE_EDIT_CLASS_TEACHER= ADRESS + "m=oa&a=edit_class_teacher";//编辑课程老师
    public static final String ADRESS_MYCOURSE_MYCOURSE_DETERMINE= ADRESS + "m=oa&a=determine";//签到 请假签到
    public static final String ADRESS_MYCOURSE_INSERT_CLASS_INFO= ADRESS + "m=oa&a=insert_class_info";//课程内容描述添加
    public static final String ADRESS_MYCOURSE_EDIT_INSERT_CLASS= ADRESS + "m=oa&a=edit_insert_class";//课程内容描述插入
    public static final String ADRESS_MYCOURSE_MYCOURSE_LEAVE= ADRESS + "m=oa&a=leave";//学生请假开始
    public static final String ADRESS_MYCOURSE_MYCOURSE_LEAVE_END= ADRESS + "m=oa&a=leave_end";//学生请假结束
    /**
     * This is a fixed web host with a trailing "/", independent of IP. Paths can be appended to it
     * without adding a separator.
     */
    public static final String PHONEWEB="http://wap.music-portal.example/";
    //微信支付
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    // 商户号
    public static final String WECHAT_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    //图片头像的接口
    public static final String ADRESS_TOUXIAGN = IP+"gywl/data/avatar/";
    //预约的接口
    public static final String ADRESS_APPOINTMENT = ADRESS + "m=bespoke&a=showList";//预约
    /**
     * This uses m=experience like ADRESS_COURSE_YUYUE and ADRESS_MY_APPOINTMENT, but with the
     * action add. ADRESS_APPOINTMENT just above it instead uses m=bespoke.
     */
    public static final String ADRESS_APPOINTMENT_ADD = ADRESS + "m=experience&a=add";//预约添加


    /**
     * The type codes are Strings, not ints, so they must be compared with equals rather than ==.
     * Values repeat across names: COURSE and SHOUCANG are both "1", lIVE and ZAN both "2", BEIKAN
     * and YUELI both "3", and FENXIANG and YUEPU both "4". A code on its own therefore does not
     * say which of these constants was meant.
     */
    public static final String COURSE= "1";//课程的type
    public static final String LIANER= "24";//课程的type
    public static final String ZHUANXIANG= "73";//专项type
    public static final String lIVE= "2";//直播的type
    public static final String ZAN= "2";//点赞的type
    public static final String FENXIANG= "4";//分享的type
    public static final String SHOUCANG= "1";//收藏的type
    public static final String BEIKAN= "3";//已看的type
    public static final String YUELI= "3";//约乐志的type
    public static final String YUEPU= "4";//乐谱的type
    public static final String ZHUANJI= "7";//专辑的type
    public static final String YUELIZHISHI= "23";//约乐志实
    //联琴的流程
    public static final String ADRESS_LIANQIN= ADRESS + "m=oa&a=stu_live_arr";//组队
    public static final String ADRESS_LIANQIN_BEN = ADRESS + "m=oa&a=stu_live";//联琴
    public static final String ADRESS_TEACHER_LIANQIN = ADRESS + "m=oa&a=teacher_live";//老师端联琴
    public static final String ADRESS_TEACHER_INFO= ADRESS + "m=oa&a=teacher";//老师信息
    public static final String ADRESS_UP_LIVE= ADRESS + "m=oa&a=up_live";//上传直播
    public static final String ADRESS_DEL_VIDEO= ADRESS + "m=oa&a=del_live";//删除直播
    public static final String ADRESS_TIXIAN= ADRESS + "m=oa&a=t_order";//提现
    public static final String ADRESS_UP_LIANQIN= ADRESS + "m=oa&a=stu_up_live";//上传视频
   //资讯模块的分享
    public static final String WEBSHARE= "http://web.music-school.example/webshare/sp_share.html?id=";//分享转发
      //活动的分享
    public static final String ADRESS_HUODONG= ADRESS+"m=article&a=showList";//活动列表
    /**
     * This is the same string as ADRESS_YUELI_DETAIL, which ADRESS_YUEPU_DETAIL and
     * ADRESS_ZIXUN_DETAIL also alias.
     */
    public static final String ADRESS_HUODONG_DETAIL= ADRESS+"m=article&a=getinfo";//活动详情
     //评论
    public static final String ADRESS_COMMENT_ADD= ADRESS+"m=comment&a=add";//评论增加
    public static final String ADRESS_COMMENT_LIST= ADRESS+"m=comment&a=showList";//评论列表
    /**
     * Codes in this group repeat too. HOUDONG and PLAYRECORD are both "5", so only the field name
     * tells them apart.
     */
    public static final String DISCUSS= "6";//讨论
    public static final String PINGLUN= "9";//评论
    public static final String HOUDONG= "5";//活动
    public static final String YINJITEST= "25";//音基测试
    public static final String ART_TEST= "11";
    public static final String PLAYRECORD= "5";
    /**
     * This share base differs from WEBSHARE only by the extra gywl/ path segment. Both end with
     * "id=", ready for an identifier to be concatenated.
     */
    public static final String WEBSHARE_NEWSDETAIL= "http://web.music-school.example/gywl/webshare/sp_share.html?id=";//新闻的详情
    public static final String ZIXUN= "8";  //资讯
    /**
     * The addresses on this line and the next three end in a file name with no query, so they form
     * complete page addresses as they stand. WEBSHARE_VIDEO on the following line instead ends
     * with "id=".
     */
    public static final String WEBSHARE_CAMPUS= "http://web.music-school.example/gywl/videoshare/xiaomeng.html";
    public static final String WEBSHARE_SOUNDBASE= "http://web.music-school.example/gywl/videoshare/yjxl.html";
    public static final String WEBSHARE_TEST= "http://web.music-school.example/gywl/videoshare/nengli.html";
    public static final String WEBSHARE_COURSE_HOME= "http://web.music-school.example/gywl/videoshare/course.html";
    public static final String WEBSHARE_VIDEO= "http://web.music-school.example/gywl/videoshare/index.html?id=";
    /**
     * Everything after "#" is a URL fragment. Here that includes the "?id=" part, which browsers
     * do not send to the server, so only the loaded page can read the identifier appended to this
     * string.
     */
    public static final String WEBSHARE_DETAIL= "http://web.music-school.example/gywl/dist/#/brochures_content?id=";
    /**
     * The fragment path already holds a fixed segment before "?schoolID=". Only the value for that
     * last parameter is left open at the end.
     */
    public static final String WEBSHARE_DIST= "http://web.music-school.example/gywl/dist/#/brochures_result/9999?schoolID=";
    /**
     * The host is written out in full here rather than built from IP, so editing IP leaves this
     * address unchanged. The string ends with "accesstoken=", so a token value is meant to be
     * concatenated directly onto it.
     */
    public static final String TEST="http://203.0.113.10/gywl/webceshi/ZY-index.html?accesstoken=";//测试部分

}
