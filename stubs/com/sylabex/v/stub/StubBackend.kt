package com.sylabex.v.stub

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for the app's backend server: the state and rules behind [ApiStub]'s endpoints (users,
 * device sessions, email codes, nodes, plans, orders, invites, notices, adverts, versions, messages),
 * all in memory. A new instance is a fresh server with its default settings seeded.
 */
internal class StubBackend(private val base: String, private val nodePorts: List<Int>) {

    class Fail(val code: Int, override val message: String) : Exception(message)

    class User(val id: Int, var deviceId: String = "", var email: String = "", var userName: String = "",
               var password: String = "", var inviterId: Int = 0) {
        val uuid = UUID.randomUUID().toString()
        val createdAt = now()
        var lastLoginAt = 0L
        var planId = 0
        var expiredAt = 0L
        var transferEnable = 0L
    }

    class Session(val id: Int, val token: String, val userId: Int, val equipmentId: String, val type: Int, val created: String)
    class Plan(val id: Int, val name: String, val content: String, val gigabytes: Long, val prices: Map<String, Int>)
    class Order(val tradeNo: String, val userId: Int, val plan: Plan, val period: String, val amount: Int, val type: Int) {
        val createdAt = now()
        var updatedAt = createdAt
        var status = 0
        var paidAt = 0L
        var paymentId: Int? = null
        var paymentName = ""
    }

    class InviteCode(val id: Int, val code: String, val userId: Int, val createdAt: Long)
    class Reward(val id: Int, val inviterId: Int, val email: String, val tradeNo: String, val amount: Int, val hours: Int, val createdAt: Long)
    class Version(val id: Int, val version: String, val renew: Int, val time: String)
    class Message(val id: Int, val userId: Int, val title: String, val content: String, val time: String)

    val users = mutableListOf<User>()
    val sessions = mutableListOf<Session>()
    val codes = mutableMapOf<String, Pair<String, Long>>()
    val bannedDevices = mutableSetOf<String>()
    val clicks = mutableMapOf<Int, Int>()
    private val orders = mutableListOf<Order>()
    private val inviteCodes = mutableListOf<InviteCode>()
    private val rewards = mutableListOf<Reward>()
    private val versions = mutableListOf<Version>()
    private var nextId = 1

    // Seeded server settings.
    private val plans = listOf(
        Plan(1, "Standard", "100 GB per month, 2 devices", 100, mapOf("month_price" to 1500, "quarter_price" to 4000, "half_year_price" to 7500, "year_price" to 13800)),
        Plan(2, "Premium", "500 GB per month, 5 devices", 500, mapOf("month_price" to 3000, "quarter_price" to 8000, "half_year_price" to 15000, "year_price" to 27600)),
    )
    private val payments = listOf("PayPal" to "paypal", "USDT BEP20" to "usdt_bep20", "支付宝" to "alipay")
    private val freeNodes = listOf("Free-01%20Basic", "Free-02%20Basic")
    private val payNodes = listOf("HK-01%20Netflix%204K", "JP-01%20Streaming", "US-01%20Fast")
    private val notices = listOf("Welcome! Free nodes are open to every user.", "VIP nodes unlock with any plan.")
    private val adverts = listOf(1 to "Premium plan: 5 devices", 2 to "Invite friends, get free hours")
    private val messages = listOf(Message(1, 0, "Welcome", "Thanks for using the app. Contact support from the Mine tab.", time(now())))

    init {
        users += User(nextId++, email = "user@example.com", userName = "user", password = "secret123")
    }

    /** Answers one call: the HTTP status and the envelope. */
    fun serve(name: String, p: Map<String, String>, token: String?): Pair<Int, Map<String, Any?>> {
        val route = routes[name] ?: return 404 to envelope(0, "not found: $name", null)
        val session = sessions.firstOrNull { it.token == token }
        if (route.first && session == null) return 200 to envelope(2, "未登录或登陆已过期", null)
        return try {
            200 to envelope(1, "success", route.second(Call(p, session)))
        } catch (e: Fail) {
            200 to envelope(e.code, e.message, null)
        }
    }

