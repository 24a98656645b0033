/*
 * Wraps remote device-list and unbind calls in cold flows, so each request runs only when a
 * collector subscribes, and turns the success or failure callbacks into emitted values.
 */
package com.sylabex.v.ui.mine

import androidx.lifecycle.ViewModel
import com.sylabex.v.data.DeviceItem
import com.sylabex.v.data.api.LogoutRequestBody
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceViewModel : ViewModel() {

    fun getDevices(): Flow<List<DeviceItem>?> {
        return flow<List<DeviceItem>?> {
            RemoteRepository.callAPI { equipmentList() }.onSuccess {
                emit(it)
            }.onFailed {
                // On failure an empty list is emitted, so collectors see the same value for
                // failure as for an account with no devices.
                emit(emptyList())
            }
        }
    }

    fun unBind(deviceId: String, type: String): Flow<Pair<Boolean, ResponseFailed?>> {
        return flow<Pair<Boolean, ResponseFailed?>> {
            // Unbinding goes through the loginOut request, built from the device id and type.
            RemoteRepository.callAPI { loginOut(LogoutRequestBody(deviceId, type)) }.onSuccess {
                emit(true to null)
            }.onFailed {
                // The failure detail is passed through so the caller can show why unbinding
                // failed.
                emit(false to it)
            }
        }
    }
}
