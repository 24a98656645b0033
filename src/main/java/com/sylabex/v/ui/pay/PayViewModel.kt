/*
 * Drives the payment screen: it loads plan types and their prices into LiveData, lists past
 * orders, and runs the method-lookup, order-creation and payment sequence through
 * RemoteRepository. featPlan fills payTypesLiveData, and parseData with onSelectPayType then
 * preselects the first type and its first price in payPricesLiveData. payPlan and placeOrder both
 * fetch payment methods, choose a method index, create an order for a PlanInfo and pay it,
 * stopping with a failure pair at the first step that fails. Order history goes through
 * refreshPayRecord, which featRecord launches and orderCancel reruns after a successful cancel.
 * One-shot actions return cold flows whose pairs hold either a result with null or null with a
 * ResponseFailed.
 */
package com.sylabex.v.ui.pay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sylabex.v.R
import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.data.api.PayBean
import com.sylabex.v.data.api.PayMethods
import com.sylabex.v.data.api.PayPlanType
import com.sylabex.v.data.api.PlanFetch
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PayViewModel(private val application: Application) : AndroidViewModel(application) {

    val payTypesLiveData = MutableLiveData<List<PayPlanType>>()

    /**
     * Holds the prices of the current type and is written only by onSelectPayType.
     */
    val payPricesLiveData = MutableLiveData<List<PlanInfo>>()

    /**
     * Order history, written only by refreshPayRecord.
     */
    val payRecordLiveData = MutableLiveData<List<OrderInfo>>()

    /**
     * On failure an empty list is posted, so observers get a value whether or not the fetch
     * worked.
     */
    fun featPlan(): Job = viewModelScope.launch {
        RemoteRepository.callAPI {
            planFetch()
        }.onSuccess {
            parseData(it)
        }.onFailed {
            payTypesLiveData.postValue(emptyList())
        }
    }

    /**
     * Each PlanFetch becomes an unselected PayPlanType; the list is posted first, and the first
     * entry is then flagged on the same object that the posted list holds.
     */
    private fun parseData(planFetches: List<PlanFetch>) {
        val types = planFetches.map {
            PayPlanType(it.id, it.name, it.top_title, it.list, false)
        }
        payTypesLiveData.postValue(types)

        types.firstOrNull()?.let {
            it.isSelect = true
            onSelectPayType(it)
        }
    }

    /**
     * Marks the first price of the type as selected and publishes that type's price list; an empty
     * list is posted as is, with nothing selected.
     */
    fun onSelectPayType(type: PayPlanType) {
        type.prices.firstOrNull()?.let {
            it.isSelect = true
        }

        payPricesLiveData.postValue(type.prices)
    }

    fun payPlan(item: PlanInfo): Flow<Pair<PayBean?, ResponseFailed?>> = flow {

        // A failed call and a response without data both end up as null here, so the check below
        // covers both.
        val methods = RemoteRepository
            .callAPI { paymentMethod() }
            .takeIf { it.isSuccess() }?.data
            ?.payment?.map { it.name }

        if(methods.isNullOrEmpty()){
            emit(
                null to ResponseFailed(-1, application.getString(R.string.failed_to_obtain_payment_method))
            )
            return@flow
        }

        // The default id is the position of 支付宝. It is kept only when neither PayPal nor USDT
        // BEP20 is offered.
        var methodId = methods.indexOf("支付宝").toString()
        var addition = ""
        // PayPal is checked before USDT BEP20, so for a list ["A", "USDT BEP20", "PayPal"] the id
        // becomes "2"; a name that is not in the list gives indexOf -1, so the id is "-1".
        when {
            methods.contains("PayPal") -> {
                methodId = methods.indexOf("PayPal").toString()
                addition = "USD"
            }
            methods.contains("USDT BEP20") -> {
                methodId = methods.indexOf("USDT BEP20").toString()
                addition = "USDTBEP20"
            }
        }

        // The order is created from the plan's period key and its plan id as a string; a failed
        // call and a missing body both give null.
        val orderInfo = RemoteRepository
            .callAPI {
                placeOrder(item.period, item.plan_id.toString())
            }
            .takeIf { it.isSuccess() }?.data

        if(orderInfo == null){
            emit(
                null to ResponseFailed(-1, application.getString(R.string.failed_to_create_order))
            )
            return@flow
        }

        // The created order and the method index chosen above go to orderPay, and its outcome is
        // the last value the flow emits.
        RemoteRepository.callAPI {
            orderPay(orderInfo, methodId)
        }.onSuccess {
            emit(it to null)
        }.onFailed {
            emit(
                null to ResponseFailed(it.code, application.getString(R.string.failed_to_obtain_payment_method), it.e)
            )
        }
    }

    //connection to payment
    fun placeOrder(item: PlanInfo): Flow<Pair<String?, ResponseFailed?>> = flow {

        // Runs the same method lookup and order creation as payPlan, but on a successful payment
        // it hands the created order to onPlaceOrderSuccess instead of emitting the payment result
        // here.
        val methods = RemoteRepository
            .callAPI { paymentMethod() }
            .takeIf { it.isSuccess() }?.data
            ?.payment?.map { it.name }

        if(methods.isNullOrEmpty()){
            emit(
                null to ResponseFailed(-1, application.getString(R.string.failed_to_obtain_payment_method))
            )
            return@flow
        }

        var methodId = methods.indexOf("支付宝").toString()
        var addition = ""
        when {
            methods.contains("PayPal") -> {
                methodId = methods.indexOf("PayPal").toString()
                addition = "USD"
            }
            methods.contains("USDT BEP20") -> {
                methodId = methods.indexOf("USDT BEP20").toString()
                addition = "USDTBEP20"
            }
        }

        val orderInfo = RemoteRepository
            .callAPI {
                placeOrder(item.period, item.plan_id.toString())
            }
            .takeIf { it.isSuccess() }?.data

        if(orderInfo == null){
            emit(
                null to ResponseFailed(-1, application.getString(R.string.failed_to_create_order))
            )
            return@flow
        }

        RemoteRepository.callAPI {
            orderPay(orderInfo, methodId)
        }.onSuccess {
            onPlaceOrderSuccess(orderInfo, this)
        }.onFailed {
            emit(
                null to ResponseFailed(it.code, application.getString(R.string.failed_to_obtain_payment_method), it.e)
            )
        }
    }

    /**
     * Emits the fetched methods with their remark. It emits nothing at all when the fetch fails or
     * the list is empty.
     */
    fun paymentMethod(): Flow<PayMethods> = flow {

        val methods = RemoteRepository
            .callAPI { paymentMethod() }
            .takeIf { it.isSuccess() }?.data

        if(methods == null || methods.payment.isEmpty()){
            return@flow
        }

        emit(methods)
    }


    /**
     * The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun featRecord(): Job = viewModelScope.launch {
        refreshPayRecord()
    }

    /**
     * Suspends until the fetch finishes; each order whose status is not 4 is marked unpaid before
     * the list is posted, and a failed fetch posts an empty list.
     */
    internal suspend fun refreshPayRecord() {
        RemoteRepository.callAPI {
            orderFetch()
        }.onSuccess { response ->
            payRecordLiveData.postValue(
                response.map {
                    when(it.status){
                        4 -> buildOrderPlanName(it)
                        else -> buildOrderPlanName(it).also { item ->
                            item.unpaid = true
                        }
                    }
                }
            )
        }.onFailed {
            payRecordLiveData.postValue(emptyList())
        }
    }

    internal fun buildOrderPlanName(item: OrderInfo): OrderInfo {
        return item.takeIf {
            "".isEmpty()
        } ?: item.apply {
            val desc = getName(period)
            planName = "-$desc"
        }
    }

    /**
     * Maps the plan period keys to localized duration labels; any other key is returned unchanged.
     */
    private fun getName(period: String): String {
        return when(period){
            "month_price" -> application.getString(R.string.one_month)
            "quarter_price" -> application.getString(R.string.three_month)
            "half_year_price" -> application.getString(R.string.six_month)
            "year_price" -> application.getString(R.string.one_year)
            else -> period
        }
    }

    /**
     * Pays an order that already exists, using the trade number and method id given by the caller,
     * with no method lookup or order creation.
     */
    fun payOrder(trade_no: String, methodId: String): Flow<Pair<PayBean?, ResponseFailed?>> = flow {
        RemoteRepository.callAPI {
            orderPay(trade_no, methodId)
        }.onSuccess {
            emitPayOrderSuccess(this@PayViewModel, it)
        }.onFailed {
            emit(
                null to ResponseFailed(it.code, application.getString(R.string.failed_to_obtain_payment_method), it.e)
            )
        }
    }

    fun orderCancel(info: OrderInfo): Flow<Pair<BaseData<Boolean>?, ResponseFailed?>> = flow {
        RemoteRepository.callAPI {
            cancelOrder(info.trade_no)
        }.onSuccess {
            // refreshPayRecord is awaited before the success pair is emitted, so the new record
            // fetch has already finished when collectors see the result.
            refreshPayRecord()
            emit(it to null)
        }.onFailed {
            emit(
                null to ResponseFailed(it.code, application.getString(R.string.failed_to_obtain_payment_method), it.e)
            )
        }
    }
}