    inner class Call(private val p: Map<String, String>, private val s: Session?) {
        operator fun get(key: String) = p[key].orEmpty().trim()
        val user get() = users.first { it.id == s!!.userId }
    }

    // name to (needs a token, handler); only the endpoints the app calls.
    private val routes: Map<String, Pair<Boolean, (Call) -> Any?>> = mapOf(
        "appLogin" to (false to { c -> guestLogin(c["device_id"]) }),
        "register" to (false to { c -> if (c["login_type"] == "2") mapOf("data" to emailLogin(c)) else mapOf("data" to emailRegister(c)) }),
        "appLoginName" to (false to { c -> mapOf("data" to nameLogin(c)) }),
        "loginOut" to (true to { c ->
            sessions.removeAll { it.userId == c.user.id && it.equipmentId == c["equipment_id"] }; ""
        }),
        "getCode" to (false to { c -> sendCode(c["email"]) }),
        "forget" to (false to { c ->
            val user = users.firstOrNull { it.email.equals(c["email"], true) && it.email.isNotEmpty() } ?: fail("email is not registered")
            useCode(c["email"], c["email_code"])
            user.password = c["password"].ifEmpty { fail("password is empty") }; ""
        }),
        "emailBind" to (true to { c ->
            if (users.any { it.email.equals(c["email"], true) && it.id != c.user.id }) fail("email is already bound")
            useCode(c["email"], c["email_code"])
            c.user.email = c["email"]; ""
        }),
        "nameBind" to (true to { c ->
            val name = c["username"].ifEmpty { fail("user name is empty") }
            if (users.any { it.userName == name && it.id != c.user.id }) fail("user name is taken")
            c.user.userName = name; ""
        }),
        "info" to (true to { c -> mapOf("data" to userInfo(c.user)) }),
        "equipmentList" to (true to { c ->
            sessions.filter { it.userId == c.user.id }.map {
                mapOf("create_time" to it.created, "delete_time" to null, "equipment_id" to it.equipmentId, "id" to it.id,
                    "status" to 1, "token" to it.token.take(6) + "***", "type" to it.type, "update_time" to it.created)
            }
        }),
        "nodeListV2" to (true to { c -> nodes(c.user) }),
        "planFetch" to (true to { _ -> plans.map { planTab(it) } }),
        "getPaymentMethod" to (true to { _ ->
            mapOf("payment" to payments.mapIndexed { i, (name, code) ->
                mapOf("created_at" to 0, "enable" to 1, "id" to i, "name" to name, "payment" to code, "isSelect" to false)
            }, "remark" to "Orders stay unpaid until the payment provider confirms them.")
        }),
        "placeOrder" to (true to { c -> placeOrder(c.user, c["period"], c["plan_id"]) }),
        "orderPay" to (true to { c ->
            val order = ownOrder(c, 0)
            val method = payments.getOrNull(c["method"].toIntOrNull() ?: -1) ?: fail("unknown payment method")
            order.paymentId = payments.indexOf(method)
            order.paymentName = method.first
            order.updatedAt = now()
            mapOf("data" to base + "checkout/" + order.tradeNo, "type" to 1)
        }),
        "cancelOrder" to (true to { c -> ownOrder(c, 0).apply { status = 2; updatedAt = now() }; mapOf("data" to true) }),
        "orderFetch" to (true to { c -> orders.filter { it.userId == c.user.id }.reversed().map { orderJson(it) } }),
        "inviteSave" to (true to { c ->
            var code: String
            do code = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("")
            while (inviteCodes.any { it.code == code })
            inviteCodes += InviteCode(nextId++, code, c.user.id, now()); mapOf("data" to true)
        }),
        "inviteFetch" to (true to { c ->
            val me = c.user.id
            mapOf("data" to mapOf("codes" to inviteCodes.filter { it.userId == me }.map {
                mapOf("code" to it.code, "created_at" to it.createdAt, "id" to it.id, "pv" to 0, "status" to 0, "updated_at" to it.createdAt, "user_id" to me)
            }, "stat" to listOf(users.count { it.inviterId == me }, rewards.count { it.inviterId == me })))
        }),
        "inviteSum" to (true to { c ->
            val me = c.user.id
            val code = inviteCodes.firstOrNull { it.userId == me }?.code.orEmpty()
            val link = if (code.isEmpty()) "" else base + "invite/" + code
            val mine = rewards.filter { it.inviterId == me }
            mapOf("sum" to mine.sumOf { it.amount }, "txt" to "Each paid order of a friend you invited gives you 24 free hours.",
                "total_sum" to mine.sumOf { it.amount }, "total_prize_duration" to mine.sumOf { it.hours }.toFloat(),
                "total_count" to users.count { it.inviterId == me }, "withdrawal_rules" to "", "invite_code" to code,
                "invite_link" to link, "invite_content" to "Join me with invite code $code: $link")
        }),
        "inviteDetails" to (true to { c ->
            rewards.filter { it.inviterId == c.user.id }.map {
                mapOf("created_at" to it.createdAt, "email" to it.email, "get_amount" to it.hours, "id" to it.id, "invite_user_id" to it.inviterId,
                    "order_amount" to it.amount, "trade_no" to it.tradeNo, "updated_at" to it.createdAt, "user_id" to it.inviterId)
            }
        }),
        "noticeList" to (false to { _ -> notices.mapIndexed { i, text -> mapOf("id" to i + 1, "title" to "Notice ${i + 1}", "content" to text, "create_time" to time(0)) } }),
        "advertisementList" to (false to { _ ->
            adverts.map { (id, text) -> mapOf("id" to id, "content" to text, "logo" to base + "static/ad-$id.png", "link" to base + "ad/$id", "create_time" to time(0), "update_time" to time(0)) }
        }),
        "advertisementTongji" to (false to { c ->
            val id = adverts.firstOrNull { it.first == c["id"].toIntOrNull() }?.first ?: fail("unknown advert")
            clicks[id] = (clicks[id] ?: 0) + 1; ""
        }),
        "version" to (false to { c ->
            val v = versions.lastOrNull().takeIf { c["device_type"] == "1" } ?: Version(0, "3.0.1", 0, time(0))
            mapOf("id" to v.id, "device" to 1, "renew" to v.renew, "version" to v.version, "describe" to "Version ${v.version}",
                "dow_address" to base + "download/${v.version}", "create_time" to v.time, "update_time" to v.time)
        }),
        "setInfo" to (false to { _ ->
            mapOf("official_website_uRL" to base + "site", "anti_loss_uRL" to base + "site/mirror", "tg_group" to "https://t.me/stub_group",
                "livechat_id" to "stub", "contact_email" to "support@example.com", "questions_url" to base + "site/faq", "application" to base + "market")
        }),
        "messageList" to (true to { c ->
            val me = c.user.id
            val mine = messages.filter { it.userId == 0 || it.userId == me }.reversed()
            val size = c["pageNum"].toIntOrNull()?.coerceAtLeast(1) ?: 10
            val page = mine.drop(((c["page"].toIntOrNull() ?: 0) - 1).coerceAtLeast(0) * size).take(size)
            mapOf("list" to page.map {
                mapOf("id" to it.id, "title" to it.title, "content" to it.content, "message_read" to "0",
                    "create_time" to it.time, "update_time" to it.time)
            }, "unread_count" to mine.size.toString(), "total_page" to (mine.size + size - 1) / size)
        }),
    )

