/*
 * Declares the backend calls as a Retrofit service interface. Every method is a suspend POST whose
 * result is wrapped in BaseResponse, so callers must run them in a coroutine and unwrap that
 * layer, and some calls nest a second BaseData layer. Arguments travel three ways: form fields
 * under @FormUrlEncoded, JSON-style bodies through @Body request objects, and one multipart
 * upload. Order handling shares one key: orderDetail, cancelOrder, orderPay and orderCheck all
 * send the same trade_no form field.
 */
package com.sylabex.v.func.remote

import com.sylabex.v.data.ADContent
import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.DeviceItem
import com.sylabex.v.data.NoticeContent
import com.sylabex.v.data.api.AccountBindRequestBody
import com.sylabex.v.data.api.ChangePwdRequestBody
import com.sylabex.v.data.api.CommonInfo
import com.sylabex.v.data.api.EmailBindRequestBody
import com.sylabex.v.data.api.InviteFetch
import com.sylabex.v.data.api.InviteInfo
import com.sylabex.v.data.api.InviteSum
import com.sylabex.v.data.api.LoginBean
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.data.api.LoginRequestBody
import com.sylabex.v.data.api.LogoutRequestBody
import com.sylabex.v.data.api.MessageList
import com.sylabex.v.data.api.Nodes
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.data.api.PayBean
import com.sylabex.v.data.api.PayMethods
import com.sylabex.v.data.api.PlanFetch
import com.sylabex.v.data.api.RegisterRequestBody
import com.sylabex.v.data.api.RegisterUPRequestBody
import com.sylabex.v.data.api.UploadResult
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.data.api.VerificationCodeBean
import com.sylabex.v.data.api.VersionInfo
import com.sylabex.v.data.api.WithDrawAccountInfo
import com.sylabex.v.data.api.WithDrawRecordModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface API {

    /**
     * 根据设备码 登录
     */
    @FormUrlEncoded
    @POST("api/appLogin")
    suspend fun appLogin(@Field("device_id") deviceId: String): BaseResponse<BaseData<LoginInfo>>

    /**
     * 登出
     */
    @POST("api/loginOut")
    suspend fun loginOut(@Body body: LogoutRequestBody): BaseResponse<String>

    /**
     * 注册
     */
    @POST("api/register")
    suspend fun registerEP(@Body body: RegisterRequestBody): BaseResponse<LoginBean>

    /**
     * 邮箱登录: login_type "2" tells it from register
     */
    @POST("api/register")
    suspend fun login(@Body body: LoginRequestBody): BaseResponse<BaseData<LoginInfo>>

    /**
     * 用户名注册
     */
    @POST("api/appLoginName")
    suspend fun registerUP(@Body body: RegisterUPRequestBody): BaseResponse<LoginBean>

    /**
     * 用户信息
     */
    @POST("api/info")
    suspend fun accountInfo(): BaseResponse<BaseData<UserInfo>>;

    /**
     * 升级信息
     */
    @FormUrlEncoded
    @POST("api/version")
    suspend fun version(@Field("device_type") device_type: String): BaseResponse<VersionInfo>;

    /**
     * 编辑用户信息
     */
    @POST("api/setInfo")
    suspend fun setInfo(): BaseResponse<CommonInfo>;

    /**
     * 邀请记录
     */
    @POST("api/inviteDetails")
    suspend fun inviteDetails(): BaseResponse<List<InviteInfo>>;

    /**
     * 订单列表
     */
    @POST("api/orderFetch")
    suspend fun orderFetch(): BaseResponse<List<OrderInfo>>;

    /**
     * 套餐信息一大堆信息
     */
    @POST("api/planFetch")
    suspend fun planFetch(): BaseResponse<List<PlanFetch>>;

    /**
     * 邀请统计
     */
    @POST("api/inviteSum")
    suspend fun inviteSum(): BaseResponse<InviteSum>;

    /**
     * 邀请码信息
     */
    @POST("api/inviteFetch")
    suspend fun inviteFetch(): BaseResponse<BaseData<InviteFetch>>;

    /**
     * 生成邀请码
     */
    @POST("api/inviteSave")
    suspend fun inviteSave(): BaseResponse<BaseData<Boolean>>;

    /**
     * 节点列表
     */
    @POST("api/nodeList")
    suspend fun nodeList(): BaseResponse<List<Nodes>>;

    /**
     * Looks up one order by trade_no; the same field name is reused by the cancel, pay and check
     * calls below.
     */
    @FormUrlEncoded
    @POST("api/orderDetail")
    suspend fun orderDetail(@Field("trade_no") trade_no: String): BaseResponse<OrderInfo>;

    /**
     * period and plan_id both go as String form fields; the reply carries a plain String payload
     * rather than an OrderInfo.
     */
    @FormUrlEncoded
    @POST("api/placeOrder")
    suspend fun placeOrder(
        @Field("period") period: String,
        @Field("plan_id") plan_id: String
    ): BaseResponse<String>;

    /**
     * The Boolean sits inside BaseData, so reading it takes two unwraps: BaseResponse, then
     * BaseData.
     */
    @FormUrlEncoded
    @POST("api/cancelOrder")
    suspend fun cancelOrder(@Field("trade_no") trade_no: String): BaseResponse<BaseData<Boolean>>;

    /**
     * Pays an existing order, identified by trade_no, with the chosen method string, and returns a
     * PayBean.
     */
    @FormUrlEncoded
    @POST("api/orderPay")
    suspend fun orderPay(
        @Field("trade_no") trade_no: String,
        @Field("method") method: String
    ): BaseResponse<PayBean>;

    /**
     * Takes plan_id as Int where placeOrder takes a String; form encoding writes both as text, so
     * 3 and "3" both send plan_id=3.
     */
    @FormUrlEncoded
    @POST("api/pay")
    suspend fun pay(
        @Field("period") period: String,
        @Field("plan_id") plan_id: Int
    ): BaseResponse<PayBean>;

    /**
     * Checks the state of one order by trade_no; the Int result is nested in BaseData like
     * cancelOrder's Boolean.
     */
    @FormUrlEncoded
    @POST("api/orderCheck")
    suspend fun orderCheck(@Field("trade_no") trade_no: String): BaseResponse<BaseData<Int>>;


    /**
     * 加密密钥
     */
    @POST("api/encrypt")
    suspend fun encrypt(): BaseResponse<String>;

    /**
     * 添加邮箱
     */
    @POST("api/emailBind")
    suspend fun emailBind(@Body body: EmailBindRequestBody): BaseResponse<String>;

    /**
     * 设备列表
     */
    @POST("api/equipmentList")
    suspend fun equipmentList(): BaseResponse<List<DeviceItem>>;

    /**
     *  验证码
     */
    @FormUrlEncoded
    @POST("api/getCode")
    suspend fun verifyCode(@Field("email") email: String): BaseResponse<VerificationCodeBean>;

    /**
     * 忘记密码
     */
    @POST("api/forget")
    suspend fun forget(@Body body: ChangePwdRequestBody): BaseResponse<String>;


    /**
     * Takes no parameters, so the POST is sent with an empty body.
     */
    @POST("api/unBinding")
    suspend fun unBinding(): BaseResponse<String>;


    /**
     * Returns the same List<Nodes> type as nodeList, so either endpoint can feed the same parsing
     * code.
     */
    @POST("api/nodeListV2")
    suspend fun nodeListV2(): BaseResponse<List<Nodes>>;

    /**
     * Takes no arguments and returns the notice entries as a list.
     */
    @POST("api/noticeList")
    suspend fun noticeList(): BaseResponse<List<NoticeContent>>;

    /**
     * Takes no parameters; the reply is a plain String payload.
     */
    @POST("api/resetSecurity")
    suspend fun resetSecurity(): BaseResponse<String>;


    /**
     * amount is an Int and is written into the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/withDrawal")
    suspend fun withDrawal(@Field("amount") amount: Int): BaseResponse<String>;

    @Multipart
    @POST("api/uploadImg")
    suspend fun uploadImg(@Part part: MultipartBody.Part): BaseResponse<UploadResult>;


    /**
     * Returns the list of ADContent entries; advertisementClick reports clicks on these by Int id.
     */
    @POST("api/advertisementList")
    suspend fun advertisementList(): BaseResponse<List<ADContent>>;

    /**
     * Reads the stored withdrawal account as a WithDrawAccountInfo.
     */
    @POST("api/aliPayInFo")
    suspend fun aliPayInFo(): BaseResponse<WithDrawAccountInfo>;

    /**
     * Sends name, account and picture together as form fields. Each is a non-null String, so every
     * request carries all three keys.
     */
    @FormUrlEncoded
    @POST("api/bindAliPay")
    suspend fun bindAliPay(
        @Field("name") name: String,
        @Field("account") account: String,
        @Field("picture") picture: String,
    ): BaseResponse<String>;


    /**
     * Takes no arguments and returns the subscription as a plain String payload.
     */
    @POST("api/getSubscribe")
    suspend fun getSubscribe(): BaseResponse<String>;

    /**
     * Returns the withdrawal history as WithDrawRecordModel items.
     */
    @POST("api/withDrawalList")
    suspend fun withDrawalList(): BaseResponse<List<WithDrawRecordModel>>;

    /**
     * Returns the withdrawal status only as a String, with no typed model.
     */
    @POST("api/withDrawalStatus")
    suspend fun withDrawalStatus(): BaseResponse<String>;

    /**
     * Returns a single PayMethods object, not a list.
     */
    @POST("api/getPaymentMethod")
    suspend fun paymentMethod(): BaseResponse<PayMethods>;


    /**
     * The path is api/nameBind even though the method is called accountBind; search by path when
     * tracing server behaviour.
     */
    @POST("api/nameBind")
    suspend fun accountBind(@Body body: AccountBindRequestBody): BaseResponse<String>


    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("api/messageList")
    suspend fun messageList(
        @Field("page") page: Int,
        @Field("pageNum") pageNum: Int
    ): BaseResponse<MessageList>


    /**
     * 读取消息
     */
    @FormUrlEncoded
    @POST("api/read")
    suspend fun read(@Field("message_id") message_id: String): BaseResponse<String>


    /**
     * 读取所有消息
     */
    @POST("api/readAll")
    suspend fun readAll(): BaseResponse<String>


    /**
     * The path is api/advertisementTongji even though the method is called advertisementClick. It
     * sends the ad's Int id as the form field "id".
     */
    @FormUrlEncoded
    @POST("api/advertisementTongji")
    suspend fun advertisementClick(@Field("id") id: Int): BaseResponse<String>
}
