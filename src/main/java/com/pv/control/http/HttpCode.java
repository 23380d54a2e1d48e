/*
 * Holds the numeric result codes the client can compare against, grouped by the section markers
 * into request-definition, account, request-header and business errors, plus SUCCESS and
 * LOGIN_ERR. Interface fields are implicitly public static final, and these are compile-time
 * constants, so the compiler copies each value into every class that uses it, and changing a value
 * means recompiling those classes too.
 */
package com.pv.control.http;

public interface HttpCode {
    /**
     * Every value in this interface is distinct across all groups, so a received code names at
     * most one constant; the header group uses negatives from -1 to -7, and TOKEN_OVERDUE is -9.
     */
    int SUCCESS = 200;
    /**
     * Neither result class here compares codes with these constants: HttpDataResult and
     * HttpListResult test against literal 0, and HttpResult against the string "1".
     */
    int LOGIN_ERR = 500;


    //=====================请求定义错误start===========================
    /***
     * API 不存在
     */
    int API_ERR = 99999;

    /***
     * 无参数字符串
     */
    int NO_PARAMETER = 1;
/***
 * 服务器错误
 */
int SERVER_ERR = 3;
    /***
     * 参数错误
     */
    int PARAMETER_ERR = 20001;

    /***
     * 参数不完整
     */
    int PARAMETER_MIS = 20002;

    /***
     * Token 已失效
     */
    int TOKEN_ERR = 20003;

    /***
     * 参数已失效
     */
    int PARAMETER_OVERDUE = 20004;


    /***
     * 占位符错误
     */
    int VALI = 20006;

    /***
     * 密码错误
     */
    int PWD_ERR = 20008;

    /***
     * 线下填充银行卡部分字段时，是已存在的参数
     */
    int BANK_ERR=20009;

    /***
     * 申请提现被拒绝
     */
    int TIXIAN_ERR=20010;


    //=====================请求定义错误End===========================

    //==============================请求账户错误start==============================

    /***
     * 账户或者填写样式错误
     */
    int ACCOUNT_FAILURE = 40001;

    /***
     * 手机号格式错误
     */
    int PHONE_ERR = 40002;

    /***
     * 密码短于6位
     */
    int PSD_SHORT = 40003;

    /***
     * 验证码错误
     */
    int CODE_ERR = 40004;
    /***
     * 账号不存在
     */
    int NO_ACCOUNT = 40005;
    /***
     * 账号被封禁
     */
    int ACCOUNT_BANNED = 40006;
    /***
     * 账号已注册
     */
    int ACCOUNT_REGISTRATION = 40007;
    /***
     * 密码格式错误
     */
    int PSD_ERR = 40008;
    /***
     * 验证码时间过期
     */
    int CODE_TIMEOUT = 40009;
    /***
     * 验证码为空
     */
    int EMPTY = 40010;

    /***
     * 请先强制系统随机生成账号
     */
    int ACCOUNT_ERR = 40011;

    /***
     * 请先修改账号随机生成
     */
    int ACCOUNT_EXISTED = 40012;




    //==============================请求账户错误End==============================


    //==============================请求头type错误start==============================

    /***
     * msier为空
     */
    int MSR_ERR = -3;

    /***
     * 请求方式错误
     */
    int NO_POST = -2;

    /***
     * 短信type不为空
     */

    int SMS_ERR = -1;

    /***
     * 设备参数为空
     */
    int HEAD_DEVICE_ERR = -4;
    /***
     * 设备类型参数 appType为空
     */
    int HEAD_APPTYPE_ERR = -5;

    /***
     * 缺失签名参数 sign
     */
    int LACK_PARAMETER = -6;

    /***
     * 签名错误
     */
    int SIGN_ERR = -7;



    //==============================请求头type错误End==============================


    /*业务错误代码*/
    /***
     * 账户错误或者不可用
     */
    int ACCOUNT_F = 10002;

    /***
     * 其他终端登录
     */
    int LOGIN_TW = 10003;

    /***
     * 业务执行失败
     */
    int BUSINESS_FAILURE = 30001;

    /***
     * FIO绑定失败
     */
    int BIND_ERR = 30002;

    /***
     * TOKENE已经过期
     */
    int TOKEN_OVERDUE = -9;




}