    private fun guestLogin(deviceId: String): Map<String, Any?> {
        if (deviceId.isEmpty()) fail("device id is empty")
        if (deviceId in bannedDevices) fail("this device is banned")
        val user = users.firstOrNull { it.deviceId == deviceId } ?: User(nextId++, deviceId = deviceId).also { users += it }
        return mapOf("data" to openSession(user, deviceId, "1"))
    }

    private fun emailRegister(c: Call): Map<String, Any?> {
        val email = c["email"]
        if (email.isEmpty() || c["password"].isEmpty()) fail("email and password are required")
        if (users.any { it.email.equals(email, true) }) fail("email is already registered")
        val inviter = inviter(c["invite_code"])
        useCode(email, c["email_code"])
        val user = User(nextId++, email = email, password = c["password"], inviterId = inviter).also { users += it }
        return openSession(user, c["equipment_id"], c["type"])
    }

    private fun emailLogin(c: Call): Map<String, Any?> {
        val user = users.firstOrNull { it.email.isNotEmpty() && it.email.equals(c["email"], true) && it.password == c["password"] }
            ?: fail("wrong email or password")
        return openSession(user, c["equipment_id"], c["type"])
    }

    private fun nameLogin(c: Call): Map<String, Any?> {
        val name = c["username"]
        if (name.isEmpty() || c["password"].isEmpty()) fail("user name and password are required")
        val user = if (c["login_type"] == "1") {
            if (users.any { it.userName == name }) fail("user name is taken")
            User(nextId++, userName = name, password = c["password"], inviterId = inviter(c["invite_code"])).also { users += it }
        } else {
            users.firstOrNull { it.userName == name && it.password == c["password"] } ?: fail("wrong user name or password")
        }
        return openSession(user, c["equipment_id"], c["type"])
    }

    private fun inviter(code: String): Int =
        if (code.isEmpty()) 0 else inviteCodes.firstOrNull { it.code == code }?.userId ?: fail("unknown invite code")

    /** One session per user and device; a new login on the device replaces the old token. */
    private fun openSession(user: User, equipmentId: String, type: String): Map<String, Any?> {
        sessions.removeAll { it.userId == user.id && it.equipmentId == equipmentId }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions += Session(nextId++, token, user.id, equipmentId, type.toIntOrNull() ?: 1, time(now()))
        user.lastLoginAt = now()
        return mapOf("token" to token, "auth_data" to "Bearer $token", "is_admin" to 0)
    }

    private fun sendCode(email: String): Map<String, Any?> {
        if (email.isEmpty()) fail("email is empty")
        val code = Random.nextInt(100000, 1000000).toString()
        codes[email] = code to now() + 600
        println("[ApiStub] email code for $email: $code")
        return mapOf("data" to true)
    }

    private fun useCode(email: String, code: String) {
        val sent = codes[email]
        if (sent == null || sent.first != code || sent.second < now()) fail("wrong or expired email code")
        codes.remove(email)
    }

    private fun userInfo(u: User) = mapOf(
        "avatar_url" to "", "balance" to 0, "banned" to 0, "commission_balance" to 0, "created_at" to u.createdAt,
        "email" to u.email, "expired_at" to u.expiredAt, "last_login_at" to u.lastLoginAt, "plan_id" to u.planId,
        "remind_expire" to 1, "remind_traffic" to 1, "transfer_enable" to u.transferEnable, "user_id" to u.id,
        "user_type" to userType(u), "user_name" to u.userName, "cainiao_kefu" to base + "kefu", "uuid" to u.uuid, "application" to base + "market"
    )

    private fun userType(u: User) = if (u.expiredAt > now()) "pay" else "free"

    private fun nodes(u: User): List<Map<String, Any?>> {
        fun links(remarks: List<String>, offset: Int) = remarks.mapIndexed { i, remark ->
            "vless://${u.uuid}@127.0.0.1:${nodePorts[offset + i]}?encryption=none&security=none&type=tcp#$remark"
        }
        return listOf(
            mapOf("id" to "free", "status" to 1, "name" to "Free", "node" to links(freeNodes, 0)),
            mapOf("id" to "pay", "status" to 0, "name" to "VIP", "node" to links(payNodes, freeNodes.size)),
        )
    }

    private fun planTab(plan: Plan) = mapOf(
        "id" to plan.id, "name" to plan.name, "top_title" to plan.content,
        "list" to plan.prices.map { (period, price) ->
            val full = plan.prices.getValue("month_price") * days(period) / 30
            mapOf("break" to price.toDouble() / full, "break_price" to if (full > price) full else 0, "content" to plan.content,
                "give_time" to 0, "give_title" to "", "period" to period, "period_name" to period.removeSuffix("_price"),
                "plan_id" to plan.id, "price" to price, "title" to "${plan.name} · ${days(period)} days", "isSelect" to false,
                "vip_background" to if (period == "year_price") 1 else 0)
        })

    private fun days(period: String) = when (period) {
        "month_price" -> 30; "quarter_price" -> 90; "half_year_price" -> 180; "year_price" -> 360; else -> 0
    }

    private fun placeOrder(u: User, period: String, planId: String): String {
        val plan = plans.firstOrNull { it.id.toString() == planId } ?: fail("unknown plan")
        val price = plan.prices[period] ?: fail("unknown period")
        val type = when {
            u.expiredAt <= now() -> 1
            u.planId == plan.id -> 2
            else -> 3
        }
        val tradeNo = "T" + System.currentTimeMillis() + nextId++
        orders += Order(tradeNo, u.id, plan, period, price, type)
        return tradeNo
    }

    private fun ownOrder(c: Call, status: Int): Order {
        val order = orders.firstOrNull { it.tradeNo == c["trade_no"] && it.userId == c.user.id } ?: fail("order not found")
        if (order.status != status) fail("the order can no longer be changed")
        return order
    }

    private fun orderJson(o: Order) = mapOf(
        "actual_commission_balance" to "0", "balance_amount" to 0, "callback_no" to "", "commission_balance" to 0,
        "commission_status" to 0, "coupon_id" to "", "created_at" to o.createdAt, "discount_amount" to "0",
        "handling_amount" to "0", "invite_user_id" to users.first { it.id == o.userId }.inviterId.toString(),
        "paid_at" to o.paidAt, "payment_id" to o.paymentId, "payment_name" to o.paymentName, "period" to o.period,
        "plan" to o.plan.let { p ->
            mapOf("capacity_limit" to "", "content" to p.content, "created_at" to time(0), "group_id" to "1",
                "half_year_price" to p.prices["half_year_price"], "id" to p.id, "month_price" to p.prices["month_price"].toString(),
                "name" to p.name, "onetime_price" to "", "quarter_price" to p.prices["quarter_price"], "renew" to 1,
                "reset_price" to "", "reset_traffic_method" to 0, "show" to 1, "sort" to p.id.toString(), "speed_limit" to "",
                "three_year_price" to 0, "transfer_enable" to p.gigabytes, "two_year_price" to 0, "updated_at" to 0,
                "year_price" to p.prices["year_price"])
        },
        "plan_id" to o.plan.id, "refund_amount" to 0, "status" to o.status, "surplus_amount" to 0,
        "surplus_order_ids" to emptyList<Int>(), "total_amount" to o.amount, "trade_no" to o.tradeNo, "type" to o.type,
        "updated_at" to o.updatedAt
    )

    fun markPaid(tradeNo: String) {
        val order = orders.firstOrNull { it.tradeNo == tradeNo && it.status == 0 } ?: fail("no unpaid order $tradeNo")
        order.status = 3
        order.paidAt = now()
        order.updatedAt = order.paidAt
        val user = users.first { it.id == order.userId }
        user.planId = order.plan.id
        user.expiredAt = maxOf(now(), user.expiredAt) + days(order.period) * 86400L
        user.transferEnable = order.plan.gigabytes shl 30
        users.firstOrNull { it.id == user.inviterId }?.let { inviter ->
            inviter.expiredAt = maxOf(now(), inviter.expiredAt) + 24 * 3600
            rewards += Reward(nextId++, inviter.id, user.email.ifEmpty { user.userName }, tradeNo, order.amount, 24, now())
        }
    }

    fun setVersion(version: String, renew: Int) {
        versions += Version(nextId++, version, renew, time(now()))
    }

    companion object {
        fun envelope(code: Int, message: String, data: Any?): Map<String, Any?> = mapOf("code" to code, "message" to message, "data" to data)
        fun fail(message: String): Nothing = throw Fail(0, message)
        fun now() = System.currentTimeMillis() / 1000
        fun time(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(seconds * 1000))
    }
}
